/*
 * Click handler that ends the run screen's current timer early by calling finish() on it.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import app.timer.TickTimer;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class TimerToggleClickListener implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void onClick(View it) {
        TickTimer timer = fragment.timer;

        // A null or stopped timer is left alone, so clicks after it ends do nothing.
        if (timer != null && timer.isRunning) {
            timer.finish();
        }
    }

    public TimerToggleClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
