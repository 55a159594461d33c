/*
 * A bitmap cache built on a HashMap of soft references, so the runtime may reclaim bitmaps under
 * memory pressure. contains still reports a key whose bitmap was reclaimed, and get then returns
 * null, which is why callers check both.
 */
package net.mivorio.dev497254.app461507;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap<String, SoftReference<Bitmap>> softCache = new HashMap<String, SoftReference<Bitmap>>();

    @Override
    public final Bitmap get(final String id) {
        final SoftReference<Bitmap> softRef = softCache.get(id);
        return softRef.get();
    }

    @Override
    public final void put(final String id, final Bitmap bitmap) {
        softCache.put(id, new SoftReference<Bitmap>(bitmap));
    }

    @Override
    public final boolean contains(final String id) {
        return softCache.containsKey(id);
    }
}
