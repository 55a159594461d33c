/*
 * Shows a long toast saying the wallpaper was set when a broadcast arrives while the gallery's
 * settingWallpaper flag is on, then has the gallery unregister this receiver.
 */
package net.mivorio.dev497254.app461507;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast listener for notification that the wallpaper has been set.
 * 
 */
final class WallpaperSetReceiver extends BroadcastReceiver {

	final Gallery58283 gallery;

	private WallpaperSetReceiver(Gallery58283 g) {
		super();
		gallery = g;
	}

	/**
	 * The byte argument is ignored; this package-visible constructor only delegates to the private
	 * one.
	 */
	WallpaperSetReceiver(Gallery58283 g, byte unused) {
		this(g);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive with the flag off do nothing and leave the receiver registered.
		if (gallery.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			gallery.unregisterWallpaperSetReceiver();
		}
	}
}
