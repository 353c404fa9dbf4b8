/*
 * Success handler for a day's history record. It marks the dialog as editing an existing record,
 * stores the record on the dialog and shows its weight. When the stored weight is not positive, it
 * falls back to WeightDayLookupFunction, which runs on the IO scheduler while the result is shown
 * on the main thread.
 */
package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

import app.calendar.CalendarDay;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class WeightHistoryConsumer implements Consumer {
    public final WeightDialogFragment dialog;
    public final CalendarDay day;
    public WeightHistoryConsumer(WeightDialogFragment dialog, CalendarDay day) {
        this.dialog = dialog;
        this.day = day;
    }

    @Override
    public final void accept(Object value) {
        final DayHistoryModel it = (DayHistoryModel) value;
        dialog.isNewRecord = false;
        dialog.dayHistory = it;
        // A weight of zero or below counts as missing, so a record saved without a weight still
        // triggers the lookup.
        if (it.getWeight() > 0.0F) {
            dialog.showWeight(it.getWeight());
        } else {
            // no weight stored for this day: look it up from the history instead
            Disposable sub =
            Single.just(day.toEpochDay())
                    .flatMap(new WeightDayLookupFunction(dialog))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(weight -> dialog.showWeight((Float) weight));
            dialog.disposables.add(
                    sub
            );
        }
    }
}
