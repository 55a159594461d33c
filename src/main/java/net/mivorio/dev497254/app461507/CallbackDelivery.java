/*
 * A Runnable that carries a freshly decoded drawable to the handler's thread and passes it to the
 * request's callback. Requests made without a callback are skipped.
 */
package net.mivorio.dev497254.app461507;

import android.graphics.drawable.BitmapDrawable;

final class CallbackDelivery implements Runnable {
    final LoaderTask task;
    final PendingRequest request;
    final BitmapDrawable drawable;

    CallbackDelivery(final LoaderTask loaderTask, final PendingRequest pendingRequest, final BitmapDrawable bitmapDrawable) {
        task = loaderTask;
        request = pendingRequest;
        drawable = bitmapDrawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onBitmapLoaded(drawable);
        }
    }
}
