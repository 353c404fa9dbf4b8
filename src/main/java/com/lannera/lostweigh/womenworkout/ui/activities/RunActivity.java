/*
 * Runs a workout session: the section and its workout list arrive as intent extras, a ViewPager
 * shows one workout per page, and a step progress bar fills as pages are selected. Control comes
 * from RunViewModel signals, each observed by its own observer object that receives this activity,
 * so those observers act through the public fields here. Text-to-speech and looping background
 * music are prepared in onCreate. The music pauses in onPause and restarts in onResume, and both
 * the speech engine and the player are released in onDestroy. EventBus registration spans onStart
 * to onStop, so stop_audio events arrive only between those calls.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.model.MessageEvent;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.adapters.IndicatorAdapter;
import com.lannera.lostweigh.womenworkout.ui.customviews.StepProgressBarView;
import com.lannera.lostweigh.womenworkout.ui.dialogs.QuitDialog;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.data.repository.ChallengeRepository;
import app.data.repository.WorkoutUserRepository;
import app.fit.core.main.ui.activity.FinishObserver;
import app.fit.core.main.ui.activity.InfoObserver;
import app.fit.core.main.ui.activity.PauseObserver;
import app.run.events.RunActivityQuitListener;
import app.run.events.RunStartObserver;
import app.run.events.SectionHistorySaver;
import app.fit.core.main.ui.activity.SkipObserver;
import app.fit.core.main.ui.activity.StartObserver;
import app.fit.core.main.ui.activity.StopObserver;
import app.fit.core.main.ui.activity.TitleObserver;
import app.fit.core.main.ui.activity.TtsEngineInitListener;
import app.fit.core.main.ui.activity.TtsInitListener;
import app.run.viewmodel.RunViewModel;
import app.workout.adapter.WorkoutPagerAdapter;
import app.base.BaseActivity;
import app.base.ViewModelFactory;
import app.util.AppSettings;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own page-change listener, so page selection updates the view model and the indicator
 * from one place.
 */
