/*
 * Receives the home presses and recent-apps presses that HomeWatcher reports.
 */
package com.belnolix.radioding.Utility;

public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
