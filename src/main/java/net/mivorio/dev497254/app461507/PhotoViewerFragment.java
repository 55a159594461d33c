/*
 * Builds one viewer page from its arguments bundle. newInstance stores the asset path, title,
 * caption, visibility and rotation. onCreateView reads them back, inflates the page, sets the text
 * and decodes the photo into an ImageViewTouch. A tap on the photo goes to the hosting viewer's
 * toggleVisible, which calls setTextVisible on each cached page.
 */
package net.mivorio.dev497254.app461507;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the viewer: a photo from assets that can be zoomed and panned, with its title and
 * caption.
 * 
 */
public class PhotoViewerFragment extends Fragment implements View.OnClickListener {

	/**
	 * Set in onCreateView, so it is null until the page's view exists; the viewer reads it to
	 * choose the wallpaper.
	 */
	String assetFile;

	private TextView titleView;

	private TextView captionView;

	public static PhotoViewerFragment newInstance(String assetFile,
			String title, String caption, boolean visible, int displayMode) {
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		// Stored as arguments rather than fields, so the values survive the fragment being
		// recreated by its manager.
		Bundle args = new Bundle();
		args.putString("assetFile", assetFile);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("visible", visible);
		args.putInt("displayMode", displayMode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		assetFile = args.getString("assetFile");

		View page = inflater.inflate(R.layout.photo_page, container, false);
		titleView = (TextView) page.findViewById(R.id.title);
		titleView.setText(args.getString("title"));
		captionView = (TextView) page.findViewById(R.id.caption);
		captionView.setText(args.getString("caption"));
		// Runs after both text views are found, since setTextVisible touches both.
		setTextVisible(args.getBoolean("visible"));

		ImageViewTouch photo = (ImageViewTouch) page.findViewById(R.id.photo);
		// A single tap toggles the text; a long press offers the page's photo as wallpaper.
		photo.setOnClickListener(this);
		// Registered through the activity, so the viewer's onCreateContextMenu and
		// onContextItemSelected handle the long press.
		getActivity().registerForContextMenu(photo);
		try {
			InputStream in = getActivity().getAssets().open(assetFile);
			try {
				// displayMode is passed as the rotation in degrees; animate is false.
				photo.setImage(ImageUtils.decodeSampledBitmap(in),
						args.getInt("displayMode"), false);
			} finally {
				in.close();
			}
		} catch (IOException ignored) {
		}
		// If the photo can't be opened, the page still shows its text but no image.
		return page;
	}

	final void setTextVisible(boolean visible) {
		// GONE rather than INVISIBLE, so hidden text takes up no layout space.
		int visibility = visible ? View.VISIBLE : View.GONE;
		titleView.setVisibility(visibility);
		captionView.setVisibility(visibility);
	}

	/**
	 * The cast requires the page to be hosted by Gallery58283_Content.
	 */
	@Override
	public void onClick(View v) {
		((Gallery58283_Content) getActivity()).toggleVisible();
	}
}
