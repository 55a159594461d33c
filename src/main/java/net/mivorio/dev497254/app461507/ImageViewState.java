/*
 * Bundles an image with its rotation so that a setImage call made before layout can be replayed
 * once the view has a size.
 */
package net.mivorio.dev497254.app461507;

import android.graphics.Bitmap;

/**
 * An image and the rotation it is shown at, kept until the view can show it.
 * 
 */
final class ImageViewState {

	final Bitmap image;

	private final int rotation;

	ImageViewState(Bitmap image, int rotation) {
		this.image = image;
		this.rotation = rotation;
	}

	final int getRotation() {
		return rotation;
	}
}
