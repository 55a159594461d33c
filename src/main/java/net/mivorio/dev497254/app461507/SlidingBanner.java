package net.mivorio.dev497254.app461507;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Represents a sliding banner displayed  within an {@link Activity}
 * 
 */
public abstract class SlidingBanner {

	BannerHost host;

	boolean shown = false;

	private boolean dismissed = false;

	/**
	 * Adds the banner only when activity and parentView are non-null, canShow() is true and
	 * inflation succeeds. Returns true exactly when the view was added to parentView.
	 */
	public boolean show(Activity activity, ViewGroup parentView,
			AdPlacement placement) {
		boolean added = false;

		if ((activity != null) && (parentView != null)) {

			LayoutInflater inflater = activity.getLayoutInflater();
			int layoutResId = getLayoutId();
			View bannerView = null;
			if (canShow() && (inflater != null)) {
				// With no root, the layout's own layout attributes are not applied, and addView
				// gives the view the parent's default layout params.
				bannerView = inflater.inflate(layoutResId, null);
				if (bannerView != null) {
					setUpView(activity, bannerView);
				}
			}

			if (bannerView != null) {
				parentView.addView(bannerView);

				// Slide the banner out of view 20 seconds after it is shown
				switch (placement) {
				// Slides down by the banner's own height (toYDelta 1.0 relative to self) over 500
				// ms, starting 20000 ms after being shown. AnimationEndRemover then takes the view
				// away.
				case DOWN:
					if (ActivityUtils.canAnimate(activity)) {
						// The Handler binds to the calling thread's looper, so show() must run on
						// a thread with a looper, normally the UI thread.
						Handler handler = new Handler();
						TranslateAnimation anim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, 1.0f);
						anim.setInterpolator(new AccelerateInterpolator(1.0f));
						anim.setDuration(500);
						anim.setAnimationListener(new AnimationEndRemover(
								bannerView));
						handler.postDelayed(new AnimationStarter(bannerView,
								anim), 20000);
					}
					// Reported as added even when animation is disallowed; the banner then stays
					// in place.
					added = true;
					break;

				case UP:
					if (ActivityUtils.canAnimate(activity)) {
						Handler handler = new Handler();
						TranslateAnimation anim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, -1.0f);
						anim.setInterpolator(new AccelerateInterpolator(1.0f));
						anim.setDuration(500);
						anim.setAnimationListener(new AnimationEndRemover(
								bannerView));
						handler.postDelayed(new AnimationStarter(bannerView,
								anim), 20000);
					}
					added = true;
					break;

				// Other placements are added but never slide out.
				default:
					added = true;
					break;
				}
			}
		}
		return added;
	}

	/**
	 * Set up the banner's inflated view.
	 * 
	 * @param activity
	 */
	protected abstract boolean setUpView(Activity activity, View bannerView);

	/**
	 * Determines whether or not it's possible to attempt the creation of this
	 * banner
	 */
	protected abstract boolean canShow();

	/**
	 * The identifier of the layout to inflate when setting up the view
	 */
	protected abstract int getLayoutId();

	protected void onActivityDestroyed(Activity activity) {
	}

	protected void onActivityResumed(Activity activity) {
	}

	protected void onActivityPaused(Activity activity) {
	}
}
