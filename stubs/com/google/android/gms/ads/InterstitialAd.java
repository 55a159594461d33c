// Stand-in for the ad SDK's interstitial (ad services are not rebuilt here): it never has an ad,
// and each load answers its listener that none is available.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Reports no fill at once, where the real SDK loads asynchronously.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
