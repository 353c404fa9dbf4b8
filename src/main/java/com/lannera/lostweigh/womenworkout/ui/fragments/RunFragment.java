/*
 * Runs one exercise page of a workout run through a RunViewModel it shares with RunActivity and
 * every other page. When exerciseCountLive reports this page's index, the rest layout is shown
 * with a spoken prompt and two timers: a per-second countdown and a 100 ms progress timer. A true
 * completionEvent then switches the page to the exercise layout with its own countdown. Buttons
 * pause, skip or restart through the toggle, nextExercise and restartExercise, which report to the
 * activity through the start, pause, stop, skip and finish signals. timer and progressTimer are
 * the page's running state, and cancelTimers clears them before every new phase.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

import app.base.BaseFragment;
import app.base.ViewModelFactory;
import app.run.viewmodel.RunViewModel;
import app.timer.TickTimer;
import app.ui.fragments.callbacks.AudioBackgroundToggleListener;
import app.ui.fragments.callbacks.RestCountdownTimer;
import app.ui.fragments.callbacks.RestProgressTimer;
import app.ui.fragments.callbacks.RunCountdownTimer;
import app.ui.fragments.callbacks.RunHelpClickListener;
import app.ui.fragments.callbacks.RunInfoClickListener;
import app.ui.fragments.callbacks.RunNextClickListener;
import app.ui.fragments.callbacks.RunResetClickListener;
import app.ui.fragments.callbacks.RunRetryClickListener;
import app.ui.fragments.callbacks.RunStartClickListener;
import app.ui.fragments.callbacks.RunStringObserver;
import app.ui.fragments.callbacks.RunTipClickListener;
import app.ui.fragments.callbacks.SoundOptionClickListener;
import app.ui.fragments.callbacks.TimerToggleClickListener;
import app.ui.viewmodels.ChartViewModel;
import app.util.AppSettings;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

/**
 * One page of the run: the rest (the ready countdown before the first exercise) with the coming
 * exercise, then the exercise's own countdown. A page runs only while it is the run's current one.
 */
public class RunFragment extends BaseFragment {
    public View restLayout;
    public View runLayout;
    public TextView txtTotalTimer;
    public TextView txtTimerDownRest;
    public TextView txtTimerDown;
    public View numThree;
    public View numOne;
    public View numTwo;
    public View audioBackground;
    public AppCompatImageView btnPrevRun;
    public AppCompatImageView btnPreTakeARest;
    public AppCompatImageView btnNextRun;
    public AppCompatImageView btnNextTakeARest;
    public AppCompatImageView btnVideo;
    public AppCompatImageView btnBack;
    public AppCompatImageView btnAudioSetting;
    public AppCompatImageView btnPause;
    public AppCompatTextView tvTakeARest;
    public AppCompatTextView tvWorkoutCount;
    public AppCompatTextView tvAreadyToGo;
    public AppCompatTextView tvWorkoutName;
    public LinearLayout lnInforTime;
    public FrameLayout btnCheck;
    public ProgressBar progressRun;
    public ProgressBar progressRest;
    public TextView tvTitleNextWorkout;
    public ImageView thumbNext;
    public ImageView thumbRun;
    public View layoutVideo;
    public TextView tvTime;
    public TextView tvNum;
    public TextView tvTotal;

    public MediaPlayer mediaPlayer;
    public RunViewModel runViewModel;
    public ChartViewModel shareViewModel;
    public WorkoutUser exercise;
    public int exerciseIndex;
    // set by the pause button, so the screen coming back does not resume the user's pause
    public boolean pausedByUser;
    /**
     * Seconds: the countdown setting before the first exercise, the rest setting before the others.
     */
    public int restTime;
    /**
     * The countdown of the current phase. Pause and resume are gated on its state, and
     * progressTimer only follows it.
     */
    public TickTimer timer;
    /**
     * The rest bar's timer. It is null during the exercise, so there only the exercise timer is
     * paused.
     */
    public TickTimer progressTimer;

    public RunFragment() {
    }

