/*
 * Supplies one PhotoViewerFragment per entry in the photo_files array, pairing each with the same
 * index in the title and caption arrays. FragmentStatePagerAdapter calls getItem to build pages
 * and instantiateItem and destroyItem as they come and go. Each instantiated page is recorded as a
 * weak reference keyed by position, so getCachedFragment can reach the live page. On destroy the
 * reference is cleared but the key stays, and the garbage collector can also empty a reference.
 */
package net.mivorio.dev497254.app461507;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Image slideshow feature (swiping left and right to view photos).
 * 
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

	// for content reference
	final Gallery58283_Content content;

	// cache of fragments (keyed based on slot index)
	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

	public PhotoPagerAdapter(Gallery58283_Content c, FragmentManager fm) {
		super(fm);
		content = c;
	}

	/**
	 * Returns null when the position was never instantiated, has been destroyed, or its fragment
	 * has been collected.
	 */
	public final Fragment getCachedFragment(int slotIndex) {
		Fragment cachedItem = null;

		WeakReference<Fragment> ref = fragmentRefs.get(slotIndex);
		if (ref != null) {
			cachedItem = ref.get();
		}

		return cachedItem;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		super.destroyItem(container, position, object);

		WeakReference<Fragment> ref = fragmentRefs.get(position);
		if (ref != null) {
			ref.clear();
		}
	}

	@Override
	public final int getCount() {
		// The count is read again from resources on each call. The title and caption arrays must
		// be at least this long, because getItem indexes them by the same position.
		return content.getResources().getStringArray(R.array.Gallery58283_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;

		Resources res = content.getResources();
		// If resources or any array are unavailable, null is returned instead of a page.
		if (res != null) {
			String[] photoFiles = res.getStringArray(R.array.Gallery58283_photo_files);
			String[] titles = res.getStringArray(R.array.Gallery58283_photo_titles);
			String[] captions = res.getStringArray(R.array.Gallery58283_photo_captions);
			if (photoFiles != null && titles != null && captions != null) {
				String assetFile = "Gallery58283/gallery_461507_497254_58283/"
						+ photoFiles[position];
				String title = titles[position];
				String caption = captions[position];

				// The fragment receives the viewer's visible and displayMode values as they are at
				// creation time; later changes do not reach it through this call.
				fragment = PhotoViewerFragment.newInstance(assetFile, title, caption,
						content.visible, content.displayMode);
			}
		}

		return fragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The superclass may return a fragment restored from saved state without calling getItem.
		// Both kinds are recorded here, and the cast relies on every page being a
		// PhotoViewerFragment.
		Object item = super.instantiateItem(container, position);
		if (item != null) {
			PhotoViewerFragment fragItem = (PhotoViewerFragment) item;

			WeakReference<Fragment> ref = fragmentRefs.get(position);
			if (ref != null) {
				ref.clear();
			}
			fragmentRefs.put(position, new WeakReference<Fragment>(fragItem));
		}
		return item;
	}
}
