package net.mivorio.dev497254.app461507;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Asynchronous callback; updates the thumbnail upon bitmap load.
 * 
 */
public final class ThumbnailLoadCallback implements BitmapCallback {
	/**
	 * A soft reference keeps a pending load from holding the view alive; if it was collected, the
	 * callback does nothing.
	 */
	private final SoftReference<ImageView> viewRef;

	private final String expectedTag;

	public ThumbnailLoadCallback(ImageView imageView, String expectedTagValue) {
		viewRef = new SoftReference<ImageView>(imageView);
		expectedTag = expectedTagValue;
	}

	@Override
	public final void onBitmapLoaded(BitmapDrawable bd) {
		ImageView view = viewRef.get();
		if (view != null) {
			// Only attempt to set the drawable if the reference is still valid.
			// Also, ensure that the tag value is still the fileUrl; the View
			// may have been reused for another image in the meantime.
			Object tag = view.getTag();
			if (tag != null && (tag instanceof String)) {
				String tagStr = (String) tag;
				boolean attemptSetThumbnail = true;
				if (tagStr != null) {
					// Comparison ignores case.
					attemptSetThumbnail = tagStr
							.equalsIgnoreCase(expectedTag);
				}
				if (attemptSetThumbnail) {
					view.setImageDrawable(bd);
					// Set the View's tag value to null so that the callback
					// won't overwrite the bitmap with a stale image in case
					// it is reused by the adapter.
					view.setTag(null);
				}
			}
		}
	}
}
