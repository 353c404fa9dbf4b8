package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

import app.calendar.CalendarDay;

import io.reactivex.internal.functions.Functions;

public final class WeightErrorConsumer implements g.a.y.g_2 {
    public final WeightDialogFragment dialog;
    public final CalendarDay provider;
    public WeightErrorConsumer(WeightDialogFragment dialog, CalendarDay callback) {
        this.dialog = dialog;
        this.provider = callback;
    }

    @Override
    public final void accept(Object value) {
        WeightDialogFragment dialog = this.dialog;
        final CalendarDay day = this.provider;
        Throwable error = (Throwable) value;
        // Any error is handled the same way: the day is marked as a new record.
        // WeightHistoryConsumer sets the opposite on success.
        dialog.isNewRecord = true;
        // The weight for this day is looked up by epoch day through WeightLookupFunction and then
        // shown. The subscription is kept in disposables.
        g.a.w.b_2 sub =
        g.a.s.c(day.toEpochDay())
                .b(new WeightLookupFunction(dialog))
                .g(g.a.d0.a_2.c)
                .d(g.a.v.a.a_2.a())
                .e(weight -> dialog.showWeight((Float) weight), Functions.e);
        dialog.disposables.c(sub);
    }
}
