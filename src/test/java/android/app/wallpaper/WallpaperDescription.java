// Host shim, not app code: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class,
// which SDK 35's android-all lacks. Empty, it lets WallpaperManager work under SDK 35.
package android.app.wallpaper;

/**
 * Declared in android.app.wallpaper so its fully qualified name matches the one the shadow refers
 * to.
 */
public final class WallpaperDescription {
}
