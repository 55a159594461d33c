/*
 * Shows a long toast saying the wallpaper was set when a broadcast arrives while the viewer's
 * settingWallpaper flag is on, then has the viewer unregister this receiver.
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
final class ContentWallpaperReceiver extends BroadcastReceiver {

	final Gallery58283_Content content;

	private ContentWallpaperReceiver(Gallery58283_Content c) {
		super();
		content = c;
	}

	/**
	 * The byte argument is ignored; this package-visible constructor only delegates to the private
	 * one.
	 */
	ContentWallpaperReceiver(Gallery58283_Content c, byte unused) {
		this(c);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive while the flag is off do nothing and leave the receiver
		// registered.
		if (content.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			content.unregisterWallpaperSetReceiver();
		}
	}
}
