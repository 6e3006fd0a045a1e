// Stand-in for Google Play services' MobileAds. No ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
