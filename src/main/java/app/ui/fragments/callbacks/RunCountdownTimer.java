/*
 * Countdown for the current exercise on the run screen. Each tick updates the seconds left, the
 * total elapsed time and the progress bar, and speaks voice cues. Finishing moves on through
 * nextExercise().
 */
package app.ui.fragments.callbacks;

import android.util.Log;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

import app.timer.TickTimer;
import app.util.AppSettings;

public class RunCountdownTimer
        extends TickTimer {

    public final RunFragment fragment;

    @Override
    public void onTick(long millisUntilFinished) {

        (this.fragment.txtTimerDown).setText(millisUntilFinished / 1000 + "\"");
        // Total time is the view model timer's milliseconds turned into seconds before formatting;
        // the progress bar then gets the seconds done, e.g. exercise time 30 with 12500 ms left
        // gives 30 - 12 = 18.
        fragment.txtTotalTimer.setText(AppSettings.formatTime(fragment.runViewModel.timer.getElapsedTime() / 1000));

        (fragment).progressRun.setProgress(
                (int) ((fragment).exercise.getTime() -
                        (millisUntilFinished / 1000)));
        // The ten-seconds cue plays only on a tick that reports exactly 10000 ms.
        if (millisUntilFinished == 10000L)

            (this.fragment).
                    speak(
                            (this.fragment.getResources()).
                                    getString(R.string.ten_seconds_left));

        // Ticks between 100 and 3100 ms are spoken as whole seconds, e.g. 3000 ms says "3".
        if (millisUntilFinished <= 3100 && millisUntilFinished > 100) {

            (this.fragment).
                    speak(
                            millisUntilFinished / 1000 + "");
        }
    }

    @Override
    public void onFinish() {

        String message = "timer " + (fragment).exerciseIndex + " finished";

        Log.e("status", message);

        (fragment).nextExercise();
    }

    public RunCountdownTimer(RunFragment fragment, long millis, long interval) {
        super(millis, interval);
        this.fragment = fragment;
    }
}
