/*
 * Backs the gallery's thumbnail grid with one cell per entry in the photo_index_files array.
 * getView inflates index_grid_entry only when no recycled view is given, keeps its ImageView in a
 * ThumbnailHolder tag, and sizes it to the gallery's square thumbnailSize. It then asks
 * ImageLoader for the asset bitmap. The ImageView's own tag holds the asset path of the pending
 * load: a bitmap returned at once is shown and the tag cleared, otherwise ThumbnailLoadCallback
 * sets the image later only if the tag still matches.
 */
package net.mivorio.dev497254.app461507;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Creates views to represent each index entry.
 * 
 */
public final class ThumbnailAdapter extends BaseAdapter {

	final Gallery58283 gallery;

	int indexFilesResId;

	Resources resources;

	String[] photoIndexFiles;

	private final LayoutInflater inflater;

	private ImageLoader imageLoader = null;

	private Context context;

	/**
	 * Constructs a new ThumbnailAdapter.
	 */
	public ThumbnailAdapter(Gallery58283 g, Context ctx) {
		gallery = g;
		context = ctx;
		indexFilesResId = R.array.Gallery58283_photo_index_files;
		resources = gallery.getResources();
		// The file list is read once here, so getCount stays fixed for the adapter's lifetime.
		photoIndexFiles = resources.getStringArray(indexFilesResId);
		inflater = LayoutInflater.from(ctx);
		imageLoader = ImageLoader.create(ctx);
	}

	@Override
	public final int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final Object getItem(int position) {
		// No item object is exposed; getItemId returns the position itself.
		return null;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		// A negative position yields a null view.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					view = inflater.inflate(R.layout.index_grid_entry, parent,
							false);
					if (view != null) {
						ThumbnailHolder thumbHolder = new ThumbnailHolder();
						thumbHolder.thumbnail = (ImageView) view
								.findViewById(R.id.thumbnail);
						// The size is applied only when a cell is inflated; recycled cells keep
						// the size they were given then.
						thumbHolder.thumbnail
								.setLayoutParams(new LinearLayout.LayoutParams(
										gallery.thumbnailSize, gallery.thumbnailSize));

						view.setTag(thumbHolder);
					}
				}
			} else {
				view = convertView;
			}
			if (view != null) {
				ThumbnailHolder viewHolder = (ThumbnailHolder) view.getTag();
				if (viewHolder != null) {
					ImageView thumbnail = viewHolder.thumbnail;
					if (thumbnail != null) {
						String fileUrl = "Gallery58283/gallery_461507_497254_58283/"
								+ photoIndexFiles[position];
						final ThumbnailLoadCallback bitmapCallback = new ThumbnailLoadCallback(
								thumbnail, fileUrl);
						// The tag is set before the load so the callback can compare it with
						// fileUrl whenever it runs. Rebinding a recycled cell replaces the tag, so
						// a late callback for the old path is dropped.
						thumbnail.setTag(fileUrl);
						BitmapDrawable thumbDrawable = imageLoader.loadBitmap(
								fileUrl, bitmapCallback);
						if (thumbDrawable != null) {
							thumbnail.setImageDrawable(thumbDrawable);
							// Set the View's tag value to null so that the
							// callback won't overwrite
							// the bitmap with a stale image.
							thumbnail.setTag(null);
						}
					}
				}
			}
		}
		return view;
	}

}
