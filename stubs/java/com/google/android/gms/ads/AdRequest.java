// Stand-in for Google Play services' ads AdRequest. It carries nothing: no ad network is reached.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
