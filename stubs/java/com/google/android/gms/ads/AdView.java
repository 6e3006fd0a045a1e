// Stand-in for Google Play services' banner AdView: a plain view that layouts can hold. No ad
// network is reached, so it shows only its own background.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
