/*
 * A background worker that drains the loader's pending-request queue one request at a time. A
 * request whose path is already cached is answered from the cache on the main handler. Otherwise
 * the asset is opened through the context, decoded, cached and delivered. The worker ends when it
 * finds the queue empty, clearing draining so that the next request starts a new thread.
 */
package net.mivorio.dev497254.app461507;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderTask implements Runnable {
    final ImageLoader loader;

    private LoaderTask(final ImageLoader imageLoader) {
        loader = imageLoader;
    }

    LoaderTask(final ImageLoader imageLoader, final byte unused) {
        this(imageLoader);
    }

    @Override
    public final void run() {
        // Locking on the task itself lets only one thread run the loop at a time, even if a
        // replacement thread starts before the previous one has returned.
        synchronized (this) {
            while (true) {
                final PendingRequest pendingRequest;
                // The queue is checked, and an empty one marked done, under its lock, so that a
                // request added meanwhile is never left without a thread.
                synchronized (loader.pendingRequests) {
                    if (loader.pendingRequests.isEmpty()) {
                        loader.draining = false;
                        return;
                    }
                    // Taking from index 0 serves requests in the order they were added.
                    pendingRequest = loader.pendingRequests.remove(0);
                }
                if (pendingRequest == null) {
                    return;
                }

                if (loader.cache.contains(pendingRequest.path) && loader.cache.get(pendingRequest.path) != null) {
                    loader.mainHandler.post(new CachedBitmapDelivery(this, pendingRequest));
                    continue;
                }

                Context context = null;
                if (loader.contextRef != null) {
                    context = loader.contextRef.get();
                }

                // If the context has been collected, the request is dropped and no callback is
                // made.
                if (context == null) {
                    continue;
                }

                try {
                    InputStream stream = context.getResources().getAssets().open(pendingRequest.path);
                    try {
                        final Bitmap bmp = ImageUtils.decodeSampledBitmap(stream);

                        if (bmp != null) {
                            loader.cache.put(pendingRequest.path, bmp);
                            BitmapDrawable result = new BitmapDrawable(context.getResources(), bmp);
                            loader.mainHandler.post(new CallbackDelivery(this, pendingRequest, result));
                        }
                    } finally {
                        // The stream is closed whether or not decoding succeeds. An IOException
                        // from opening, decoding or closing drops just this request, and the loop
                        // moves on.
                        stream.close();
                    }
                } catch (final IOException ignored) {
                }
            }
        }
    }
}
