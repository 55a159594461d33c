/*
 * Applies each pinch step to an ImageViewTouch by multiplying its stored currentScale by the step
 * factor, clamping to [0.9, maxZoom] and zooming around the pinch centre. It also sets zoomed,
 * which stops ImageGestureListener from handling long presses.
 */
package net.mivorio.dev497254.app461507;

/**
 * Listens for multi-touch scale (zoom) events.
 * 
 */
final class ZoomScaleListener implements ZoomListener {

	final ImageViewTouch view;

	private ZoomScaleListener(ImageViewTouch v) {
		view = v;
	}

	ZoomScaleListener(ImageViewTouch v, byte unused) {
		this(v);
	}

	@Override
	public final boolean onZoom(float scale, float centerX, float centerY) {
		view.zoomed = true;

		float oldScale = view.currentScale;
		// A currentScale of 2 and a factor of 1.1 give 2.2; with a maxZoom of 2 the result is
		// clamped to 2.
		float newScale = oldScale * scale;
		newScale = Math.min(view.getMaxZoom(),
				Math.max(newScale, 0.9f));

		view.zoomTo(newScale, centerX, centerY);

		view.currentScale = Math.min(view.getMaxZoom(),
				Math.max(newScale, 0.9f));
		view.zoomState = 1;
		view.invalidate();

		return true;
	}
}
