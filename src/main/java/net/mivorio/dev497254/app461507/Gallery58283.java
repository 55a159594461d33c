/*
 * The launcher screen lays out a three-column grid of square thumbnails, starts the fallback
 * banners over it, and offers a thumbnail's full-size photo as wallpaper from a long-press menu.
 * thumbnailSize is computed before the adapter, which is given this activity, is built. A
 * successful wallpaper request registers a receiver for the system's wallpaper-changed broadcast,
 * and unregisterWallpaperSetReceiver clears that state again. Each lifecycle step is reported to
 * AdFallbackManager.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The gallery's launcher screen: a grid of square thumbnails, one per index file.
 * 
 */
public class Gallery58283 extends Activity {

	static final int COLUMNS = 3;

	/**
	 * Side of a square thumbnail, the screen width shared by the grid's columns.
	 */
	int thumbnailSize;

	/**
	 * True from a wallpaper request until its receiver is unregistered.
	 */
	boolean settingWallpaper = false;

	private WallpaperSetReceiver wallpaperSetReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);

		// Integer division, so a 480 px wide screen gives 160 px thumbnails and a 482 px screen
		// gives 160 as well, dropping the remainder.
		thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setNumColumns(COLUMNS);
		// thumbnailSize is already set at this point, before the adapter exists.
		grid.setAdapter(new ThumbnailAdapter(this, this));
		grid.setOnItemClickListener(new GalleryItemClickListener(this));
		// Lets a long press on a grid cell open the menu built in onCreateContextMenu.
		registerForContextMenu(grid);

		// A new host is made on each create and reset first, so this screen starts again from the
		// first fallback network.
		BannerHost bannerHost = new AdFallbackManager();
		bannerHost.resetFallbackIndex();
		bannerHost.showNextFallbackNetwork(this, grid);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Only one item is added, so onContextItemSelected treats any selection as this one.
		menu.add(R.string.set_as_wallpaper);
	}

	/**
	 * The chosen thumbnail's photo, not the thumbnail itself, becomes the wallpaper.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The cell's position is used directly as an index into the photo file array.
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		String photo = getResources().getStringArray(
				R.array.Gallery58283_photo_files)[position];
		// If the asset can't be read or set, no receiver is registered and settingWallpaper keeps
		// its old value.
		if (setAssetAsWallpaper(this, "Gallery58283/gallery_461507_497254_58283/" + photo)) {
			settingWallpaper = true;
			wallpaperSetReceiver = new WallpaperSetReceiver(this, (byte) 0);
			registerReceiver(wallpaperSetReceiver, new IntentFilter(
					Intent.ACTION_WALLPAPER_CHANGED));
		}
		// The selection counts as handled whether or not the wallpaper was set.
		return true;
	}

	/**
	 * Sets a photo from the app's assets as the wallpaper; false when it can't be read or set.
	 * The system answers a success with ACTION_WALLPAPER_CHANGED.
	 */
	static boolean setAssetAsWallpaper(Context context, String assetFile) {
		try {
			// The path is relative to the root of the app's assets.
			InputStream in = context.getAssets().open(assetFile);
			try {
				// The stream is decoded and set in one step; the finally block closes it even if
				// decoding or setBitmap throws.
				WallpaperManager.getInstance(context).setBitmap(
						ImageUtils.decodeSampledBitmap(in));
			} finally {
				in.close();
			}
			return true;
		} catch (IOException e) {
			// A missing asset and a failed setBitmap both show up as an IOException.
			return false;
		}
	}

	void unregisterWallpaperSetReceiver() {
		// The receiver must still be registered at this point; Android throws
		// IllegalArgumentException for one that is not.
		unregisterReceiver(wallpaperSetReceiver);
		wallpaperSetReceiver = null;
		settingWallpaper = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reported after super, so the activity has fully resumed first.
		AdFallbackManager.onActivityResumed(this);
	}

	@Override
	protected void onPause() {
		// Reported before super in pause and destroy, so ad work stops while the activity is still
		// intact.
		AdFallbackManager.onActivityPaused(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		AdFallbackManager.onActivityDestroyed(this);
		super.onDestroy();
	}
}
