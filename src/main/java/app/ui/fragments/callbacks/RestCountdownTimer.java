/*
 * Rest-period countdown for the run screen: each tick shows the whole seconds left and speaks the
 * last few, and finishing may mark the workout as complete.
 */
package app.ui.fragments.callbacks;

import android.util.Log;

import app.timer.TickTimer;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public class RestCountdownTimer extends TickTimer {
    public final RunFragment fragment;


    @Override
    public void onTick(long millisUntilFinished) {
        (this.fragment.txtTimerDownRest).setText(millisUntilFinished / 1000 + "");
        // Ticks between 100 and 3100 ms are spoken as whole seconds, e.g. 3000 ms says "3" and
        // 2000 ms says "2".
        if (millisUntilFinished <= 3100 && millisUntilFinished > 100) {
            (this.fragment).speak(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    public void onFinish() {
        String message = "rest " + this.fragment.exerciseIndex + " " + "finished";
        Log.e("status", message);
        // Completion is signalled only when exerciseIndex equals the count held in
        // exerciseCountLive.
        if ((fragment.runViewModel.exerciseCountLive.getValue()).intValue() == fragment.exerciseIndex)
            fragment.shareViewModel.completionEvent.setValue(Boolean.TRUE);
    }

    public RestCountdownTimer(RunFragment fragment, long millis, long interval) {
        super(millis, interval);
        this.fragment = fragment;
    }
}
