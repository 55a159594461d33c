/*
 * Checks the ad and launch plumbing under Robolectric. launchByName resolves a name to either a
 * screen or a plain class it runs. The fallback index moves only when a parent view is given. A
 * banner is added only when it can show and leaves once its time is up. An AudioItem survives a
 * round trip through a parcel.
 */
package net.mivorio.dev497254.app461507;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** A plain class that launchByName builds and runs. */
    static class Target {
        /**
         * Static, so it counts across every test in the JVM; the assertion expects this test to be
         * the only one that runs it.
         */
        static int runs = 0;

        void runIntent(Activity activity) {
            runs++;
        }
    }

    /** A banner of this app's own kind: it shows the grid entry layout when it can. */
    static class TestBanner extends SlidingBanner {
        final boolean canShow;

        TestBanner(boolean canShow) {
            this.canShow = canShow;
        }

        @Override
        protected boolean canShow() {
            return canShow;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.index_grid_entry;
        }

        @Override
        protected boolean setUpView(Activity activity, View bannerView) {
            // Reports the view as ready without filling it in.
            return true;
        }
    }

    @Test
    public void launchByNameStartsScreensAndRunsPlainClasses() {
        // setup() takes the activity through create, start and resume, so its onCreate has already
        // run.
        Activity activity = Robolectric.buildActivity(Gallery58283.class).setup().get();

        ActivityLauncher.launchByName(activity, "Gallery58283_Content", "content");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery58283_Content.class.getName(), started.getComponent().getClassName());
        // Checks the bit within the flags, since other flags may be set alongside CLEAR_TOP.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A nested class is named with $, as the JVM names it, and is given without its package,
        // like the screen above.
        ActivityLauncher.launchByName(activity, "AdsTest$Target", "target");
        assertEquals(1, Target.runs);

        // An unknown name starts nothing, and the call returns normally.
        ActivityLauncher.launchByName(activity, "NoSuchScreen", "none");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fallbackIndexResetsAndMovesOnOnlyWithParentView() throws Exception {
        // Run through to destroy first, so onCreate's own reset and banner call happen before the
        // checks below.
        Activity activity = Robolectric.buildActivity(Gallery58283.class).setup().pause().stop().destroy().get();
        // The index is a private static field read by reflection; getInt takes null because there
        // is no instance.
        Field index = AdFallbackManager.class.getDeclaredField("fallbackIndex");
        index.setAccessible(true);
        BannerHost host = new AdFallbackManager();

        host.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
        // With no parent view the call leaves the index at 0.
        host.showNextFallbackNetwork(activity, null);
        assertEquals(0, index.getInt(null));
        // With a parent view it moves on by one.
        host.showNextFallbackNetwork(activity, new FrameLayout(activity));
        assertEquals(1, index.getInt(null));
    }

    @Test
    public void bannerIsAddedAndSlidesOutOnlyWhenItCanShow() {
        Activity activity = Robolectric.buildActivity(Gallery58283.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        // A banner that can't show returns false and adds nothing.
        assertFalse(new TestBanner(false).show(activity, parent, AdPlacement.DOWN));
        assertEquals(0, parent.getChildCount());

        // Uses UP this time, so both placements are exercised.
        assertTrue(new TestBanner(true).show(activity, parent, AdPlacement.UP));
        // Just short of the 20 s mark, the banner is still attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(1, parent.getChildCount());
        // Slid out after 20 s, then taken away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void audioItemComesBackThroughCreator() {
        Parcel parcel = Parcel.obtain();
        // writeParcelable writes the class name followed by an empty body; readParcelable finds
        // CREATOR through that name.
        parcel.writeParcelable(new AudioItem((byte) 0), 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
        parcel.recycle();
    }
}