    /**
     * The values go into a Bundle so that a page the system recreates through the empty
     * constructor still finds its exercise and index in initViews.
     */
    public RunFragment(WorkoutUser exercise, int exerciseIndex) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_DATA", exercise);
        args.putInt("EXTRA_INDEX", exerciseIndex);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_run;
    }

    @Override
    public void initViews() {
        RunActivity runActivity = (RunActivity) getActivity();
        exercise = getArguments().getParcelable("EXTRA_DATA");
        exerciseIndex = getArguments().getInt("EXTRA_INDEX");
        // Scoped to the activity, so every page and RunActivity see the same signals and live
        // values.
        runViewModel = new ViewModelProvider(runActivity, ViewModelFactory.getInstance()).get(RunViewModel.class);
        // Scoped to this page, so a completionEvent starts only this page's exercise.
        shareViewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(ChartViewModel.class);
        mediaPlayer = runActivity.backgroundMusic;
        // Example: page 0 with a countdown setting of 15 rests 15 s, while page 2 uses the rest
        // setting instead.
        restTime = exerciseIndex == 0 ? AppPreferences.getInstance().getCountdownTime() : AppPreferences.getInstance().getRestTime();

        String title = exercise.getData().getTitleDisplay();
        tvWorkoutName.setText(title);
        tvTitleNextWorkout.setText(title);
        tvWorkoutCount.setText(exercise.getTimeCountString());
        tvTakeARest.setText(exerciseIndex == 0 ? R.string.ready_to_go : R.string.take_a_rest);
        tvNum.setText(String.valueOf(exerciseIndex + 1));
        tvTotal.setText(String.valueOf(runActivity.workouts.size()));
        AppSettings.loadImage(getContext(), AppSettings.toAnimPath(exercise.getData().getAnim()), thumbRun);
        AppSettings.loadImage(getContext(), AppSettings.toAnimPath(exercise.getData().getAnim()), thumbNext);
        progressRun.setMax(exercise.getTime());
        // The rest bar counts milliseconds. A 10 s rest gives a max of 10000, which the 100 ms
        // progress timer fills in 100 steps.
        progressRest.setMax(restTime * 1000);

        btnNextRun.setOnClickListener(new RunNextClickListener(this));
        btnNextTakeARest.setOnClickListener(new RunStartClickListener(this));
        btnPrevRun.setOnClickListener(new RunRetryClickListener(this));
        btnPreTakeARest.setOnClickListener(new RunResetClickListener(this));
        btnCheck.setOnClickListener(new TimerToggleClickListener(this));
        btnVideo.setOnClickListener(new RunInfoClickListener(this));
        thumbRun.setOnClickListener(new RunHelpClickListener(this));
        tvWorkoutName.setOnClickListener(new RunTipClickListener(this));
        btnAudioSetting.setOnClickListener(new SoundOptionClickListener(this));
        audioBackground.setOnClickListener(new AudioBackgroundToggleListener(this));
        btnBack.setOnClickListener(v -> runActivity.onBackPressed());
        btnPause.setOnClickListener(v -> {
            // Works from the timer's state. A running timer is paused and flagged as the user's
            // pause; a paused one resumes and the flag is cleared.
            pausedByUser = timer == null || !timer.isPausedNow();
            if (pausedByUser) pauseTimers();
            else resumeTimers();
        });

        // Every page observes the same index. Only the matching page starts and the others stop
        // their timers, so one page runs at a time.
        runViewModel.exerciseCountLive.observe(getViewLifecycleOwner(), index -> {
            if (index == exerciseIndex) startRest();
            else cancelTimers();
        });
        // The activity's pause and resume reports.
        runViewModel.secondsLive.observe(getViewLifecycleOwner(), count -> pauseTimers());
        runViewModel.caloriesLive.observe(getViewLifecycleOwner(), count -> {
            // A resume report from the activity is ignored while the user's own pause holds.
            if (!pausedByUser) resumeTimers();
        });
        shareViewModel.completionEvent.observe(getViewLifecycleOwner(), finished -> {
            if (finished) {
                // Reset before starting, because LiveData hands its last value to a new observer.
                // A true value left in place would start the exercise again when the view is
                // recreated.
                shareViewModel.completionEvent.setValue(false);
                startExercise();
            }
        });
    }

    public void startRest() {
        // Old timers are stopped first, so two countdowns never tick into the same views.
        cancelTimers();
        restLayout.setVisibility(View.VISIBLE);
        runLayout.setVisibility(View.INVISIBLE);
        speak(tvTakeARest.getText().toString());
        // Speaks the exercise title two seconds after the rest prompt. The subscription is kept in
        // disposables with the fragment's other subscriptions.
        disposables.add(Flowable.timer(2, TimeUnit.SECONDS).subscribe(new RunStringObserver(this, exercise.getData().getTitleDisplay())));
        // Example: a restTime of 10 gives ten 1 s ticks, while the progress timer ticks every 100
        // ms to move the bar.
        timer = new RestCountdownTimer(this, restTime * 1000L, 1000);
        progressTimer = new RestProgressTimer(this, restTime * 1000L, 100);
        timer.start();
        progressTimer.start();
    }

    public void startExercise() {
        cancelTimers();
        // GONE here but INVISIBLE in startRest. nextExercise and restartExercise only test
        // restLayout for VISIBLE to tell which phase is on.
        restLayout.setVisibility(View.GONE);
        runLayout.setVisibility(View.VISIBLE);
        runViewModel.startSignal.setValue(null);
        // The exercise phase has no progress bar timer, so pause and resume touch the exercise
        // timer alone.
        progressTimer = null;
        timer = new RunCountdownTimer(this, exercise.getTime() * 1000L, 1000);
        timer.start();
    }

    /**
     * From the rest, starts the exercise; from the exercise, goes on to the next one, or ends the
     * run after the last.
     */
    public void nextExercise() {
        if (restLayout.getVisibility() == View.VISIBLE) {
            startExercise();
            return;
        }
        cancelTimers();
        // stopSignal always goes out before finish or skip. Example: with 5 workouts, index 4
        // sends finishSignal and index 2 sends skipSignal.
        runViewModel.stopSignal.setValue(null);
        if (exerciseIndex == ((RunActivity) getActivity()).workouts.size() - 1) {
            runViewModel.finishSignal.setValue(null);
        } else {
            runViewModel.skipSignal.setValue(null);
        }
    }

    /**
     * From the exercise, starts it again; from the rest, goes back to the previous exercise.
     */
    public void restartExercise() {
        // Sent on every path, including from the rest.
        runViewModel.stopSignal.setValue(null);
        if (restLayout.getVisibility() != View.VISIBLE) {
            startExercise();
        } else if (exerciseIndex > 0) {
            // Timers are stopped before the pager moves back one page.
            cancelTimers();
            ((RunActivity) getActivity()).viewPager.setCurrentItem(exerciseIndex - 1);
        } else {
            // The first page has no earlier exercise, so its countdown starts over.
            startRest();
        }
    }

    public void pauseTimers() {
        // Returns unless a timer is running and not already paused, so repeated pause reports send
        // pauseSignal only once.
        if (timer == null || !timer.isRunning || timer.isPausedNow()) return;
        timer.pause();
        // Removes queued messages whose what is 1 from the timer's handler, so a tick already
        // posted is not delivered after the pause.
        timer.handler.removeMessages(1);
        if (progressTimer != null) {
            progressTimer.pause();
            progressTimer.handler.removeMessages(1);
        }
        runViewModel.pauseSignal.setValue(null);
    }

    public void resumeTimers() {
        // Only a running timer that is paused resumes. startSignal then tells the activity the run
        // goes on.
        if (timer == null || !timer.isRunning || !timer.isPausedNow()) return;
        timer.resume();
        if (progressTimer != null) progressTimer.resume();
        runViewModel.startSignal.setValue(null);
    }

    public void cancelTimers() {
        // Clears the user's pause so that the next phase or page resumes on the activity's
        // reports.
        pausedByUser = false;
        if (timer != null) timer.cancel();
        if (progressTimer != null) progressTimer.cancel();
    }

    /**
     * Spoken by the activity's text to speech, through the run's title.
     */
    public void speak(String text) {
        runViewModel.titleLive.setValue(text);
    }

    @Override
    public void onDestroyView() {
        // Stops both timers so that no tick reaches the views after they are destroyed.
        cancelTimers();
        super.onDestroyView();
    }
}
