/*
 * A store of bitmaps keyed by the asset path they were loaded from.
 */
package net.mivorio.dev497254.app461507;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String path);

    void put(String drawablePath, Bitmap bitmap);

    boolean contains(String path);
}
