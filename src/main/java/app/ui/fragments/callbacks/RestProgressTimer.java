/*
 * Advances the run screen's rest progress bar on every tick; finishing does nothing.
 */
package app.ui.fragments.callbacks;

import app.timer.TickTimer;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public class RestProgressTimer extends TickTimer {

    public final RunFragment fragment;

    @Override
    public void onTick(long millisUntilFinished) {
        // Progress is the elapsed rest in milliseconds, e.g. restTime 20 with 15000 ms left gives
        // 5000; any exception is printed and swallowed so a tick never throws.
        try {
            (fragment.progressRest).setProgress(
                    (int)
                            (fragment.restTime * 1000 - millisUntilFinished));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFinish() {

    }

    public RestProgressTimer(RunFragment fragment, long millis, long interval) {
        super(millis, interval);
        this.fragment = fragment;
    }
}
