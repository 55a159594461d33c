package net.mivorio.dev497254.app461507;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A cached bitmap is returned at once. Otherwise the request is queued for a background thread
 * that reads from assets and answers through a handler.
 */
public class ImageLoader {
    final BitmapCache cache;
    /**
     * Bound to the looper of the thread that creates the loader, and all callbacks are posted
     * here.
     */
    final Handler mainHandler = new Handler();
    final ArrayList<PendingRequest> pendingRequests;
    private final LoaderTask loaderTask = new LoaderTask(this, (byte) 0);
    WeakReference<Context> contextRef = null;
    private Thread loaderThread = new Thread(loaderTask);
    /**
     * True from a thread's start until it has found the queue empty; guarded by pendingRequests.
     */
    boolean draining = false;

    private ImageLoader(final BitmapCache bitmapCache, final Context context) {
        cache = bitmapCache;
        pendingRequests = new ArrayList<PendingRequest>();
        contextRef = new WeakReference<Context>(context);
    }

    public static ImageLoader create(final Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    public final BitmapDrawable loadBitmap(final String path, final BitmapCallback callback) {
        Bitmap cached = null;
        if (cache.contains(path)) {
            cached = cache.get(path);
            if (cached != null) {
                return new BitmapDrawable(cached);
            }
        }

        synchronized (pendingRequests) {
            pendingRequests.add(new PendingRequest(this, path, callback));

            // A Thread can be started only once, so once the loader thread has found the queue
            // empty it is replaced by a new one on the next request.
            if (!draining) {
                draining = true;
                if (loaderThread.getState() != Thread.State.NEW) {
                    loaderThread = new Thread(loaderTask);
                }
                loaderThread.start();
            }
        }

        // Null means the drawable will come later through the callback.
        return null;
    }
}
