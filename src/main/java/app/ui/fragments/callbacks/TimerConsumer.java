package app.ui.fragments.callbacks;

import com.lannera.lostweigh.womenworkout.ui.fragments.TotalFragment;

import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.Objects;

public final class TimerConsumer implements Consumer<Integer> {
    public final TotalFragment fragment;

    @Override
    public final void accept(Integer integer) {
        Objects.requireNonNull(fragment);
        // Seconds shown as whole minutes.
        int minutes = integer / 60;
        fragment.tvSumTimer.setText(String.format(Locale.getDefault(), "%d", minutes));
    }

    public TimerConsumer(TotalFragment fragment) {
        this.fragment = fragment;
    }
}
