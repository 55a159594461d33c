/*
 * Turns single-pointer gestures on an ImageViewTouch into zoom, pan and click actions on that
 * view. A double tap animates to a new scale, fling and scroll pan the image, and long press and
 * single tap fire the view's click handlers. Fling and scroll do nothing while the view's
 * scaleDetector reports a pinch in progress or while either event has more than one pointer.
 * Handlers that change the view invalidate it afterwards.
 */
package net.mivorio.dev497254.app461507;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handles a set of multi-touch events on the image viewer.
 * 
 */
final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

	final ImageViewTouch touchView;

	ImageGestureListener(ImageViewTouch view) {
		super();

		touchView = view;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		float scale = touchView.getScale();
		// The scale is clamped to [0.9, maxZoom]; with maxZoom 3, a target of 4 becomes 3 and 0.5
		// becomes 0.9. currentScale is stored before the animation starts, so a later pinch in
		// ZoomScaleListener multiplies from the target.
		float targetScale = touchView.getDoubleTapScale(scale,
				touchView.getMaxZoom());

		targetScale = Math.min(touchView.getMaxZoom(),
				Math.max(targetScale, 0.9f));
		touchView.currentScale = targetScale;

		touchView.animateZoomTo(targetScale, e.getX(), e.getY(), 200f);
		touchView.invalidate();

		return super.onDoubleTap(e);
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {

		// GestureDetector can pass a null first event, as in onScroll. Multi-pointer flings and
		// active pinches are ignored so zooming does not also pan.
		if (e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			return false;

		if (touchView.scaleDetector.isInProgress())
			return false;

		// The fling velocity is in pixels per second, and a third of it is used as the scroll
		// distance; 1500 px/s pans 500 px.
		touchView.smoothScrollBy(velocityX / 3, velocityY / 3);
		touchView.invalidate();
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		super.onLongPress(e);
		
		// ZoomScaleListener sets zoomed on any pinch, so long presses are ignored once the image
		// has been pinch-zoomed.
		if (!touchView.zoomed) {
			touchView.performLongClick();
			ImageViewTouch.notifyLongPress();
		}	
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		if (e1 == null || e2 == null)
			return false;

		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			return false;

		if (touchView.scaleDetector.isInProgress())
			return false;

		// At a scale of exactly 1, scrolling is ignored, so an unzoomed image does not pan.
		if (touchView.getScale() == 1f)
			return false;

		// The distances are negated because GestureDetector reports them as the previous position
		// minus the current one.
		touchView.scrollBy(-distanceX, -distanceY);
		touchView.invalidate();

		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		// A single tap falls back to the superclass result only when performClick reports that no
		// click was handled.
		return touchView.performClick() || super.onSingleTapConfirmed(e);
	}
}
