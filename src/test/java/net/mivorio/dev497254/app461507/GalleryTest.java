/*
 * Robolectric tests drive the Gallery58283 launcher screen through its thumbnail grid, a tap that
 * opens Gallery58283_Content, and a long-press menu that sets a wallpaper. startGallery is the
 * common entry point: it lays the window out at a fixed 480x800 and polls until every grid child
 * shows a drawable. The wallpaper tests share the activity's settingWallpaper flag, which the menu
 * action sets and the ACTION_WALLPAPER_CHANGED broadcast clears. While the flag is set, a
 * broadcast shows one toast; while it is clear, a broadcast shows none.
 */
package net.mivorio.dev497254.app461507;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives bitmaps real pixel data, so getPixel can check decoded colours; the
 * qualifiers match the 480x800 layout done by hand below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Expected opaque ARGB colour at pixel (10,10) of each image, indexed by grid position.
     */
    static final int[] COLOURS = {0xffc82828, 0xff28a03c, 0xff2850c8};

    /** Starts the launcher screen as a device would and waits until every thumbnail has loaded. */
    static Gallery58283 startGallery() throws InterruptedException {
        // setup() runs the activity through create, start and resume; the explicit measure and
        // layout that follow give the grid sized children to inspect.
        Gallery58283 gallery = Robolectric.buildActivity(Gallery58283.class).setup().get();
        View root = gallery.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        GridView grid = gallery.findViewById(R.id.grid);
        // Polls at most 250 times at 20 ms each, about 5 s, idling the main looper so that results
        // posted to it are applied. It returns even if loading never finishes, and the assertions
        // then fail.
        for (int wait = 0; wait < 250 && !loaded(grid); wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return gallery;
    }

    /**
     * The position must be a visible child index; getChildAt gives null outside that range, so
     * this throws.
     */
    static ImageView thumbnail(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.thumbnail);
    }

    private static boolean loaded(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (thumbnail(grid, i).getDrawable() == null) {
                return false;
            }
        }
        // An empty grid counts as not loaded, so the wait continues until the adapter has added
        // children.
        return grid.getChildCount() > 0;
    }

    @Test
    public void gridShowsOneDecodedSquareThumbnailPerIndexFile() throws Exception {
        Gallery58283 gallery = startGallery();
        GridView grid = gallery.findViewById(R.id.grid);

        assertEquals(3, grid.getChildCount());
        assertEquals(160, gallery.thumbnailSize);
        for (int i = 0; i < 3; i++) {
            ImageView thumbnail = thumbnail(grid, i);
            assertEquals(160, thumbnail.getWidth());
            assertEquals(160, thumbnail.getHeight());
            Bitmap bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            // The decoded bitmap is 64 px wide while the view is 160 px, so the view scales it
            // rather than the decode.
            assertEquals(64, bitmap.getWidth());
            assertEquals(COLOURS[i], bitmap.getPixel(10, 10));
        }

        // A path already loaded is answered from the cache at once.
        View again = grid.getAdapter().getView(1, null, grid);
        ImageView cached = again.findViewById(R.id.thumbnail);
        assertNotNull(cached.getDrawable());
        assertNull(cached.getTag());
    }

    @Test
    public void tapOnThumbnailOpensViewerAtItsPosition() throws Exception {
        Gallery58283 gallery = startGallery();
        GridView grid = gallery.findViewById(R.id.grid);

        grid.performItemClick(grid.getChildAt(1), 1, 1);

        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery58283_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index_position", -1));
        // CLEAR_TOP must be set on the intent that starts the viewer.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void longPressSetsThatPhotoAsWallpaperAndBroadcastToastsOnce() throws Exception {
        Gallery58283 gallery = startGallery();
        GridView grid = gallery.findViewById(R.id.grid);

        // What a long press on the third thumbnail does, then the menu's one item.
        grid.showContextMenuForChild(grid.getChildAt(2));
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Set as wallpaper", menu.getAdapter().getItem(0).toString());
        menu.clickOnItem(0);

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // At 320 px wide, the wallpaper is decoded separately from the 64 px thumbnail of the same
        // photo.
        assertEquals(320, wallpaper.getWidth());
        assertEquals(COLOURS[2], wallpaper.getPixel(10, 10));
        // The flag stays set until the broadcast arrives, and the helper below clears it.
        assertTrue(gallery.settingWallpaper);
        assertWallpaperBroadcastToastsOnce(gallery);
        assertFalse(gallery.settingWallpaper);
    }

    /** On a device the system sends the broadcast; here the test does, twice. */
    static void assertWallpaperBroadcastToastsOnce(android.app.Activity activity) {
        ShadowToast.reset();
        for (int i = 0; i < 2; i++) {
            activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void broadcastWithNoWallpaperBeingSetShowsNothing() throws Exception {
        Gallery58283 gallery = startGallery();
        // The receiver is called directly while settingWallpaper was never set, so no toast may
        // appear. Robolectric's per-test reset leaves the toast count at zero beforehand.
        new WallpaperSetReceiver(gallery, (byte) 0).onReceive(gallery, new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
