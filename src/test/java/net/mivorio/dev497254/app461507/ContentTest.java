/*
 * Drives the photo viewer under Robolectric on a 480x800 screen. Each test starts the viewer at a
 * position, feeds hand-built touch events straight to views, and runs the main looper so posted
 * animations and pager work finish. Events within a gesture share one down time kept in a field,
 * so they must be built in order. The tests cover paging and titles, tap-to-toggle text, animated
 * double-tap zoom, pinch zoom about its focus with clamping on drags and flings, the long-press
 * wallpaper menu, deferred fitting in ImageViewTouchBase, and the span bookkeeping of
 * TwoFingerGestureDetector.
 */
package net.mivorio.dev497254.app461507;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest {
    /**
     * Down time of the gesture being built; event() sets it on a down at 0 ms, and every later
     * event reuses it.
     */
    private long downTime;

    private static Gallery58283_Content startViewer(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery58283_Content.class)
                .putExtra("index_position", position);
        Gallery58283_Content content = Robolectric.buildActivity(Gallery58283_Content.class, intent).setup().get();
        View root = content.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at the screen size, so every page and
        // photo has a known size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Runs whatever the layout posted, such as the pager building its pages.
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    private static View page(Gallery58283_Content content, int position) {
        // The position must be cached by the adapter; for an uncached position this call would
        // fail.
        return content.adapter.getCachedFragment(position).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ImageViewTouch photo(Gallery58283_Content content) {
        return page(content, content.pager.getCurrentItem()).findViewById(R.id.photo);
    }

    /** A touch event with one pointer for each pair of coordinates, ms after the gesture began. */
    private MotionEvent event(int action, long ms, float... xy) {
        // Coordinates come in x, y pairs, so four values make two pointers; an odd trailing value
        // is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids match the pointer indexes, so a pointer index of 1 in the action refers to the
            // second finger.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // Only a down at 0 ms restarts the clock; the second down in doubleTap, at 150 ms, keeps
        // the first down's time.
        if (action == MotionEvent.ACTION_DOWN && ms == 0) {
            downTime = SystemClock.uptimeMillis();
        }
        // Event time is down time plus ms. The trailing arguments are metaState 0, buttonState 0,
        // x and y precision 1, deviceId 0, edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(downTime, downTime + ms, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void drag(View view, float fromX, float toX, float y) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, fromX, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, (fromX + toX) / 2, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, toX, y));
        // The finger is lifted 1900 ms after the last move, so the release is slow and does not
        // read as a fling.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 2000, toX, y));
        // Lets any glide or pager settling finish before the caller checks positions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void doubleTap(View view, float x, float y) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, x, y));
        // The second down comes 100 ms after the first up, well inside the double-tap window.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 150, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 200, x, y));
    }

    /** Where the photo stands in the view. */
    private static RectF shown(ImageViewTouch photo) {
        // Same mapping as getCenter, but through the matrix the view actually draws with.
        RectF rect = new RectF(0, 0, photo.getDrawable().getIntrinsicWidth(), photo.getDrawable().getIntrinsicHeight());
        photo.getImageMatrix().mapRect(rect);
        return rect;
    }

    @Test
    public void viewerShowsTappedPhotoAndSwipeShowsNext() {
        // Starting at position 1 shows that the extra is honoured rather than defaulting to 0.
        Gallery58283_Content content = startViewer(1);

        View page = page(content, 1);
        assertEquals("Green", text(page, R.id.title));
        assertEquals("The second photo", text(page, R.id.caption));
        Bitmap bitmap = ((BitmapDrawable) photo(content).getDrawable()).getBitmap();
        assertEquals(320, bitmap.getWidth());
        // The pixel colour ties the shown bitmap to the second photo.
        assertEquals(GalleryTest.COLOURS[1], bitmap.getPixel(10, 10));

        // A 360 px drag to the left on the pager turns to the next page.
        drag(content.pager, 400, 40, 300);
        assertEquals(2, content.pager.getCurrentItem());
        assertEquals("Blue", text(page(content, 2), R.id.title));
    }

    @Test
    public void singleTapTogglesTitleAndCaptionOnLivePages() {
        Gallery58283_Content content = startViewer(0);
        ImageViewTouch photo = photo(content);
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100, 100));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, 100, 100));
        // Waits out the double-tap window, so the lone tap is delivered as a single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertFalse(content.visible);
        assertEquals(View.GONE, page(content, 0).findViewById(R.id.caption).getVisibility());
        // Page 1 is the pager's cached neighbour, so toggleVisible reaches it as well.
        assertEquals(View.GONE, page(content, 1).findViewById(R.id.title).getVisibility());
    }

    @Test
    public void doubleTapZoomsInAnimatedThenBack() {
        Gallery58283_Content content = startViewer(0);
        ImageViewTouch photo = photo(content);

        doubleTap(photo, 240, 300);
        // Still 1, because the zoom is posted rather than applied during the tap.
        assertEquals(1f, photo.getScale(), 0.001f);
        // Running the looper plays the zoom through to its target.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2f, photo.getScale(), 0.001f);

        // Moves the clock on, so the next pair of taps starts a fresh gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        doubleTap(photo, 240, 300);
        shadowOf(Looper.getMainLooper()).idle();
        // getDoubleTapScale maps 2 back to 1.
        assertEquals(1f, photo.getScale(), 0.001f);
    }

    @Test
    public void pinchZoomsAboutFocusAndDragKeepsPhotoInView() {
        Gallery58283_Content content = startViewer(0);
        ImageViewTouch photo = photo(content);
        // The drag runs through the vertical middle, so only horizontal offsets come into play.
        float y = photo.getHeight() / 2f;

        // At its fit, a drag does not move the photo.
        RectF fitted = shown(photo);
        // At the fit, each side either fills the view or is centred, so center() undoes the move.
        drag(photo, 200, 300, y);
        assertEquals(fitted, shown(photo));

        // x 120 is the midpoint of both finger pairs below, 100 and 140, then 80 and 160.
        float[] focus = {120, y};
        Matrix inverse = new Matrix();
        // The inverse takes the view point into image coordinates, so the same image point can be
        // found again after the zoom.
        photo.getImageMatrix().invert(inverse);
        inverse.mapPoints(focus);
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100, y));
        // The second finger comes down 40 px from the first.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 100, y, 140, y));
        // Each finger moves 20 px outward, so the span goes from 40 to 80, a ratio of 2 about x
        // 120.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 80, y, 160, y));
        assertEquals(2f, photo.getScale(), 0.001f);
        assertTrue(photo.zoomed);
        // Mapped forward again, the image point that was under the focus is still at (120, y).
        photo.getImageMatrix().mapPoints(focus);
        assertEquals(120, focus[0], 0.5f);
        assertEquals(y, focus[1], 0.5f);
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 80, y, 160, y));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40, 80, y));

        // Zoomed, a drag moves it, but never past its edge.
        RectF before = shown(photo);
        drag(photo, 200, 300, y);
        // At scale 2 there is room to move, so a 100 px drag moves the photo the full 100 px.
        assertEquals(before.left + 100, shown(photo).left, 0.5f);
        // Two 300 px drags go past the room left, so the left edge is clamped at 0.
        drag(photo, 100, 400, y);
        drag(photo, 100, 400, y);
        assertEquals(0f, shown(photo).left, 0.5f);

        // A hard fling glides past the edge, then the photo is brought back within the view.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 400, y));
        // 100 px per 10 ms, fast enough to count as a fling.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10, 300, y));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 200, y));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 30, 200, y));
        // Runs the glide and the correction that follows it.
        shadowOf(Looper.getMainLooper()).idle();
        // The fling went left, so the photo ends with its right edge flush with the view.
        assertEquals(photo.getWidth(), shown(photo).right, 0.5f);

        // A fling whose down the next page never saw, as when the finger came down before it was shown.
        ImageViewTouch next = page(content, 1).findViewById(R.id.photo);
        RectF nextFitted = shown(next);
        // No down first, so both detectors receive moves and an up for a gesture they never saw
        // begin.
        next.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10, 300, y));
        next.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 200, y));
        next.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 30, 200, y));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(nextFitted, shown(next));
    }

    @Test
    public void longPressOffersPageAsWallpaperUnlessPinchZoomed() {
        // Starts on page 1, so the wallpaper must come from the shown page rather than the first
        // one.
        Gallery58283_Content content = startViewer(1);
        ImageViewTouch photo = photo(content);

        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100, 100));
        // Held for a second, past the long-press timeout; the context menu then appears here as an
        // alert dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1000, 100, 100));
        // Item 0 is the only item, the wallpaper entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // Reads back the bitmap that WallpaperManager was given for the system wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(GalleryTest.COLOURS[1], wallpaper.getPixel(10, 10));
        GalleryTest.assertWallpaperBroadcastToastsOnce(content);

        // Clears the dialog record, so a dialog from the first press can't satisfy the check
        // below.
        ShadowAlertDialog.reset();
        // Set directly rather than by pinching.
        photo.zoomed = true;
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100, 100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No dialog means the long press performed no long click.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void imageSetBeforeLayoutIsFittedOnceLaidOut() {
        // Built on its own and never attached, so its width stays 0.
        ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
        // A 40x20 bitmap turned 90 degrees.
        view.setImage(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), 90, false);
        // The call was deferred, so there is no drawable yet.
        assertNull(view.getDrawable());

        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Layout runs onLayout, which replays the stored setImage now that the width is 200.
        view.layout(0, 0, 200, 100);
        // Turned to 20x40, the image scales by min(200 / 20, 100 / 40) = 2.5 to 50x100, centred at
        // (200 - 50) / 2 = 75.
        assertEquals(new RectF(75, 0, 125, 100), shown(view));
    }

    @Test
    public void detectorMeasuresSpanAndFocusAgainstLastHandledEvent() {
        // An array, so the anonymous listener reads whatever value the test has set at that
        // moment.
        final boolean[] handled = {false};
        TwoFingerGestureDetector detector = new TwoFingerGestureDetector(RuntimeEnvironment.getApplication(),
                new TwoFingerListener() {
                    @Override
                    public boolean onGesture(TwoFingerGestureDetector d) {
                        return handled[0];
                    }
                });
        // One finger alone starts no gesture.
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100, 50));
        assertFalse(detector.isInProgress());
        // The second finger is 30 px across and 40 px down from the first, a span of 50.
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 100, 50, 130, 90));
        assertTrue(detector.isInProgress());

        // Moving it to 60 px across and 80 px down gives a span of 100. The focus is the midpoint
        // (130, 90). The previous span is still the 50 measured at the pointer down.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 100, 50, 160, 130));
        assertEquals(50f, detector.getPreviousSpan(), 0.001f);
        assertEquals(100f, detector.getCurrentSpan(), 0.001f);
        assertEquals(130f, detector.focusX, 0.001f);
        assertEquals(90f, detector.focusY, 0.001f);

        // Unhandled, the next move is still compared against the first; handled, against itself.
        handled[0] = true;
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 30, 100, 50, 160, 130));
        assertEquals(50f, detector.getPreviousSpan(), 0.001f);
        // This move comes after a handled event, so it is compared against 100; 90 across and 120
        // down gives 150.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 100, 50, 190, 170));
        assertEquals(100f, detector.getPreviousSpan(), 0.001f);
        assertEquals(150f, detector.getCurrentSpan(), 0.001f);

        // A cancel ends the gesture.
        detector.onTouchEvent(event(MotionEvent.ACTION_CANCEL, 50, 100, 50));
        assertFalse(detector.isInProgress());
    }
}
