/*
 * Animates a linear zoom: each run sets the scale from the elapsed time and posts itself again on
 * the view's handler until the duration has passed.
 */
package net.mivorio.dev497254.app461507;

/**
 * Runnable that animates a linear zoom of the view over a given duration.
 * 
 */
final class ZoomStepRunnable implements Runnable {

	final long startTime;

	final float scaleDelta;

	final float startScale;

	final float centerX;

	final float centerY;

	final float durationMs;

	final ImageViewTouchBase view;

	ZoomStepRunnable(ImageViewTouchBase v, float duration, long start,
			float originalScale, float scaleDiff, float x, float y) {
		view = v;
		durationMs = duration;
		startTime = start;
		startScale = originalScale;
		scaleDelta = scaleDiff;
		centerX = x;
		centerY = y;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		// startTime must come from System.currentTimeMillis, like now, or the elapsed time is
		// meaningless.
		float currentMs = Math.min(durationMs, now - startTime);
		// scaleDelta is a rate per millisecond; a start of 1 with a delta of 0.005 over 200 ms
		// ends at 2.
		float target = startScale + scaleDelta * currentMs;
		view.zoomTo(target, centerX, centerY);

		// The elapsed time is capped at durationMs, so the last run zooms to exactly startScale +
		// scaleDelta * durationMs and then stops posting.
		if (currentMs < durationMs) {
			view.handler.post(this);
		}
	}
}
