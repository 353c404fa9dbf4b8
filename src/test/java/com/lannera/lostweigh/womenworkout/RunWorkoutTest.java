/*
 * Runs a section's workout end to end on RunActivity: the ready countdown, timed exercises, rest
 * between them, pause and skipping. It also covers the result screen, the history and main screen
 * totals, quitting halfway, and the reminder offered on leaving. startRun writes a 5 s ready time
 * and a 20 s rest into the app's preferences before START is pressed. Every timer value asserted
 * here follows from those two numbers and the exercise lengths. Time moves only through the looper
 * helpers, pages are found by their exercise index, and stored results are checked in the day
 * history and reminder repositories.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.activities.HistoryActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.ResultActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.VideoWorkoutActivity;
import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.TotalFragment;

import app.data.repository.DayHistoryRepository;
import app.data.repository.ReminderRepository;
import app.shared.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Issue 8: a workout run from START on a section, its result, the history, quitting. */
@RunWith(RobolectricTestRunner.class)
public class RunWorkoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() {
        Screens.freshApp();
    }

    /** Launcher (guide done), Workouts tab, Abs Beginner (5 exercises), START; ready 5 s, rest 20 s. */
    private RunActivity startRun() throws Exception {
        // Written with commit before START, so the run reads 5 s and 20 s when it begins.
        app.getSharedPreferences("app_preferences", 0).edit()
                .putInt("countdown_time", 5).putInt("rest_set", 20).commit();
        Screens.firstSection().get().findViewById(R.id.btn_start).performClick();
        RunActivity run = Screens.next(RunActivity.class, 0);
        // Reports a successful engine start to the run's speech listener, so the run proceeds as
        // with a working engine. The spoken lines are read from the shadow later.
        shadowOf(run.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return run;
    }

    @Test
    public void exercisesRunWithRestBetweenAndPauseStopsTheTimers() throws Exception {
        RunActivity run = startRun();
        RunFragment first = page(run, 0);
        assertTrue(first.restLayout.isShown());
        assertEquals("Ready to go!", first.tvTakeARest.getText().toString());
        // The ready countdown starts at the 5 s set in startRun.
        assertEquals("5", first.txtTimerDownRest.getText().toString());

        idleFor(6000); // the ready countdown ends, the exercise starts
        assertTrue(first.runLayout.isShown() && !first.restLayout.isShown());
        assertEquals("Crunches", first.tvWorkoutName.getText().toString());
        // Crunches lasts 30 s, so 10 s in the counter shows 20" and the timer has 10 s elapsed.
        idleFor(10000);
        assertEquals("20\"", first.txtTimerDown.getText().toString());
        assertEquals(10, run.viewModel.timer.getElapsedTime() / 1000);

        // While paused, 5 s plus a trip to the background and back must leave both the counter and
        // the elapsed time at 10 s. The second click resumes.
        first.btnPause.performClick();
        idleFor(5000);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(run); // to the background and back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(run);
        idleFor(2000);
        assertEquals("20\"", first.txtTimerDown.getText().toString());
        assertEquals(10, run.viewModel.timer.getElapsedTime() / 1000);
        first.btnPause.performClick();
        idleFor(20000); // 19 ... 0, then the rest before the next exercise
        assertEquals(1, run.viewPager.getCurrentItem());
        RunFragment second = page(run, 1);
        assertTrue(second.restLayout.isShown());
        assertEquals("Take a rest", second.tvTakeARest.getText().toString());
        assertEquals("Plank", second.tvTitleNextWorkout.getText().toString());
        // The rest starts at the 20 s from startRun, and 21 s later Plank runs from its 30".
        assertEquals("20", second.txtTimerDownRest.getText().toString());
        idleFor(21000);
        assertTrue(second.runLayout.isShown());
        assertEquals("30\"", second.txtTimerDown.getText().toString());
        List<String> spoken = shadowOf(run.textToSpeech).getSpokenTextList();
        // containsAll only checks that these lines were spoken, in any order and among others.
        assertTrue(spoken.containsAll(Arrays.asList("Ten seconds left", "3", "2", "1", "Take a rest")));
    }

    @Test
    public void nextAndPreviousMoveBetweenExercises() throws Exception {
        RunActivity run = startRun();
        RunFragment first = page(run, 0);
        first.btnNextTakeARest.performClick(); // skips the ready countdown
        idleFor(5000);
        // 5 s into the 30 s exercise leaves 25".
        assertEquals("25\"", first.txtTimerDown.getText().toString());
        first.btnPrevRun.performClick(); // the exercise again
        // With 0 ms, the helper only runs pending tasks, which is enough for the restart to show
        // the full 30".
        idleFor(0);
        assertEquals("30\"", first.txtTimerDown.getText().toString());

        first.btnVideo.performClick(); // the exercise's info
        // The info screen gets the exercise as a WorkoutUser parcel under EXTRA_DATA.
        assertEquals("Crunches", ((WorkoutUser) Screens.next(VideoWorkoutActivity.class, 0).getIntent()
                .getParcelableExtra("EXTRA_DATA")).getData().title);
        first.btnNextRun.performClick();
        Screens.idle();
        assertEquals(1, run.viewPager.getCurrentItem());
        // Moving on to exercise 2 fills one step of the progress indicator.
        assertEquals(1, run.stepProgress.indicatorAdapter.filledCount);
        page(run, 1).btnPreTakeARest.performClick();
        Screens.idle();
        assertEquals(0, run.viewPager.getCurrentItem());
        // Going back shows the first page's ready countdown again, from 5.
        assertTrue(first.restLayout.isShown());
        assertEquals("5", first.txtTimerDownRest.getText().toString());
    }

    @Test
    public void lastExerciseLeadsToResultThenHistory() throws Exception {
        RunActivity run = startRun();
        // For each of the five exercises: skip the ready countdown, run 10 s, mark done. The idle
        // lets the pager move on before the next page is looked up.
        for (int i = 0; i < 5; i++) {
            RunFragment page = page(run, i);
            page.btnNextTakeARest.performClick();
            idleFor(10000);
            page.btnCheck.performClick(); // done
            Screens.idle();
        }
        ResultActivity result = Screens.next(ResultActivity.class, 0);
        // Calories: 2 x (3 + 4 + 3.5 + 3.5 + 4); 5 x 10 s of exercise.
        int time = result.getIntent().getIntExtra("EXTRA_TIME", 0);
        assertEquals(50, time, 2); // and the few ms each step of the test takes
        assertEquals("5", result.tvExercies.getText().toString());
        // 36 is 2 x 18 from the sum above. The result screen shows time as hours and minutes, so
        // about 50 s shows as 00:01.
        assertEquals("36", result.tvCalories.getText().toString());
        assertEquals("00:01", result.tvTimer.getText().toString());
        // The run's totals land in today's row, keyed by AppUtils.toDateKey.
        DayHistoryModel today = DayHistoryRepository.getInstance().getDayHistory(AppUtils.toDateKey(Calendar.getInstance()));
        assertEquals(36f, today.getCalories(), 0.01f);
        assertEquals(5, today.getExercises());

        result.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser, and the text to share is in the chooser's EXTRA_INTENT.
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I just finished a workout: 5 exercises, 36 kcal in 00:01.", shared.getStringExtra(Intent.EXTRA_TEXT));
        Screens.idle();
        result.findViewById(R.id.btn_close).performClick(); // no ad to show: straight on
        HistoryActivity history = Screens.next(HistoryActivity.class, 0);
        TextView row = (TextView) history.recyclerView.getChildAt(0).findViewById(R.id.txt_title);
        assertEquals("Abs Beginner", row.getText().toString());
        assertEquals("1 workouts", history.tvWorkoutCount.getText().toString());
        // History shows the same run time as minutes and seconds, e.g. 50 s as 00:50.
        assertEquals(String.format("00:%02d", time), history.tvTotalTime.getText().toString());
        assertEquals("36.00 kcal", history.tvCalories.getText().toString());
        // One highlighted day in the history calendar: today.
        assertEquals(1, history.calendarView.getHighlightDays().size());

        // A new main screen must count the run in its totals. TotalFragment is a child of one of
        // its fragments, hence the nested search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1000);
        Screens.idle();
        TotalFragment total = fragment(main, TotalFragment.class);
        assertEquals("1", total.tvNumWorkouts.getText().toString());
        assertEquals("36", total.tvSumCalories.getText().toString());
    }

    @Test
    public void quittingHalfwayStoresWhatWasDone() throws Exception {
        DayHistoryModel earlier = new DayHistoryModel(Calendar.getInstance()); // an earlier session today
        earlier.addCalories(10f);
        earlier.addExercise(2);
        DayHistoryRepository.getInstance().insertDayHistory(earlier).subscribe();
        // Stored before the run, so the run's results must be added into this same row.
        Screens.settle(300);
        RunActivity run = startRun();
        page(run, 0).btnNextTakeARest.performClick();
        // Lets Crunches run its full 30 s.
        idleFor(30000);
        page(run, 0).btnCheck.performClick(); // Crunches done, then 5 s of rest
        idleFor(5000);
        // Back on the rest page shows a fragment holding btn_quit, which is found by that view id
        // among the run's fragments.
        page(run, 1).btnBack.performClick();
        Screens.idle();
        run.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                && f.getView().findViewById(R.id.btn_quit) != null).findFirst().get()
                .getView().findViewById(R.id.btn_quit).performClick();
        Screens.idle();
        assertTrue(run.isFinishing());
        // Drains every recorded start, so none of them may be the result screen.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        }
        DayHistoryModel today = DayHistoryRepository.getInstance().getDayHistory(AppUtils.toDateKey(Calendar.getInstance()));
        // 16 is the earlier 10 plus 6 for Crunches, and 3 is 2 plus 1 exercise.
        assertEquals(16f, today.getCalories(), 0.01f); // added into today's row
        assertEquals(3, today.getExercises());
    }

    @Test
    public void remindMeLaterStoresReminderInHalfAnHourAndCloses() throws Exception {
        RunActivity run = startRun();
        run.onBackPressed();
        Screens.idle();
        // Taken right after back is pressed, so the stored reminder can be compared with it within
        // one minute.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 30);
        Fragment quit = run.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.btn_come_back) != null).findFirst().get();
        quit.getView().findViewById(R.id.btn_come_back).performClick();
        Screens.idle();
        assertTrue(run.isFinishing());
        List<Reminder> stored = new ArrayList<>();
        ReminderRepository.getInstance().getDisplayedReminders().subscribe(stored::addAll);
        Screens.idle();
        // Reminders flagged isAdmin are left out, so the first other one is the one just stored.
        Reminder reminder = stored.stream().filter(r -> !r.isAdmin).findFirst().get();
        // Compared as minutes of the day with one minute of tolerance, e.g. 14:05 is 845 and
        // matches a stored 846.
        assertEquals(later.get(Calendar.HOUR_OF_DAY) * 60 + later.get(Calendar.MINUTE), reminder.hours * 60 + reminder.mins, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // An alarm must also be scheduled within 60 s of the same time.
        assertTrue(alarms.getScheduledAlarms().stream().anyMatch(a -> Math.abs(a.triggerAtTime - later.getTimeInMillis()) < 60000));
    }

    @Test
    public void resultTimeCarriesMinutesIntoHours() {
        // 3570 s is 59 min 30 s, which the result screen rounds up to 60 minutes and shows as
        // 01:00.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class).putExtra("EXTRA_TIME", 3570)).setup().get();
        assertEquals("01:00", result.tvTimer.getText().toString());
    }

    @Test
    public void leavingTheRunShutsSpeechAndReleasesMusic() throws Exception {
        Screens.firstSection().get().findViewById(R.id.btn_start).performClick();
        // Built through its own controller so the test can drive pause, stop and destroy on the
        // run.
        ActivityController<RunActivity> controller = Robolectric.buildActivity(RunActivity.class,
                Screens.started(RunActivity.class)).setup();
        RunActivity run = controller.get();
        // Held before destroy so the player's shadow can still be checked after the activity is
        // gone.
        MediaPlayer music = run.backgroundMusic;
        controller.pause().stop().destroy();
        assertTrue(shadowOf(run.textToSpeech).isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    private static RunFragment page(RunActivity run, int index) {
        // Only the page with a view counts, so a page for that index kept without its view is
        // skipped.
        return run.getSupportFragmentManager().getFragments().stream().map(f -> (RunFragment) f)
                .filter(f -> f.exerciseIndex == index && f.getView() != null).findFirst().get();
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Looks one level into each fragment's children and returns null when none matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /** Lets ms of time pass, 100 ms at a time, so each tick posts the next one in time. */
    private static void idleFor(long ms) {
        // Runs what is already due before the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
        for (long passed = 0; passed < ms; passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void turnedResultScreenHoldsOneBmiPart() {
        // Built without extras. recreate stands in for turning the device, after which the manager
        // must hold exactly one fragment with id bmi.
        ActivityController<ResultActivity> result = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class)).setup();
        result.recreate();
        assertEquals(1, result.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.bmi).count());
    }
}
