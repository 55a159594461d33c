/*
 * Shows an image through two matrices. The base matrix rotates the image and fits it into the
 * view; the supplementary matrix holds the user's zoom and pan; their product is the matrix the
 * ImageView draws with. setImage rebuilds the base and resets the supplement, and waits through
 * onLayout until the view has a width. zoomTo and scrollBy change only the supplement and then pan
 * back by getCenter's offset. Only uniform scales and translations ever reach the supplement, so
 * getScale is 1 at the fitted size.
 */
package net.mivorio.dev497254.app461507;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that fits its image to the view and keeps the user's zoom and pan on top of that
 * fit.
 * 
 */
public class ImageViewTouchBase extends ImageView {

	/**
	 * Runs the zoom and scroll animations on the UI thread.
	 */
	final Handler handler = new Handler();

	// the image, turned by its rotation, fitted and centred in the view
	private final Matrix baseMatrix = new Matrix();

	// the user's zoom and pan, applied after the fit
	private final Matrix suppMatrix = new Matrix();

	/**
	 * Reused by every getImageViewMatrix call; it is overwritten each time, so callers must not
	 * keep it.
	 */
	private final Matrix displayMatrix = new Matrix();

	/**
	 * Scratch array for getValues, so reading the scale allocates nothing.
	 */
	private final float[] matrixValues = new float[9];

	/**
	 * Holds at most one pending setImage; a newer call made before layout replaces the older one.
	 */
	private Runnable onLayoutRunnable = null;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX scale type makes the view draw with whatever setImageMatrix provides.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Cleared before running, so the pending setImage runs once only, and the replayed call,
		// which now has a width, is not queued again.
		Runnable r = onLayoutRunnable;
		if (r != null) {
			onLayoutRunnable = null;
			r.run();
		}
	}

	/**
	 * Shows image turned by rotation degrees and fitted to the view, at zoom 1. Before the view
	 * has a size, the state is kept and set again once the view is laid out. The image is shown
	 * at once either way; animate is only passed on with the kept state.
	 */
	public void setImage(Bitmap image, int rotation, boolean animate) {
		// A width of 0 means the view has not been laid out yet. The method returns before
		// setImageBitmap, so the view shows no drawable until layout replays the call.
		if (getWidth() <= 0) {
			onLayoutRunnable = new ImageStateRunnable(this, new ImageViewState(
					image, rotation), animate);
			return;
		}
		setImageBitmap(image);

		// The drawable's intrinsic size gives the image's own bounds, before any rotation.
		RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(),
				getDrawable().getIntrinsicHeight());
		// setRotate replaces whatever the base matrix held, so each call starts from scratch.
		baseMatrix.setRotate(rotation);
		// Rotation about the origin can push the bounds into negative coordinates; the fit below
		// moves them back into the view.
		baseMatrix.mapRect(bounds);
		Matrix fit = new Matrix();
		// CENTER keeps the aspect ratio and centres the image. A 300x200 image in a 480x800 view
		// scales by min(480/300, 800/200) = 1.6 to 480x320, with its top at (800 - 320) / 2 = 240.
		fit.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()),
				Matrix.ScaleToFit.CENTER);
		baseMatrix.postConcat(fit);
		// Any earlier zoom or pan is dropped, so a new image starts at scale 1.
		suppMatrix.reset();
		setImageMatrix(getImageViewMatrix());
	}

	private Matrix getImageViewMatrix() {
		// Base first, then the supplement, so the zoom centres and pans are in view coordinates.
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * The user's zoom, where 1 is the fitted image.
	 */
	float getScale() {
		suppMatrix.getValues(matrixValues);
		// Because the supplement is never rotated, MSCALE_X is its uniform scale.
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Zooms to scale about the view point (centerX, centerY), then brings the image back within
	 * the view.
	 */
	void zoomTo(float scale, float centerX, float centerY) {
		// A ratio from the current scale: going from 2 to 3 posts a factor of 1.5.
		float delta = scale / getScale();
		// Scaling about the given point keeps that view point fixed on screen.
		suppMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		// Zooming out can open gaps at the edges, so the image is re-clamped right away.
		center();
	}

	/**
	 * Moves the image freely, as a fling does while it glides.
	 */
	void panBy(float dx, float dy) {
		// No bounds check, so a glide can carry the image past an edge until something calls
		// center.
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Moves the image, as far as it stays within the view.
	 */
	void scrollBy(float x, float y) {
		panBy(x, y);
		center();
	}

	private void center() {
		RectF offset = getCenter();
		// Only left and top carry the x and y offsets; right and bottom stay 0.
		panBy(offset.left, offset.top);
	}

	/**
	 * The offset, in left and top, that brings the image back within the view: centred along a
	 * side where it is smaller than the view, and with no gap at the edges where it is larger.
	 */
	RectF getCenter() {
		RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(),
				getDrawable().getIntrinsicHeight());
		// Maps the image through the current combined matrix to get where it sits in view
		// coordinates.
		getImageViewMatrix().mapRect(rect);
		return new RectF(getOffset(rect.left, rect.right, getWidth()),
				getOffset(rect.top, rect.bottom, getHeight()), 0, 0);
	}

	private static float getOffset(float start, float end, int side) {
		// Smaller than the side: centre it. An image at 100..300 in a 480 side gets (480 - 100 -
		// 300) / 2 = 40, which moves it to 140..340.
		if (end - start < side) {
			return (side - start - end) / 2;
		} else if (start > 0) {
			return -start;
		} else if (end < side) {
			return side - end;
		}
		// The image covers the view at both ends, so it does not move.
		return 0;
	}
}
