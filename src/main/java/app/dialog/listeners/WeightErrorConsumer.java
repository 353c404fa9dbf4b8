/*
 * Error handler for loading a day's weight record. It marks the dialog as creating a new record,
 * then looks up a weight for that day on the IO scheduler and shows it on the main thread.
 */
package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

import app.calendar.CalendarDay;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class WeightErrorConsumer implements Consumer {
    public final WeightDialogFragment dialog;
    public final CalendarDay day;
    public WeightErrorConsumer(WeightDialogFragment dialog, CalendarDay day) {
        this.dialog = dialog;
        this.day = day;
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        dialog.isNewRecord = true;
        // The throwable is never read, so every kind of failure leads to the same fallback lookup.
        Disposable sub =
        Single.just(day.toEpochDay())
                .flatMap(new WeightLookupFunction(dialog))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weight -> dialog.showWeight((Float) weight));
        dialog.disposables.add(sub);
    }
}
