/*
 * Receives a loaded bitmap, which the loader delivers through its main handler.
 */
package net.mivorio.dev497254.app461507;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapDrawable bitmapDrawable);
}
