/*
 * One queued image request, holding the owning loader, the asset path to load and the callback to
 * notify, which may be null.
 */
package net.mivorio.dev497254.app461507;

final class PendingRequest {
    final ImageLoader loader;
    final String path;
    final BitmapCallback callback;

    public PendingRequest(final ImageLoader imageLoader, final String drawablePath, final BitmapCallback bitmapCallback) {
        loader = imageLoader;
        path = drawablePath;
        callback = bitmapCallback;
    }
}
