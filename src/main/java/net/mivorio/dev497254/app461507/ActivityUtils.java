/*
 * Reports whether an activity may still run an animation; an activity that is finishing may not.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;

public final class ActivityUtils {
    /**
     * A finishing activity is not animated.
     */
    public static boolean canAnimate(final Activity activity) {
        return !activity.isFinishing();
    }
}
