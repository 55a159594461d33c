package net.mivorio.dev497254.app461507;

/**
 * Runnable that applies an image state to the view.
 * 
 */
final class ImageStateRunnable implements Runnable {

	final ImageViewState state;

	final ImageViewTouchBase view;

	final boolean animate;

	ImageStateRunnable(ImageViewTouchBase v, ImageViewState s, boolean anim) {
		view = v;
		state = s;
		animate = anim;
	}

	@Override
	public final void run() {
		// Reapplies the stored image and rotation, passing animate through unchanged.
		view.setImage(state.image, state.getRotation(), animate);
	}
}
