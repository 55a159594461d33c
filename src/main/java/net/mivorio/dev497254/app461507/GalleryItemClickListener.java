/*
 * Opens the full-screen viewer for a tapped grid cell, passing the tapped position as the
 * "index_position" extra and launching through ActivityLauncher from the gallery activity.
 */
package net.mivorio.dev497254.app461507;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Launches the full-screen image viewer ({@link Gallery58283_Content}).
 * 
 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final Gallery58283 gallery;

	GalleryItemClickListener(Gallery58283 g) {
		gallery = g;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		try {
			// The viewer class is looked up by name at run time; if the lookup fails, the
			// exception is swallowed and the tap does nothing.
			Class<?> contentViewerClass = Class
					.forName("net.mivorio.dev497254.app461507.Gallery58283_Content");
			Intent i = new Intent(gallery, contentViewerClass);
			// CLEAR_TOP closes any activities above an existing viewer in the task instead of
			// stacking another viewer on top of them.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("index_position", position);
			ActivityLauncher.launchIntent(gallery, i);
		} catch (ClassNotFoundException e) {

		}
	}
}
