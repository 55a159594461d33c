/*
 * Owns one InterstitialAd, built on the application context. reload starts a load only while no
 * load is in progress, as tracked by the loading flag. The ad listener is given this manager, and
 * stopLoading and scheduleRetry are the hooks it can call. run is what scheduleRetry posts, and it
 * simply reloads.
 */
package net.mivorio.dev497254.app461507;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loading or loaded, and retries a minute after a load fails.
 */
final class InterstitialManager extends InterstitialHelperBase implements Runnable {
    private static final long retryDelayMs = 60000;
    private final Context context;
    private final Handler handler = new Handler();
    private boolean loading = false;
    InterstitialAd interstitialAd = null;

    InterstitialManager(final Context context) {
        // The application context keeps the ad from holding on to the activity that created the
        // manager.
        this.context = context.getApplicationContext();
        reload();
    }

    /**
     * Requests a fresh ad unless one is loading already.
     */
    void reload() {
        // While loading is true, further reloads are ignored; only stopLoading lets the next one
        // through.
        if (loading) {
            return;
        }
        loading = true;
        // Each reload builds a new ad object and replaces the one display checks.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();
    }

    void stopLoading() {
        loading = false;
    }

    void scheduleRetry() {
        // Posted on the handler of the thread that built the manager, a minute after the call.
        handler.postDelayed(this, retryDelayMs);
    }

    @Override
    public final void run() {
        reload();
    }
}
