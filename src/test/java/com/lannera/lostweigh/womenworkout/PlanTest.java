/*
 * Drives a section's exercise list through its edit dialog, the plan editor with its drag handle
 * and replace screen, and the video screen. It checks that changes show at once and survive a
 * fresh screen or a reopened database. Each test starts from a fresh app with the first section of
 * the Workouts tab open. The helpers click, long press, drag and read rows, waiting after each
 * step so the next assertion sees its result. Screens opened from another are built by hand from
 * the intent the previous one recorded, then checked like the first.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.activities.EditPlanActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.ReplaceActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SectionDetailActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.VideoWorkoutActivity;

import app.base.BaseDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 7: a section's exercises, editing one, editing the plan, replacing one, the video screen. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    /**
     * Kept as a controller rather than an activity so a test can pause and resume the section
     * screen as if returning to it.
     */
    private ActivityController<SectionDetailActivity> sectionScreen;

    /** The launcher (guide done) builds the database; Workouts tab, first card: Abs Beginner. */
    @Before
    public void openSectionFromWorkoutsTab() throws Exception {
        Screens.freshApp();
        sectionScreen = Screens.firstSection();
    }

    @Test
    public void sectionListsItsExercises() throws Exception {
        SectionDetailActivity section = sectionScreen.get();
        assertEquals("ABS BEGINNER", section.tvTitle.getText().toString());
        assertEquals(Arrays.asList("Crunches x15", "Plank 00:30", "Leg Raises x12", "Russian Twist x20",
                "Flutter Kicks 00:30"), rows(section.recyclerView));
    }

    @Test
    public void editedRepsAreStoredAndShown() throws Exception {
        SectionDetailActivity section = sectionScreen.get();
        BaseDialogFragment dialog = openEditDialog(section);
        View plus = dialog.getView().findViewById(R.id.btn_increase);
        View minus = dialog.getView().findViewById(R.id.btn_reduce);
        TextView value = dialog.getView().findViewById(R.id.txt_time);
        // Crunches starts at 15 reps and one click adds one. Holding plus for 300 ms must pass 17,
        // so the long press keeps stepping while held.
        assertEquals("15", value.getText().toString());
        click(plus);
        assertEquals("16", value.getText().toString());
        int held = hold(plus, 300);
        assertTrue(held > 17);
        idleFor(300); // released: no more steps
        assertEquals(String.valueOf(held), value.getText().toString());
        // A step must happen within 100 ms of the long press on minus for the value to drop below
        // the held one.
        int reduced = hold(minus, 100);
        assertTrue(reduced < held);
        idleFor(300);
        assertEquals(String.valueOf(reduced), value.getText().toString());

        click(dialog.getView().findViewById(R.id.btn_save));
        assertEquals("Crunches x" + reduced, rows(section.recyclerView).get(0));
        // A second screen built from the same intent reads the section afresh, so the edited count
        // has to come from storage rather than from the first screen.
        SectionDetailActivity again = Robolectric.buildActivity(SectionDetailActivity.class, section.getIntent())
                .setup().get();
        Screens.settle(200);
        assertEquals("Crunches x" + reduced, rows(again.recyclerView).get(0)); // stored
    }

    @Test
    public void movedAndReplacedExercisesAreSavedInThePlan() throws Exception {
        SectionDetailActivity section = sectionScreen.get();
        // The sort menu records an EditPlanActivity start, which the test builds from that intent.
        click(section.findViewById(R.id.menu_sort));
        EditPlanActivity plan = Robolectric.buildActivity(EditPlanActivity.class,
                shadowOf(section).getNextStartedActivity()).setup().get();
        Screens.settle(200);
        dragDown(plan.recyclerView, 0); // Crunches below Plank
        assertEquals("Plank 00:30", rows(plan.recyclerView).get(0));

        // After the drag the order is Plank, Crunches, Leg Raises, so child 2 is Leg Raises.
        click(plan.recyclerView.getChildAt(2).findViewById(R.id.btn_change)); // Leg Raises
        ShadowActivity.IntentForResult request = shadowOf(plan).getNextStartedActivityForResult();
        // The plan editor asks for the replacement with a result under request code 123, which is
        // fed back below.
        assertEquals(123, request.requestCode);
        ReplaceActivity replace = Robolectric.buildActivity(ReplaceActivity.class, request.intent).setup().get();
        Screens.settle(200);
        // The replace list shows the section's other exercises, without the one being replaced.
        assertEquals(Arrays.asList("Crunches x15", "Plank 00:30", "Russian Twist x20", "Flutter Kicks 00:30"),
                rows(replace.recyclerView));
        click(replace.recyclerView.getChildAt(2)); // Russian Twist
        click(openDialog(replace).getView().findViewById(R.id.btn_save));
        assertTrue(replace.isFinishing());
        // The replace screen's result code and intent are handed to the plan editor by hand before
        // it saves, since the activities here are only built, not launched by each other.
        shadowOf(plan).receiveResult(request.intent, shadowOf(replace).getResultCode(),
                shadowOf(replace).getResultIntent());
        click(plan.findViewById(R.id.btn_save));
        assertTrue(plan.isFinishing());

        // Leg Raises at index 2 became Russian Twist, which is why Russian Twist appears twice.
        List<String> expected = Arrays.asList("Plank 00:30", "Crunches x15", "Russian Twist x20",
                "Russian Twist x20", "Flutter Kicks 00:30");
        sectionScreen.pause().resume(); // back on the section screen
        Screens.settle(200);
        assertEquals(expected, rows(section.recyclerView));

        AppDatabase.getInstance().close(); // the app restarts
        // Clears the closed instance, so the screen built below cannot read the plan through it.
        AppDatabase.instance = null;
        SectionDetailActivity again = Robolectric.buildActivity(SectionDetailActivity.class, section.getIntent())
                .setup().get();
        Screens.settle(200);
        assertEquals(expected, rows(again.recyclerView));
    }

    @Test
    public void videoScreenOpensFromTheDialogAndSwitchesTabs() throws Exception {
        SectionDetailActivity section = sectionScreen.get();
        // The camera icon in the edit dialog opens VideoWorkoutActivity for Crunches.
        click(openEditDialog(section).getView().findViewById(R.id.img_cam));
        VideoWorkoutActivity video = Robolectric.buildActivity(VideoWorkoutActivity.class,
                shadowOf(section).getNextStartedActivity()).setup().get();
        Screens.settle(200);
        assertEquals("Crunches", video.tvTitleAnim.getText().toString());
        assertEquals("x15", video.tvCountAnim.getText().toString());
        // The animation tab shows first, and each tab shows its own content and hides the other's.
        assertTrue(video.contentAnimation.isShown() && !video.contentVideo.isShown());
        click(video.tabVideo);
        assertTrue(video.youTubePlayerView.isShown() && !video.contentAnimation.isShown());
        assertEquals("Crunches", video.tvTitleVideo.getText().toString());
        click(video.tabAnimation);
        assertTrue(video.contentAnimation.isShown() && !video.contentVideo.isShown());
    }

    /**
     * Clicking a row opens its edit dialog as a BaseDialogFragment in the activity's fragment
     * manager.
     */
    private static BaseDialogFragment openEditDialog(SectionDetailActivity section) throws Exception {
        click(section.recyclerView.getChildAt(0)); // Crunches
        return openDialog(section);
    }

    /**
     * Takes the first BaseDialogFragment among the activity's fragments. get() throws when no
     * dialog is showing, which fails the test.
     */
    private static BaseDialogFragment openDialog(FragmentActivity activity) {
        return (BaseDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseDialogFragment).findFirst().get();
    }

    /** Long press, held for ms, then released; returns the value shown. */
    private static int hold(View button, long ms) throws Exception {
        // performLongClick sends no touch events, so the release after the hold is a separate
        // ACTION_UP.
        button.performLongClick();
        idleFor(ms);
        button.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, 0));
        Screens.settle(200);
        // The value is read from the button's own window, the dialog, through its root view.
        View root = button.getRootView();
        return Integer.parseInt(((TextView) root.findViewById(R.id.txt_time)).getText().toString());
    }

    /** Drags row position by its move handle until it passes the next row. */
    private static void dragDown(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        View handle = row.findViewById(R.id.btn_move);
        // Centre of the move handle in list coordinates, taking the handle's offsets as relative
        // to the row.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        // Ten moves of 15 % of a row height each reach 1.5 rows down, with 20 ms of looper time
        // between moves. The release is at that same point.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y + row.getHeight() * 0.15f * step));
            idleFor(20);
        }
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.5f));
        idleFor(1000);
    }

    /** Title and number of each row, e.g. "Plank 00:30". */
    private static List<String> rows(RecyclerView list) {
        // Only attached children are read, so the result lists the rows laid out on screen rather
        // than the whole adapter.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txt_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txt_number)).getText());
        }
        return rows;
    }

    private static MotionEvent event(int action, float x, float y) {
        // Down time and event time are both the current uptime, which is enough for these single
        // events.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void click(View view) throws Exception {
        view.performClick();
        // Each click is followed by Screens.settle(200), so the next assertion sees the click's
        // effect.
        Screens.settle(200);
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs what becomes due, so long-press repeats
        // and delays happen without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
