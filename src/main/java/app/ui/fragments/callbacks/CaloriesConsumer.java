/*
 * Writes each emitted calorie total to the fragment's tvSumCalories as a whole number in the
 * device locale.
 */
package app.ui.fragments.callbacks;

import com.lannera.lostweigh.womenworkout.ui.fragments.TotalFragment;

import io.reactivex.functions.Consumer;

import java.util.Locale;

public final class CaloriesConsumer implements Consumer<Float> {
    public final TotalFragment fragment;

    @Override
    public final void accept(Float calories) {
        // %.0f rounds half up, so 12.5 shows as "13".
        fragment.tvSumCalories.setText(String.format(Locale.getDefault(), "%.0f", calories));
    }

    public CaloriesConsumer(TotalFragment fragment) {
        this.fragment = fragment;
    }
}