public class RunActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Used both as the pager's starting item and as the indicator's starting filled count, which
     * keeps the two in step on launch.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Filled from the EXTRA_WORKOUTS extra, and the same list instance is handed to the pager
     * adapter; it stays empty when the extra is absent.
     */
    public ArrayList<WorkoutUser> workouts;
    public RunViewModel viewModel;
    @BindView(R.id.step_progress)
    public StepProgressBarView stepProgress;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Read from EXTRA_SECTION; saveProgress uses its workout ids to reload the workouts before
     * saving history.
     */
    public SectionUser section;
    public TextToSpeech textToSpeech;
    public MediaPlayer backgroundMusic;
    /**
     * Reset to false here whenever an existing speech engine is shut down.
     */
    public boolean speaking = false;


    @Override
    public void onPageSelected(int position) {
        // The selected page index is pushed to the view model as the exercise count and used as
        // the indicator's filled count; selecting page 2 sets filledCount to 2.
        viewModel.exerciseCountLive.setValue(position);
        IndicatorAdapter indicatorAdapter = stepProgress.indicatorAdapter;
        indicatorAdapter.filledCount = position;
        // filledCount is a plain field, so the adapter must be told to redraw after it changes.
        indicatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {


    }


    @Override
    public void onBackPressed() {
        // Back does not finish directly: a quit dialog is shown, and its listener receives this
        // activity to decide what happens next.
        QuitDialog dialog = new QuitDialog(new RunActivityQuitListener(this));
        dialog.show(getSupportFragmentManager(), null);
    }

    @SuppressLint("CheckResult")
    public final void saveProgress(boolean isChallenge, boolean finishedAllWorkouts) {
        if (isChallenge && finishedAllWorkouts) {
            ChallengeDayUser challengeDayUser = getIntent().getParcelableExtra("EXTRA_CHALLEGEN");
            challengeDayUser.setState(2);
            ChallengeRepository.getInstance().updateChallengeUser(challengeDayUser).subscribe();
        }
        WorkoutUserRepository.getInstance()
                .getWorkoutUsersByIds(section.getWorkoutsId())
                .subscribe(new SectionHistorySaver(this, finishedAllWorkouts, isChallenge));
    }

    public final void playBackgroundMusic() {
        // Music plays only when the background audio preference is on. The player is created
        // lazily because onDestroy nulls it, and the isPlaying check avoids restarting a track
        // that is already running.
        if (AppPreferences.getInstance().isAudioBackground()) {
            if (backgroundMusic == null) {
                backgroundMusic = MediaPlayer.create(RunActivity.this, R.raw.play_background);
                backgroundMusic.setLooping(true);
            }
            if (!backgroundMusic.isPlaying()) {
                backgroundMusic.start();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run);
        // The binding is stored in the inherited unbinder field and must run before stepProgress
        // or viewPager are touched below.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // Keeps the screen from sleeping for as long as this window is shown during the session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(RunViewModel.class);
        if (!AppSettings.isAdsRemoved()) {
            getAdManager().initPopupInApp();
        }
        section = getIntent().getParcelableExtra("EXTRA_SECTION");
        workouts = new ArrayList<>();
        // A missing extra leaves the list empty, so the pager and the progress bar get zero steps.
        ArrayList<WorkoutUser> extraWorkouts = getIntent().getParcelableArrayListExtra("EXTRA_WORKOUTS");
        if (extraWorkouts != null) {
            workouts.addAll(extraWorkouts);
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            speaking = false;
        }

        // Uses the default engine when no preferred engine is stored, and otherwise that engine's
        // package. Any exception is swallowed, leaving textToSpeech as it was.
        try {
            if (AppPreferences.getInstance().getTtsEngine() == null) {
                textToSpeech = new TextToSpeech(this, new TtsInitListener(this));
            }
            else {
                textToSpeech = new TextToSpeech(this, new TtsEngineInitListener(this),
                        AppPreferences.getInstance().getTtsEngine().getPackageName());
            }
        }
        catch (
                Exception e) {
        }

        WorkoutPagerAdapter workoutPagerAdapter = new WorkoutPagerAdapter(getSupportFragmentManager(), workouts);
        viewPager.setAdapter(workoutPagerAdapter);
        // One page is kept alive on each side of the current page.
        viewPager.setOffscreenPageLimit(1);
        // The pager already sits at page 0, so selecting INITIAL_PAGE does not report a page
        // change; that is why the indicator is set by hand below.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(INITIAL_PAGE);
        // setup must run with the workout count before indicatorAdapter is read on the next line.
        stepProgress.setup(workouts.size());
        IndicatorAdapter indicatorAdapter = stepProgress.indicatorAdapter;
        indicatorAdapter.filledCount = INITIAL_PAGE;
        indicatorAdapter.notifyDataSetChanged();
        // The player is created even when background audio is off; playBackgroundMusic checks the
        // preference before starting it.
        backgroundMusic = MediaPlayer.create(this, R.raw.play_background);
        backgroundMusic.setLooping(true);
        // Each observer gets this activity and reacts to its signal using the fields above.
        viewModel.pauseSignal.observe(this, new PauseObserver(this));

        viewModel.startSignal.observe(this, new StartObserver(this));

        viewModel.resumeSignal.observe(this, new RunStartObserver(this));
        viewModel.skipSignal.observe(this, new SkipObserver(this));
        viewModel.stopSignal.observe(this, new StopObserver(this));
        viewModel.titleLive.observe(this, new TitleObserver(this));

        viewModel.finishSignal.observe(this, new FinishObserver(this));
        viewModel.infoEvent.observe(this, new InfoObserver(this));
    }

    /**
     * Counts calls to onResume; onResume and onPause push it into the view model.
     */
    public int resumeCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        getAdManager().reloadAds();
        // The first resume follows onCreate and is not reported
        if (resumeCount > 0) {
            // On the second resume the value written is 1, after one pause and return.
            viewModel.caloriesLive.setValue(resumeCount);
        }
        resumeCount++;
        Log.e("status", "resume");
        playBackgroundMusic();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so events are never delivered
        // to a stopped activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // Nulling after release lets playBackgroundMusic build a fresh player if it is called
        // again.
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the current resume count; the first pause after the first resume writes 1.
        viewModel.secondsLive.setValue(resumeCount);
        Log.e("status", "pause");
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the stop_audio key is handled, by stopping current speech on the main thread; other
        // keys are ignored.
        if (event.getKey().equals("stop_audio")) {
            textToSpeech.stop();
        }
    }
}
