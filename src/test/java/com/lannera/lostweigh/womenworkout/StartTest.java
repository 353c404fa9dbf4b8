/*
 * Drives the app's start-up and main screen under Robolectric and checks both what is shown and
 * what is stored. Each test starts from Screens.freshApp(). It then launches the splash as the
 * launcher would, or opens MainActivity directly, and waits with Screens.settle before reading
 * anything. Screens are compared through texts(), so assertions match runs of adjacent visible
 * labels. Stored state is read from the preferences object and, through count(), from the app's
 * database with plain SQL.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.activities.GuideGoalActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.GuideReminderActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SettingGoalActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;
import com.lannera.lostweigh.womenworkout.ui.customviews.GroupSections;
import com.lannera.lostweigh.womenworkout.ui.dialogs.FirstDayOfWeekDialogFragment;
import com.lannera.lostweigh.womenworkout.ui.dialogs.WeeklyDialogFragment;

import app.data.dao.SectionUserDaoImpl;
import app.data.repository.SectionUserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Issue 4: the splash, the first run, the main screen and its Training and Workouts tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric's application; its shadow records which activities were started, and its package
     * gives the launch intent.
     */
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned in freshApp() after the reset, so each test reads the preferences AppPreferences
     * holds from then on.
     */
    SharedPreferences prefs;

    @Before
    public void freshApp() {
        Screens.freshApp();
        prefs = AppPreferences.getInstance().prefs;
    }

    /**
     * Uses the package's launcher intent, so the splash gets the intent a home-screen tap would
     * give it. Which screen follows is left to each test.
     */
    void launch() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Screens.settle(1000);
    }

    /** The launcher after the first run. */
    MainActivity main() throws InterruptedException {
        // Skips the splash and the guide. setup() runs the activity through create, start and
        // resume before the one-second settle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.startApp()).setup().get();
        Screens.settle(1000);
        return main;
    }

    /**
     * Depth-first walk that adds each visible TextView's text followed by '|'. It stops at any
     * view that is not VISIBLE, so text under a hidden parent is left out. Two visible labels
     * "Training" and "Workouts" give "Training|Workouts|".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        // The condition re-checks visibility and type on every pass, so a leaf or a hidden group
        // runs no iterations.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The goal screen's weekly dialog: the picker moved from 2 to value, then OK. */
    static void chooseWeekly(FragmentActivity goal, int value) throws InterruptedException {
        goal.findViewById(R.id.btn_weekly).performClick();
        Screens.settle(200);
        // The dialog is taken as fragment 0 of the manager, which holds only while no other
        // fragment is attached.
        WeeklyDialogFragment weekly = (WeeklyDialogFragment) goal.getSupportFragmentManager().getFragments().get(0);
        // Fires the picker's listener with old value 2, as a scroll would, instead of setting the
        // value. The value passed is an index: 4 later shows "5 days" and is stored as 5, and 0
        // shows "1 day".
        shadowOf(weekly.np).getOnValueChangeListener().onValueChange(weekly.np, 2, value);
        weekly.getView().findViewById(R.id.btn_ok).performClick();
        Screens.settle(200);
    }

    /**
     * Reads the first column of the first row as an int; COUNT(*) always yields exactly that one
     * row. Try-with-resources closes the cursor.
     */
    int count(String sql) {
        try (Cursor cursor = AppDatabase.getInstance().query(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void firstStartSeedsTheDataAndShowsTheGoalScreen() throws Exception {
        launch();
        Screens.settle(6000); // past the splash's progress
        // Peeked, not taken, so the intent stays queued for Screens.next. Comparing it with the
        // guide's own intent shows the guide was the screen started.
        Intent started = shadowOf(app).peekNextStartedActivity();
        GuideGoalActivity goal = Screens.next(GuideGoalActivity.class);
        assertEquals(goal.getIntent(), started);
        assertNull(shadowOf(app).getNextStartedActivity()); // no main screen over the guide
        assertTrue(texts(goal.getWindow().getDecorView()).contains("Workout days per week|3 days|First day of the week|Sunday|"));
        assertEquals(3, prefs.getInt("db_version", 0));
        assertEquals(40, count("SELECT COUNT(*) FROM section_user"));
        assertEquals(30, count("SELECT COUNT(*) FROM workout_user WHERE workoutUserId = id"));
        assertTrue(count("SELECT COUNT(*) FROM workout_user WHERE workoutUserId <> id") > 0); // challenge days' own copies
        assertEquals(28, count("SELECT COUNT(*) FROM challenge_user"));
        assertEquals(2, count("SELECT COUNT(*) FROM reminder WHERE isAdmin = 1 AND isEnable = 0"));
    }

    @Test
    public void savingTheGoalAndTheReminderReachesTheMainScreen() throws Exception {
        launch();
        GuideGoalActivity goal = Screens.next(GuideGoalActivity.class);
        chooseWeekly(goal, 4);
        // Taking fragment 0 again relies on the weekly dialog having gone after its OK.
        goal.findViewById(R.id.btn_first_day).performClick();
        Screens.settle(200);
        FirstDayOfWeekDialogFragment firstDay = (FirstDayOfWeekDialogFragment) goal.getSupportFragmentManager().getFragments().get(0);
        // Index 1 shows Monday and is saved as 2, and the untouched default Sunday is saved as 1.
        // So the stored first_day_of_week is the picker index plus one.
        shadowOf(firstDay.dayPicker).getOnValueChangeListener().onValueChange(firstDay.dayPicker, 0, 1);
        firstDay.getView().findViewById(R.id.btn_ok).performClick();
        Screens.settle(200);
        assertTrue(texts(goal.getWindow().getDecorView()).contains("5 days|First day of the week|Monday|"));
        // The preferences are checked without a settle, so the save must have written them by the
        // time performClick returns.
        goal.findViewById(R.id.btn_save).performClick();
        assertEquals(5, prefs.getInt("number_days_of_weekly", 0));
        assertEquals(2, prefs.getInt("first_day_of_week", 0));

        GuideReminderActivity reminder = Screens.next(GuideReminderActivity.class);
        reminder.npHours.setValue(7);
        reminder.npMins.setValue(30);
        reminder.findViewById(R.id.btn_save).performClick();
        Screens.settle(1000);
        assertEquals(1, count("SELECT COUNT(*) FROM reminder WHERE hours = 7 AND mins = 30 AND isEnable = 1"));
        // The trigger time is turned back into local hour and minute, so the check holds on any
        // date: 7 * 60 + 30 = 450 minutes after midnight.
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime);
        assertEquals(7 * 60 + 30, alarm.get(Calendar.HOUR_OF_DAY) * 60 + alarm.get(Calendar.MINUTE));
        assertNotNull(Screens.next(MainActivity.class));
        // Cleared once the guide is done; the later-start test sets it by hand instead.
        assertFalse(prefs.getBoolean("first_open", true));
    }

    @Test
    public void laterStartGoesFromTheSplashToTheMainScreen() throws Exception {
        launch();
        assertNotNull(Screens.next(GuideGoalActivity.class));
        // commit() writes synchronously, so the flag is stored before the second launch reads it.
        prefs.edit().putBoolean("first_open", false).commit();
        launch();
        // One second into the second splash, nothing may have been started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Polls every half second for at most 50 rounds, which is 25 s and covers the splash's 20
        // s. It stops as soon as an activity is queued.
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Screens.settle(500); // the splash's progress runs 5 to 20 s
        }
        MainActivity main = Screens.next(MainActivity.class);
        assertNotNull(main);
        assertTrue(texts(main.getWindow().getDecorView()).contains("Training|Workouts|Report|Settings|"));
    }

    @Test
    public void theFourTabsSwitch() throws Exception {
        MainActivity main = main();
        int[] tabs = {R.id.tab_workouts, R.id.tab_report, R.id.tab_settings, R.id.tab_training};
        // The order is Workouts, Report, Settings, then Training, so click i lands on page (i + 1)
        // % 4, giving 1, 2, 3, 0.
        for (int i = 0; i < 4; i++) {
            main.findViewById(tabs[i]).performClick();
            Screens.settle(200);
            assertEquals((i + 1) % 4, main.viewPager.getCurrentItem());
        }
        assertEquals(main.getResources().getColor(R.color.colorPrimary), main.getWindow().getStatusBarColor());
        // The pager is back on Training here. Browse in its section group switches to page 1 at
        // once, with no settle.
        main.findViewById(R.id.group_section).findViewById(R.id.btn_go).performClick(); // Browse
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void goalOfTheTotalsCardIsChangedAndSaved() throws Exception {
        main().findViewById(R.id.btn_goal).performClick();
        SettingGoalActivity goal = Screens.next(SettingGoalActivity.class);
        chooseWeekly(goal, 0);
        assertTrue(texts(goal.getWindow().getDecorView()).contains("1 day|"));
        goal.findViewById(R.id.btn_save).performClick();
        Screens.settle(200);
        assertEquals(1, prefs.getInt("number_days_of_weekly", 0));
        // The first day is saved even though it was not changed; it is the default 1 that the
        // screen shows as Sunday.
        assertEquals(1, prefs.getInt("first_day_of_week", 0));
        assertTrue(goal.isFinishing());
    }

    @Test
    public void trainingTabShowsTotalsChallengeAndFavourites() throws Exception {
        MainActivity main = main();
        // Reads section "1" straight from the DAO and saves a copy with the second argument true.
        // The test expects that copy to list Abs Beginner under Favorites.
        SectionUser abs = ((SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao()).findById("1");
        SectionUserRepository.getInstance().saveSectionUser(
                new SectionUser(abs.getId(), true, abs.getStatus(), abs.getUpdated(), abs.getWorkoutsId())).subscribe();
        Screens.settle(1000);
        String shown = texts(main.viewPager.getChildAt(0));
        // Nothing has been done yet, so the count is 0 against the default goal of 3.
        assertTrue(shown, shown.contains("Weekly goal|0|/3|"));
        assertTrue(shown, shown.contains("28-day challenge|A full-body workout every day for four weeks|GO|"));
        assertTrue(shown, shown.contains("Favorites|Browse|Abs Beginner|Beginner|5 workouts|"));
    }

    /** Taps the favorite toggle of a row of the first section list under the view. */
    static void toggleFavorite(View page, int row) throws InterruptedException {
        // The first GroupSections under the page is used. row indexes the list's laid-out
        // children, so only rows currently on screen can be tapped.
        RecyclerView list = Screens.find(page, GroupSections.class).findViewById(R.id.rv_list);
        list.getChildAt(row).findViewById(R.id.img_favorite).performClick();
        Screens.settle(500);
    }

    @Test
    public void markedSectionsAreListedInFavoritesAndKept() throws Exception {
        // The controller is kept so the same activity can be paused, stopped and resumed later in
        // the test.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, Screens.startApp()).setup();
        MainActivity main = screen.get();
        Screens.settle(1000);
        main.findViewById(R.id.tab_workouts).performClick();
        Screens.settle(1000);
        // Rows 0 and 1 of the Workouts page are Abs Beginner and Abs Intermediate, and they are
        // listed in that order under Favorites.
        toggleFavorite(main.viewPager.getChildAt(1), 0);
        toggleFavorite(main.viewPager.getChildAt(1), 1);
        main.findViewById(R.id.tab_training).performClick();
        Screens.settle(1000);
        assertTrue(texts(main.viewPager.getChildAt(0)).contains("Favorites|Browse|Abs Beginner|Beginner|5 workouts|Abs Intermediate|"));
        ((RecyclerView) main.findViewById(R.id.group_section).findViewById(R.id.rv_list)).getChildAt(0).performClick(); // a section opens
        // The same instance is stopped and resumed, which is what returning from the opened
        // section does to it.
        screen.pause().stop();
        screen.start().resume(); // and the main screen is back
        Screens.settle(1000);
        // Row 0 of the Training page's favorites is Abs Beginner, so this tap unmarks it.
        toggleFavorite(main.viewPager.getChildAt(0), 0);
        String shown = texts(main.viewPager.getChildAt(0));
        assertTrue(shown, shown.contains("Favorites|Browse|Abs Intermediate|") && !shown.contains("Abs Beginner"));
        Screens.freshApp(); // a restart
        // The check runs on a new MainActivity after the reset, so the marks must have been read
        // back from storage.
        shown = texts(main().viewPager.getChildAt(0));
        assertTrue(shown, shown.contains("Favorites|Browse|Abs Intermediate|") && !shown.contains("Abs Beginner"));
    }

    @Test
    public void workoutsTabListsTheSectionsAndRoutines() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tab_workouts).performClick();
        Screens.settle(1000);
        String shown = texts(main.viewPager);
        assertTrue(shown, shown.contains("Abs Beginner|Beginner|"));
        assertTrue(shown, shown.contains("Butt Advanced|Advanced|"));
        assertTrue(shown, shown.contains("Arm Workout|"));
        assertTrue(shown, shown.contains("Thigh Intermediate|Intermediate|"));
        assertTrue(shown, shown.contains("Morning Warm-up|"));
        assertTrue(shown, shown.contains("Evening Stretch|"));
    }

    @Test
    public void firstBackShowsTheRateDialog() throws Exception {
        MainActivity main = main();
        // The first back press shows the rate dialog instead of leaving the app.
        main.onBackPressed();
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.getCustomView().findViewById(R.id.btn_rate));
        rate.dismiss();
        main.onBackPressed(); // the second press shows the exit dialog
        // getLatestDialog now gives the new appcompat AlertDialog, not the dismissed
        // MaterialDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
