/*
 * Gives the interstitial classes one static slot, shared by all of them, for the activity showing
 * an ad.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;

class InterstitialHelperBase {
    /**
     * The activity that shows the current interstitial, cleared when the ad closes.
     */
    static Activity activity = null;
}
