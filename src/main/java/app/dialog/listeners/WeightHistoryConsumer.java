package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

import app.calendar.CalendarDay;

import io.reactivex.internal.functions.Functions;

public final class WeightHistoryConsumer implements g.a.y.g_2 {
    public final WeightDialogFragment dialog;
    public final CalendarDay provider;
    public WeightHistoryConsumer(WeightDialogFragment dialog, CalendarDay callback) {
        this.dialog = dialog;
        this.provider = callback;
    }

    @Override
    public final void accept(Object value) {
        WeightDialogFragment dialog = this.dialog;
        final CalendarDay day = this.provider;
        final DayHistoryModel it = (DayHistoryModel) value;
        // The loaded row is kept and isNewRecord is cleared, the reverse of what
        // WeightErrorConsumer does.
        dialog.isNewRecord = false;
        dialog.dayHistory = it;
        // Only a positive weight counts as stored, so 0 falls through to the lookup. That lookup
        // runs by epoch day, and its subscription is kept in disposables.
        if (it.getWeight() > 0.0F) {
            dialog.showWeight(it.getWeight());
        } else {
            // no weight stored for this day: look it up from the history instead
            g.a.w.b_2 sub =
            g.a.s.c(day.toEpochDay())
                    .b(new WeightDayLookupFunction(dialog))
                    .g(g.a.d0.a_2.c)
                    .d(g.a.v.a.a_2.a())
                    .e(weight -> dialog.showWeight((Float) weight), Functions.e);
            dialog.disposables.c(
                    sub
            );
        }
    }
}
