// Stand-in for the ad SDK's interstitial, which no package registry here serves: not the real SDK.
// No ad is ever loaded, so callers go on at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        // Always false; the SDK's turns true once an ad loads.
        return false;
    }

    /**
     * With nothing to show, the ad counts as closed at once.
     */
    public void show(Runnable onClosed) {
        onClosed.run();
    }
}
