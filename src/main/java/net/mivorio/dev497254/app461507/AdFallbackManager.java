/*
 * Holds static, lazily filled references to fourteen ad network objects and a counter that walks
 * through fallback positions. The three activity callbacks fan out to each network reference that
 * is not null, so a lifecycle event reaches whichever networks have been created.
 * showNextFallbackNetwork advances the shared fallbackIndex. When a network is picked, it marks
 * that network as shown with this manager as its host and lets it set up the view found under its
 * layout id. resetFallbackIndex starts the walk over.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements BannerHost {
    /**
     * A compile-time flag that gates the single selection branch in showNextFallbackNetwork and
     * raises the lower bound of maxFallbackIndex.
     */
    private static final boolean testMode = false;
    private static final boolean debugMode = false;
    /**
     * Evaluates to max(0, 9) = 9 while testMode is false, and to max(1, 9) = 9 otherwise, so the
     * fallback walk stops after position 9.
     */
    private static final int maxFallbackIndex = Math.max(testMode ? 1 : 0, 9);
    private static AdBannerNetworkPlaceholder network1 = null;
    private static InterstitialAdNetwork network2 = null;
    private static NativeAdNetwork network3 = null;
    private static NullAdNetwork network4 = null;
    private static VideoAdNetwork network5 = null;
    private static LeadBoltNetwork network6 = null;
    private static int slot1 = -1;
    private static int slot2 = -1;
    private static int slot3 = -1;
    private static int slot4 = -1;
    private static int slot5 = -1;
    private static int slot6 = 0;
    private static int slot7 = -1;
    private static int slot8 = -1;
    private static int slot9 = -1;
    private static int slot10 = -1;
    private static int slot11 = -1;
    private static int slot12 = -1;
    private static int slot13 = -1;
    private static int slot14 = -1;
    private static int slot15 = -1;
    private static int slot16 = -1;
    private static int slot17 = -1;
    private static int slot18 = -1;
    private static int slot19 = -1;
    private static int slot20 = -1;
    private static int slot21 = -1;
    private static int slot22 = -1;
    private static int slot23 = -1;
    private static int slot24 = -1;
    private static int slot25 = -1;
    private static int slot26 = -1;
    private static int slot27 = -1;
    private static int slot28 = -1;
    /**
     * Position of the last fallback tried; it is static, so every instance advances the same
     * counter.
     */
    private static int fallbackIndex = 0;
    private static OfferwallNetwork network7 = null;
    private static NullNativeNetwork network8 = null;
    private static AppOpenNetwork network9 = null;
    private static NullVideoNetwork network10 = null;
    private static ExitAdNetwork network11 = null;
    private static NullInterstitialNetwork network12 = null;
    private static NullBannerNetwork network13 = null;
    private static RewardedAdNetwork network14 = null;
    private static boolean initialized = false;

    public AdFallbackManager() {
    }

    /**
     * Each network field is checked on its own because any of them may still be null; the
     * destroyed activity reaches every created network, in field order 1 to 14.
     */
    static void onActivityDestroyed(final Activity obj) {
        if (network1 != null) {
            network1.onActivityDestroyed(obj);
        }
        if (network2 != null) {
            network2.onActivityDestroyed(obj);
        }
        if (network3 != null) {
            network3.onActivityDestroyed(obj);
        }
        if (network4 != null) {
            network4.onActivityDestroyed(obj);
        }
        if (network5 != null) {
            network5.onActivityDestroyed(obj);
        }
        if (network6 != null) {
            network6.onActivityDestroyed(obj);
        }
        if (network7 != null) {
            network7.onActivityDestroyed(obj);
        }
        if (network8 != null) {
            network8.onActivityDestroyed(obj);
        }
        if (network9 != null) {
            network9.onActivityDestroyed(obj);
        }
        if (network10 != null) {
            network10.onActivityDestroyed(obj);
        }
        if (network11 != null) {
            network11.onActivityDestroyed(obj);
        }
        if (network12 != null) {
            network12.onActivityDestroyed(obj);
        }
        if (network13 != null) {
            network13.onActivityDestroyed(obj);
        }
        if (network14 != null) {
            network14.onActivityDestroyed(obj);
        }
    }

    /**
     * Same fan-out as onActivityDestroyed, forwarding the pause to each created network.
     */
    static void onActivityPaused(final Activity obj) {
        if (network1 != null) {
            network1.onActivityPaused(obj);
        }
        if (network2 != null) {
            network2.onActivityPaused(obj);
        }
        if (network3 != null) {
            network3.onActivityPaused(obj);
        }
        if (network4 != null) {
            network4.onActivityPaused(obj);
        }
        if (network5 != null) {
            network5.onActivityPaused(obj);
        }
        if (network6 != null) {
            network6.onActivityPaused(obj);
        }
        if (network7 != null) {
            network7.onActivityPaused(obj);
        }
        if (network8 != null) {
            network8.onActivityPaused(obj);
        }
        if (network9 != null) {
            network9.onActivityPaused(obj);
        }
        if (network10 != null) {
            network10.onActivityPaused(obj);
        }
        if (network11 != null) {
            network11.onActivityPaused(obj);
        }
        if (network12 != null) {
            network12.onActivityPaused(obj);
        }
        if (network13 != null) {
            network13.onActivityPaused(obj);
        }
        if (network14 != null) {
            network14.onActivityPaused(obj);
        }
    }

    /**
     * Same fan-out for resume; networks not yet created miss the event.
     */
    static void onActivityResumed(final Activity obj) {
        if (network1 != null) {
            network1.onActivityResumed(obj);
        }
        if (network2 != null) {
            network2.onActivityResumed(obj);
        }
        if (network3 != null) {
            network3.onActivityResumed(obj);
        }
        if (network4 != null) {
            network4.onActivityResumed(obj);
        }
        if (network5 != null) {
            network5.onActivityResumed(obj);
        }
        if (network6 != null) {
            network6.onActivityResumed(obj);
        }
        if (network7 != null) {
            network7.onActivityResumed(obj);
        }
        if (network8 != null) {
            network8.onActivityResumed(obj);
        }
        if (network9 != null) {
            network9.onActivityResumed(obj);
        }
        if (network10 != null) {
            network10.onActivityResumed(obj);
        }
        if (network11 != null) {
            network11.onActivityResumed(obj);
        }
        if (network12 != null) {
            network12.onActivityResumed(obj);
        }
        if (network13 != null) {
            network13.onActivityResumed(obj);
        }
        if (network14 != null) {
            network14.onActivityResumed(obj);
        }
    }

    // No network does any work at this step.
    static void prepare() {
    }

    // No network does any work at this step.
    static void release() {
    }

    /**
     * Takes no action, like prepare and release.
     */
    static void shutdown() {
    }

    @Override
    public final void resetFallbackIndex() {
        // Puts the walk back at the start, so the next showNextFallbackNetwork searches from
        // position 1 again.
        fallbackIndex = 0;
    }

    @Override
    public final void showNextFallbackNetwork(final Activity activity, final View parentView) {
        // Without a parent there is nowhere to find the network's view, so the call returns before
        // fallbackIndex moves.
        if (parentView == null) {
            return;
        }

        SlidingBanner adNetwork = null;

        // The index is advanced and stored before the search, so a later call starts after this
        // position even when nothing is found. For example, starting from 0, this call searches 1
        // through 9 and leaves fallbackIndex at 1.
        int i = fallbackIndex + 1;
        fallbackIndex = i;

        for (; i <= maxFallbackIndex; i++) {
            // This branch needs testMode true and i equal to -1. It creates the network on first
            // use, so later calls reuse the same instance.
            if (testMode && i == -1) {
                if (network6 == null) {
                    network6 = new LeadBoltNetwork();
                }
                adNetwork = network6;
                break;
            }
        }

        if (adNetwork != null) {
            // The host and shown flag are set before setUpView, so the network already sees them
            // while it builds its view.
            adNetwork.host = this;
            adNetwork.shown = true;
        }

        if (adNetwork != null) {
            final int layoutId = adNetwork.getLayoutId();
            // The layout id picks the network's own view inside the shared parent; if the parent
            // has no such view, setup is skipped.
            final View networkView = ViewUtils.findView(parentView, layoutId);
            if (networkView != null) {
                adNetwork.setUpView(activity, networkView);
            }
        }
    }
}
