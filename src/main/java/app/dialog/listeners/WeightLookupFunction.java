/*
 * Does the same mapping as the day lookup: it turns an epoch-day long into a Single holding the
 * dialog's findWeight result. WeightErrorConsumer uses it inside flatMap.
 */
package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class WeightLookupFunction implements Function {
    public final WeightDialogFragment dialog;

    public WeightLookupFunction(WeightDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object apply(Object it) {
        long epochDay = (long) it;
        Single result = Single.just(dialog.findWeight(epochDay));
        return result;
    }
}
