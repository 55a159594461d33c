package net.mivorio.dev497254.app461507;

import android.widget.ImageView;

/**
 * View holder container for the display of a thumbnail
 * 
 */
final class ThumbnailHolder {
	/**
	 * Stored as the row view's tag so reused rows skip findViewById.
	 */
	ImageView thumbnail = null;
}
