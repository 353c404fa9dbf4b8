/*
 * Lets the user pick a day on a horizontal calendar and enter that day's weight, shown in kg or
 * lb. Loading starts from the calendar's selected day. onDaySelected queries the day_history row
 * whose id is that day's epoch day on an io thread. It hands the row or the failure to
 * WeightHistoryConsumer or WeightErrorConsumer on the main thread. The shown weight and the unit
 * flow through WeightUnitViewModel's weight and unitSystem LiveData and their observers.
 * onClicView reads the fields dayHistory, isNewRecord and unit to convert back to kg and then
 * insert or update the row.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.customviews.WeightUnitSwitchView;
import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

import app.base.BaseDialogFragment;
import app.calendar.CalendarDay;
import app.calendar.DayClickListener;
import app.callback.PositionListener;
import app.data.dao.DayHistoryDaoImpl;
import app.data.dao.DayHistoryListQueryFour;
import app.data.dao.DayHistorySingleQuery;
import app.data.repository.DayHistoryRepository;
import app.dialog.listeners.WeightErrorConsumer;
import app.dialog.listeners.WeightHistoryConsumer;
import app.dialog.listeners.WeightSaveConsumer;
import app.dialog.listeners.WeightTextObserver;
import app.dialog.listeners.WeightUnitObserver;
import app.viewmodel.stats.WeightUnitViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Weight of a day picked on the calendar, in kg or lb; save stores it in the day's day_history row
 * (kg) and as the current weight.
 */
public class WeightDialogFragment extends BaseDialogFragment implements DayClickListener, PositionListener {
    @BindView(R.id.calender)
    public HorizontalCalendarView calendarView;

    @BindView(R.id.edt_input)
    public EditText edtInput;

    @BindView(R.id.sw_unit)
    public WeightUnitSwitchView unitSwitchView;

    public WeightUnitViewModel viewModel;
    public DayHistoryModel dayHistory;
    public boolean isNewRecord;
    public int unit;
    public boolean unitChanged;

    public WeightDialogFragment() {
        this.showTitle = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_weight;
    }

    @Override
    public void initViews() {
        viewModel = new WeightUnitViewModel();
        // getValue is unboxed to int, so unitSystem must already hold a value when the view model
        // is created, or this line throws NullPointerException.
        unit = viewModel.unitSystem.getValue();
    }

    @Override
    public void setupListeners() {
        // Assigning the field is how this fragment receives the calendar's day callbacks.
        calendarView.listener = this;
        unitSwitchView.setListener(this);
    }

    @Override
    public void loadData() {
        // The first load uses whatever day the calendar has selected when the dialog opens.
        onDaySelected(calendarView.selectedDay);
    }

    @Override
    public void setupObservers() {
        viewModel.weight.observe(getViewLifecycleOwner(), new WeightTextObserver(this));
        viewModel.unitSystem.observe(getViewLifecycleOwner(), new WeightUnitObserver(this));
    }

    @Override
    public void onPositionSelected(int position) {
        // The switch only updates unitSystem; WeightUnitObserver picks the new unit up from there.
        viewModel.unitSystem.setValue(position);
    }

    /**
     * Loads the day's row; without one the day becomes a new record (WeightErrorConsumer).
     */
    @Override
    public void onDaySelected(CalendarDay calendarDay) {
        DayHistoryDaoImpl dao = (DayHistoryDaoImpl) AppDatabase.getInstance().dayHistoryDao();
        // acquire takes the SQL and the number of ? arguments, here one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM day_history WHERE id = ?", 1);
        // Rows are keyed by CalendarDay.toEpochDay, so a day's id is its count of days from the
        // epoch.
        query.bindLong(1, calendarDay.toEpochDay());
        // The query runs on Schedulers.io and the result arrives on the main thread because the
        // consumers are UI-side; keeping the Disposable in disposables lets the dialog cancel a
        // pending load.
        disposables.add(Single.fromCallable(new DayHistorySingleQuery(dao, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeightHistoryConsumer(this, calendarDay), new WeightErrorConsumer(this, calendarDay)));
    }

    @Override
    public void onDayClicked(CalendarDay calendarDay, int position) {
        // A click only changes the adapter's selected position; no query runs here.
        calendarView.adapter.selectPosition(position);
    }

    /**
     * The last weight stored on or before the day, else the current weight (kg). Runs off the main
     * thread.
     */
    public Float findWeight(long epochDay) {
        DayHistoryDaoImpl dao = (DayHistoryDaoImpl) AppDatabase.getInstance().dayHistoryDao();
        // weight > 0 skips days with no recorded weight, and ORDER BY id DESC LIMIT 1 picks the
        // closest day at or before the given one: with weights on days 10 and 14, asking for day
        // 12 returns day 10's weight.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM day_history WHERE weight > 0 AND id <= ? ORDER BY id DESC LIMIT 1", 1);
        query.bindLong(1, epochDay);
        // The query runs directly through call(), not through Rx, so the caller is blocked until
        // the rows return.
        List<DayHistoryModel> rows = (List<DayHistoryModel>) new DayHistoryListQueryFour(dao, query).call();
        return rows.isEmpty() ? AppPreferences.getInstance().getWeight() : rows.get(0).getWeight();
    }

    /**
     * Shows a weight given in kg in the chosen unit.
     */
    public void showWeight(float weight) {
        // Weights arrive in kg; with unit 1 a value of 60 kg becomes 132.2772 in the weight
        // LiveData.
        viewModel.weight.setValue(unit == 1 ? weight * 2.20462F : weight);
    }

    public void onClicView(View view) {
        // a lone "." counts as empty
        if (view.getId() == R.id.btn_save && edtInput.getText().toString().replace(".", "").length() > 0) {
            // Float.parseFloat still throws NumberFormatException on text such as "1.2.3", which
            // the empty check above lets through.
            float weight = Float.parseFloat(edtInput.getText().toString());
            if (unit == 1) {
                // Converting back to kg keeps every stored row in kg: 132.28 lb becomes about 60.0
                // kg.
                weight /= 2.20462F;
            }
            // For a day without a row, a new DayHistoryModel is built for the selected date;
            // otherwise the loaded row in dayHistory is changed in place.
            if (isNewRecord) {
                dayHistory = new DayHistoryModel(calendarView.selectedDay.date);
            }
            dayHistory.weight = weight;
            // isNewRecord chooses between insert and update, so it must match whether the day's
            // row already exists.
            Completable save = isNewRecord ? DayHistoryRepository.getInstance().insertDayHistory(dayHistory)
                    : DayHistoryRepository.getInstance().updateDayHistory(dayHistory);
            // not kept in disposables, which the dismiss below clears
            save.toSingleDefault(dayHistory).subscribe(WeightSaveConsumer.INSTANCE);
        }
        // The dialog closes on every click routed here, including a save with empty input, which
        // stores nothing.
        dismiss();
    }
}
