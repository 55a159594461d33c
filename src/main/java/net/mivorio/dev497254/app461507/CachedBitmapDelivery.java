/*
 * A Runnable posted to the loader's handler for a path that is already cached. When run, it reads
 * the cache again, so a bitmap cleared in the meantime, or a null callback, means nothing is
 * delivered.
 */
package net.mivorio.dev497254.app461507;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDelivery implements Runnable {
    final LoaderTask task;
    final PendingRequest request;

    CachedBitmapDelivery(final LoaderTask loaderTask, final PendingRequest pendingRequest) {
        task = loaderTask;
        request = pendingRequest;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            final Bitmap cachedBitmap = task.loader.cache.get(request.path);
            if (cachedBitmap != null) {
                request.callback.onBitmapLoaded(new BitmapDrawable(cachedBitmap));
            }
        }
    }
}
