/*
 * Pairs an activity with an intent as a Runnable, so the start can be handed on and run later, as
 * AdDisplayManager.display does after offering its ad.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from its activity.
 */
final class IntentLaunch implements Runnable {
    final Activity activity;
    final Intent intent;

    IntentLaunch(final Activity sourceActivity, final Intent launchIntent) {
        activity = sourceActivity;
        intent = launchIntent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
