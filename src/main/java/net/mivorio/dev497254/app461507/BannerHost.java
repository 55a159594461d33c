/*
 * Lets a screen step through fallback banner networks: reset the index, then ask for the next
 * network over a parent view.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;
import android.view.View;

/**
 * Chooses the network that shows a banner when another one can't.
 */
public interface BannerHost {
    void resetFallbackIndex();

    void showNextFallbackNetwork(Activity activity, View parentView);
}
