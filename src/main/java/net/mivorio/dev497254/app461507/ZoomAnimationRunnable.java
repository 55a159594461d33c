package net.mivorio.dev497254.app461507;

import android.graphics.RectF;

/**
 * Runnable that animates a scroll of the view with cubic easing.
 * 
 */
final class ZoomAnimationRunnable implements Runnable {

	final long startTime;

	final float targetX;

	final float targetY;

	final float durationMs = 500.0f; // one-half second transition

	// translation since last run()
	float lastEasedX;

	float lastEasedY;

	final ImageViewTouchBase view;

	/**
	 * x and y are total pan distances. start must come from System.currentTimeMillis, the same
	 * clock run() uses.
	 */
	ZoomAnimationRunnable(ImageViewTouchBase v, long start, float x, float y) {
		view = v;
		startTime = start;
		targetX = x;
		targetY = y;
		lastEasedX = 0f;
		lastEasedY = 0f;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();

		// time elapsed since start, capped at duration
		float currentMs = Math.min(durationMs, now - startTime);

		// calculate the absolute easing values for easedX and easedY
		float easedX = Easing
				.easeOutCubic(currentMs, targetX, durationMs);
		float easedY = Easing
				.easeOutCubic(currentMs, targetY, durationMs);

		// translate view by difference between eased value for this run() and
		// last run()
		view.panBy(easedX - lastEasedX, easedY - lastEasedY);

		// save lastEased values for next run()
		lastEasedX = easedX;
		lastEasedY = easedY;

		// Reposts until 500 ms have passed. Since time is capped, the final step eases exactly to
		// the target, so the total pan equals targetX and targetY.
		if (currentMs < durationMs) {
			view.handler.post(this);
		} else {
			// when the animation is done, scroll by any remaining offset from
			// the center
			RectF centerRect = view.getCenter();
			// Recentres only when a leftover offset exists.
			if (centerRect.left != 0 || centerRect.top != 0) {
				view.scrollBy(centerRect.left, centerRect.top);
			}
		}
	}
}
