/*
 * A Runnable that starts an animation on a view held weakly, so a queued run cannot keep the view
 * alive. It skips a collected view, a null animation or a view that is GONE.
 */
package net.mivorio.dev497254.app461507;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(final View view, final Animation anim) {
        viewRef = new WeakReference<View>(view);
        animation = anim;
    }

    @Override
    public final void run() {
        final View targetView = viewRef.get();

        if (targetView != null && animation != null && targetView.getVisibility() != View.GONE) {
            targetView.startAnimation(animation);
        }
    }
}
