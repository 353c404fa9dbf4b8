package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

import java.util.Objects;

public final class WeightDayLookupFunction implements g.a.y.h_2 {
    public final WeightDialogFragment dialog;

    public WeightDayLookupFunction(WeightDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object apply(Object it) {
        WeightDialogFragment dialog = this.dialog;
        // The input must be a Long epoch day. The cast throws on null or on any other boxed type.
        long ival = (long) it;
        Objects.requireNonNull(dialog);
        g.a.s result = g.a.s.c(dialog.findWeight(ival));
        return result;
    }
}
