/*
 * Shows an emitted number of seconds in tvSumTimer as whole minutes.
 */
package app.ui.fragments.callbacks;

import com.lannera.lostweigh.womenworkout.ui.fragments.TotalFragment;

import io.reactivex.functions.Consumer;

import java.util.Locale;

public final class TimerConsumer implements Consumer<Integer> {
    public final TotalFragment fragment;

    @Override
    public final void accept(Integer seconds) {
        // Seconds shown as whole minutes.
        int minutes = seconds / 60;
        // Integer division drops the remainder, so 119 seconds show "1" and 59 show "0".
        fragment.tvSumTimer.setText(String.format(Locale.getDefault(), "%d", minutes));
    }

    public TimerConsumer(TotalFragment fragment) {
        this.fragment = fragment;
    }
}
