/*
 * A native-ad SlidingBanner whose canShow, setUpView and show all answer false, with layout id 0,
 * so it occupies a network slot without producing any view.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullNativeNetwork extends SlidingBanner {
    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean setUpView(final Activity activity, final View nativeView) {
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup container, final AdPlacement placement) {
        return false;
    }
}
