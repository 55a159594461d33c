package net.mivorio.dev497254.app461507;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * General image utility methods, used by this applications texture and image
 * management.
 * 
 */
public final class ImageUtils {

	/**
	 * A value of zero or less means the limit is unknown, and the requested size applies instead.
	 */
	static int maxTextureWidth;

	static int maxTextureHeight;

	/**
	 * Returns the smallest power of two that fits the image within the smaller of the requested
	 * and texture limits. For 3000x2000 against 1024, the result is 4, giving 750x500.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;

		int scaledMaxWidth = reqWidth;
		int scaledMaxHeight = reqHeight;

		// Use the maximum texture size when it is known
		if (maxTextureWidth > 0) {
			scaledMaxWidth = maxTextureWidth;
		}
		if (maxTextureHeight > 0) {
			scaledMaxHeight = maxTextureHeight;
		}

		if (scaledMaxWidth > reqWidth) {
			scaledMaxWidth = reqWidth;
		}

		if (scaledMaxHeight > reqHeight) {
			scaledMaxHeight = reqHeight;
		}

		int inSampleSize = 1;

		while ((height / inSampleSize) > scaledMaxHeight
				|| (width / inSampleSize) > scaledMaxWidth) {
			inSampleSize *= 2;
		}

		return inSampleSize;
	}

	/**
	 * Loads a down-sampled version of a bitmap image that fits within the
	 * maximum dimensions.
	 */
	public static Bitmap decodeSampledBitmap(InputStream in) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The bounds pass fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);

		// Calculate inSampleSize for a maximum of 1024x1024
		options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		try {
			// The first pass consumes the stream, so it must be rewindable to its start. If reset
			// fails, only a warning is logged.
			in.reset();
		} catch (IOException e) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
		}
		return BitmapFactory.decodeStream(in, null, options);
	}
}
