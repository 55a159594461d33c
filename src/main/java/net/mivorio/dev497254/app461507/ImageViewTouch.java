/*
 * Adds gestures to the fitted image view. Each touch goes first to a two-finger detector, whose
 * span ratios feed ZoomScaleListener, and then to a GestureDetector driven by
 * ImageGestureListener. Double taps choose a target with getDoubleTapScale and reach it through
 * animateZoomTo. Flings glide through smoothScrollBy. Both post their steps to the handler
 * inherited from ImageViewTouchBase, so nothing moves until the main looper runs them.
 */
package net.mivorio.dev497254.app461507;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * An image view that zooms on a double tap or a two-finger pinch, and pans a zoomed image on a
 * drag or a fling.
 * 
 */
public class ImageViewTouch extends ImageViewTouchBase {

	/**
	 * Upper bound on the scale that a double tap can target, returned by getMaxZoom.
	 */
	static final float MAX_ZOOM = 3f;

	/**
	 * The scale that zoom gestures start from: a double tap's target, or the last pinch's result.
	 */
	float currentScale = 1f;

	/**
	 * Set once the image has been pinch-zoomed; a long press then no longer performs a long click.
	 */
	boolean zoomed = false;

	/**
	 * 1 once the image has been pinch-zoomed.
	 */
	int zoomState = 0;

	final TwoFingerGestureDetector scaleDetector;

	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		// One zoom listener receives every pinch; the anonymous listener below only turns the
		// detector's spans into a ratio.
		final ZoomListener zoomListener = new ZoomScaleListener(this, (byte) 0);
		// A pinch zooms by the ratio of the fingers' span to the span last compared against.
		scaleDetector = new TwoFingerGestureDetector(context,
				new DefaultTwoFingerListener() {
					@Override
					public boolean onGesture(TwoFingerGestureDetector detector) {
						// Fingers 40 px apart that spread to 80 px give a ratio of 2 about their
						// midpoint. The return value decides whether the detector moves its
						// previous span on to the current one.
						return zoomListener.onZoom(detector.getCurrentSpan()
								/ detector.getPreviousSpan(), detector.focusX,
								detector.focusY);
					}
				});
		// The gesture listener is given this view, so it can call back into the zoom and scroll
		// methods.
		gestureDetector = new GestureDetector(context, new ImageGestureListener(
				this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The pinch is tracked first, so the gesture listener sees whether one is in progress.
		scaleDetector.onTouchEvent(event);
		// The gesture detector sees the event only after the pinch detector has updated its state
		// for it.
		gestureDetector.onTouchEvent(event);
		// Returning true on every event, the down included, keeps the later moves and the up of
		// the gesture coming to this view.
		return true;
	}

	float getMaxZoom() {
		return MAX_ZOOM;
	}

	/**
	 * A zoomed image goes back to its fit; a fitted one zooms in to twice its scale.
	 */
	float getDoubleTapScale(float scale, float maxZoom) {
		// With a maximum of 3: at scale 1 the target is 2; at 2, or at 1.6 after a pinch, it is 1;
		// at 0.8 it is 1.6.
		return scale > 1f ? 1f : Math.min(maxZoom, scale * 2f);
	}

	/**
	 * Zooms linearly from the current scale to scale over durationMs, about (x, y).
	 */
	void animateZoomTo(float scale, float x, float y, float durationMs) {
		// Rate per millisecond: zooming from 1 to 2 over 200 ms gives (2 - 1) / 200 = 0.005.
		float oldScale = getScale();
		// The steps are posted rather than run now, so getScale does not change until the looper
		// runs them.
		handler.post(new ZoomStepRunnable(this, durationMs, System
				.currentTimeMillis(), oldScale, (scale - oldScale) / durationMs,
				x, y));
	}

	/**
	 * Glides the image by (dx, dy), easing out, then brings it back within the view.
	 */
	void smoothScrollBy(float dx, float dy) {
		// The start time is taken here and passed on with the full distance, so the glide is timed
		// from this call.
		handler.post(new ZoomAnimationRunnable(this, System.currentTimeMillis(),
				dx, dy));
	}

	/**
	 * Called after a long press has performed the view's long click. Nothing else in the app
	 * listens for long presses, so there is no one to tell.
	 */
	static void notifyLongPress() {
	}
}
