// Stand-in for the ad SDK's listener (ad services are not rebuilt here): only the calls this app makes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
