/*
 * Test helpers that drive the app under Robolectric and read what its screens show. The view
 * helpers walk a view tree depth-first: one collects on-screen texts, one finds the first view of
 * a type, and one renders the decor view to a PNG. The timing helpers interleave main-looper runs
 * with real sleeps so that background threads can post results back. The navigation helpers build
 * on that: startApp launches the splash, firstSection continues through the main screen to a
 * section screen, and each step waits for the intent the previous one started. freshApp should run
 * before each test, because the singletons it clears would otherwise hold the previous test's
 * application.
 */
package com.lannera.lostweigh.womenworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SectionDetailActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;
import com.lannera.lostweigh.womenworkout.ui.customviews.GroupSections;
import com.lannera.lostweigh.womenworkout.ui.fragments.WorkoutsFragment;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

/** Helpers for looking at what an activity shows (used by tests and LaunchApp). */
public final class Screens {
    /** Draws the activity's decor view into a bitmap and writes it as PNG. */
    public static Bitmap capture(Activity activity, File png) throws IOException {
        // The window must already be laid out, because createBitmap throws when the decor view's
        // width or height is 0.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates any missing parent folders before the stream opens, since FileOutputStream fails
        // if the folder does not exist.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect. The bitmap is returned so that
            // callers can inspect its pixels without reading the file back.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** Text of every shown TextView (Buttons included), in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Walks the tree depth-first in pre-order, which keeps the output in child order, top to
     * bottom.
     */
    private static void collect(View view, List<String> out) {
        // isShown is false when this view or any of its ancestors is not visible. Returning here
        // skips the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) { // on screen, not clipped
            TextView tv = (TextView) view;
            CharSequence text = tv.getTransformationMethod() == null
                    ? tv.getText() : tv.getTransformationMethod().getTransformation(tv.getText(), tv); // e.g. all caps
            // Empty labels are left out. Each kept entry is prefixed with the runtime class name,
            // so a plain TextView showing Report yields "TextView: Report".
            if (text.length() > 0) {
                out.add(view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first view of that type in the tree, or null. */
    public static <T> T find(View view, Class<T> type) {
        // The root itself is checked first. After that, the search goes depth-first, so the
        // shallowest branch to the left wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, which
        // then fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clears what an earlier test's app left in static fields, so each test starts like a new process. */
    public static void freshApp() {
        // The next getInstance call then builds these again, bound to the current test's
        // application and files.
        BillingClientLifecycle.instance = null;
        AppPreferences.instance = null;
        AppDatabase.instance = null;
        AppDatabaseConst.instance = null;
        // a ButterKnife click whose re-enabling post went with an earlier test's looper
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Robolectric's MediaPlayer needs a duration for the clips; a short one spins a looping player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /** Runs the main looper (its clock too) for about ms while background work (Room, Rx) goes on. */
    public static void settle(long ms) throws InterruptedException {
        // Runs one step per 50 ms, rounded up. For example, 1000 gives 20 steps and 120 gives 3
        // steps, which is 150 ms of clock. A value of 0 runs nothing at all.
        for (long t = 0; t < ms; t += 50) {
            // idleFor moves the looper clock forward and runs the posts that become due. The real
            // sleep that follows gives worker threads time to finish and post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Runs the main looper, its clock standing, while background work (Room, Rx) posts back. */
    public static void idle() throws InterruptedException {
        // Ten rounds take about 200 ms of wall time. Only posts that are already due run, so
        // delayed posts stay queued.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The intent of the next started activity of that class (any started before it are dropped), waited for a while. */
    public static Intent started(Class<?> type) throws InterruptedException {
        // Makes up to 150 attempts. Each empty poll idles for about 200 ms, so the wait is bounded
        // at roughly 30 s.
        for (int i = 0; i < 150; i++) {
            // Each call removes the intent from the shadow's queue, so a non-matching intent is
            // discarded here and never seen again.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                idle();
            } else if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** Opens the next started activity of that class from its intent, then lets 1000 ms of clock pass. */
    public static <A extends Activity> A next(Class<A> type) throws InterruptedException {
        return next(type, 1000);
    }

    /** Opens the next started activity of that class from its intent, then lets ms of clock pass (0: the clock stands). */
    public static <A extends Activity> A next(Class<A> type, long ms) throws InterruptedException {
        // setup drives the activity through create, start, resume and visible. Then idle lets the
        // activity's background loads post back before the clock is advanced.
        A activity = Robolectric.buildActivity(type, started(type)).setup().get();
        idle();
        settle(ms);
        return activity;
    }

    /** The launcher after the first run: the splash, and the intent it opens the main screen with. */
    public static Intent startApp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Writes with commit, which is synchronous, so the splash reads first_open as false. A
        // mode of 0 is MODE_PRIVATE.
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("first_open", false).commit();
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        return started(MainActivity.class);
    }

    /** The launcher after the first run, the Workouts tab, its first section (Abs Beginner): the section screen. */
    public static ActivityController<SectionDetailActivity> firstSection() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();
        settle(1000); // the tabs are set up after 500 ms
        main.findViewById(R.id.tab_workouts).performClick();
        RecyclerView sections = null;
        // Polls up to 50 times, 100 ms of clock each (5 s in all), until the section list has laid
        // out at least one row.
        for (int i = 0; i < 50 && (sections == null || sections.getChildCount() == 0); i++) {
            settle(100);
            // The fragment and its GroupSections are looked up again on every pass, because they
            // may not exist yet on the early passes.
            GroupSections group = find(main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WorkoutsFragment).findFirst().get().getView(), GroupSections.class);
            sections = group == null ? null : group.findViewById(R.id.rv_list);
        }
        // Clicks the first row on screen, which is the first section. The section screen is then
        // built from the intent that click started.
        sections.getChildAt(0).performClick();
        ActivityController<SectionDetailActivity> section = Robolectric.buildActivity(SectionDetailActivity.class,
                started(SectionDetailActivity.class)).setup();
        settle(500);
        return section;
    }

    /**
     * The private constructor prevents instances; all members are static.
     */
    private Screens() {
    }
}
