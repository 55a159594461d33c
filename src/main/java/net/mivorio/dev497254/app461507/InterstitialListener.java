/*
 * Relays Google Mobile Ads interstitial events to the manager. A close clears the ad and the
 * shared activity, then reloads. A load failure stops loading, clears the ad and schedules a
 * retry. A successful load just stops loading.
 */
package net.mivorio.dev497254.app461507;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {
    final InterstitialManager manager;


    InterstitialListener(final InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClosed() {
        manager.interstitialAd = null;
        InterstitialHelperBase.activity = null;
        manager.reload();
    }

    @Override
    public final void onAdFailedToLoad(final int errorCode) {
        manager.stopLoading();
        manager.interstitialAd = null;
        manager.scheduleRetry();
    }

    @Override
    public final void onAdLoaded() {
        manager.stopLoading();
    }
}
