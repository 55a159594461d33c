/*
 * Runs a screen launch and shows a loaded interstitial just before it. One InterstitialManager is
 * kept in a static field for the life of the process. prepareDisplay only hands preparation to
 * AdFallbackManager.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;

/**
 * Runs a launch, offering an interstitial first when one has loaded.
 */
final class AdDisplayManager {
    private static InterstitialManager interstitialManager = null;

    static void prepareDisplay() {
        AdFallbackManager.prepare();
    }

    /**
     * The first call starts loading interstitials. The launch always runs, with or without an ad.
     */
    static void display(final Activity activity, final IntentLaunch launch) {
        if (interstitialManager == null) {
            interstitialManager = new InterstitialManager(activity);
        } else if (interstitialManager.interstitialAd != null && interstitialManager.interstitialAd.isLoaded()) {
            // Set before show(), so the interstitial's code can reach the activity that is showing
            // it.
            InterstitialHelperBase.activity = activity;
            interstitialManager.interstitialAd.show();
        }
        // Runs straight after show() returns, so the new screen starts under the ad.
        launch.run();
    }
}
