/*
 * An animation listener that takes a view out of its parent once the animation it watches ends.
 */
package net.mivorio.dev497254.app461507;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Takes the view away from its parent once its animation ends.
 */
final class AnimationEndRemover implements Animation.AnimationListener {
    private final View view;

    AnimationEndRemover(final View animatedView) {
        view = animatedView;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // A view that has no parent, or whose parent is not a ViewGroup, is left alone, so a
        // second end callback does nothing.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Repeats and starts need no action; only the end matters.
     */
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
