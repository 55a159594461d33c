/*
 * A banner slot implementation that never displays: its canShow, setUpView and show return false,
 * and getLayoutId returns 0, leaving any parent view untouched.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullBannerNetwork extends SlidingBanner {
    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean setUpView(final Activity activity, final View bannerView) {
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup parent, final AdPlacement placement) {
        return false;
    }
}
