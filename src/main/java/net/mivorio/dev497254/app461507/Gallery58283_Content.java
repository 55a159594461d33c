/*
 * A pager of photo pages that starts at the index_position extra. It passes its text visibility
 * and rotation to the pages it creates, and a long press sets the photo of the current page as
 * wallpaper. toggleVisible flips the shared flag and pushes the new value into every page the
 * adapter still holds. The wallpaper flow and the ad lifecycle calls follow the grid screen.
 */
package net.mivorio.dev497254.app461507;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

/**
 * The full-screen viewer: pages through the photos, starting at the index_position extra.
 * 
 */
public class Gallery58283_Content extends FragmentActivity {

	/**
	 * Whether the pages show their title and caption; a single tap on a photo toggles it.
	 */
	boolean visible = true;

	/**
	 * The rotation in degrees that each page shows its photo at.
	 */
	int displayMode = 0;

	/**
	 * True from a successful wallpaper request until unregisterWallpaperSetReceiver runs.
	 */
	boolean settingWallpaper = false;

	private ContentWallpaperReceiver wallpaperSetReceiver = null;

	ViewPager pager;

	PhotoPagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);

		// Built before the pager so setAdapter has pages to show.
		adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// Without the extra, the pager opens the first photo.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));

		BannerHost bannerHost = new AdFallbackManager();
		bannerHost.resetFallbackIndex();
		// The banner is placed relative to the pager.
		bannerHost.showNextFallbackNetwork(this, pager);
	}

	/**
	 * Shows or hides the title and caption on every live page; new pages follow visible.
	 */
	void toggleVisible() {
		// Flipped before the loop, so live pages and pages built later both see the new value.
		visible = !visible;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Only pages the adapter has cached are reached; null means a page not yet built or
			// already dropped.
			PhotoViewerFragment page = (PhotoViewerFragment) adapter.getCachedFragment(i);
			if (page != null) {
				page.setTextVisible(visible);
			}
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(R.string.set_as_wallpaper);
	}

	/**
	 * The photo of the page shown becomes the wallpaper.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The long-pressed view v is not consulted; the page the pager currently shows decides
		// which photo is used.
		PhotoViewerFragment page = (PhotoViewerFragment) adapter
				.getCachedFragment(pager.getCurrentItem());
		// If the current page is not cached, nothing is set, and the menu still reports the
		// selection as handled.
		if (page != null && Gallery58283.setAssetAsWallpaper(this, page.assetFile)) {
			settingWallpaper = true;
			wallpaperSetReceiver = new ContentWallpaperReceiver(this, (byte) 0);
			registerReceiver(wallpaperSetReceiver, new IntentFilter(
					Intent.ACTION_WALLPAPER_CHANGED));
		}
		return true;
	}

	void unregisterWallpaperSetReceiver() {
		// Same rule as the grid screen: the receiver must still be registered when this runs.
		unregisterReceiver(wallpaperSetReceiver);
		wallpaperSetReceiver = null;
		settingWallpaper = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdFallbackManager.onActivityResumed(this);
	}

	@Override
	protected void onPause() {
		AdFallbackManager.onActivityPaused(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		AdFallbackManager.onActivityDestroyed(this);
		super.onDestroy();
	}
}
