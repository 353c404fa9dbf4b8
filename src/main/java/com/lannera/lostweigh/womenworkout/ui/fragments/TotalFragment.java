/*
 * Shows workout totals: the weekly day target in tvTotalDays, plus a live row count, summed
 * calories and summed totalTime read from the section_history table. loadData opens four reactive
 * subscriptions, one for day histories and three Room queries, and hands each to a consumer that
 * receives this fragment. Every subscription goes into the inherited disposables. Taps on the week
 * view, the goal button and the pro icon open other activities.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.activities.HistoryActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.PremiumActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SettingGoalActivity;
import com.lannera.lostweigh.womenworkout.ui.customviews.CurrentWeekView;

import app.data.dao.NullableFloatQueryCallable;
import app.data.dao.NullableIntQueryCallable;
import app.data.dao.SectionHistoryDaoImpl;
import app.data.dao.TotalTimeQueryCallable;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.data.repository.DayHistoryRepository;
import app.base.BaseFragment;
import app.ui.fragments.callbacks.CaloriesConsumer;
import app.ui.fragments.callbacks.DayCountConsumer;
import app.ui.fragments.callbacks.TimerConsumer;
import app.ui.fragments.callbacks.WorkoutCountConsumer;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class TotalFragment extends BaseFragment {

    @BindView(R.id.txt_total_days)
    public TextView tvTotalDays;

    @BindView(R.id.txt_current_day)
    public TextView tvCurrentDay;

    @BindView(R.id.txt_num_workouts)
    public TextView tvNumWorkouts;

    @BindView(R.id.txt_sum_calories)
    public TextView tvSumCalories;

    @BindView(R.id.txt_sum_timer)
    public TextView tvSumTimer;

    @BindView(R.id.current_week_view)
    public CurrentWeekView currentWeekView;

    @BindView(R.id.btn_goal)
    public View btnGoal;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindViews(View view) {
        // Formats with Locale.US so the digits stay ASCII; a target of 5 days shows as "/5".
        tvTotalDays.setText(String.format(Locale.US, "/%d", AppPreferences.getInstance().getNumberDaysOfWeekly()));
    }

    @Override
    public void loadData() {
        Disposable disposable;

        // Subscribes without setting a scheduler, so it runs on whatever thread
        // observeDayHistories emits on.
        disposable = DayHistoryRepository.getInstance().observeDayHistories().subscribe(new DayCountConsumer(this));
        disposables.add(disposable);
        // lastDisposable is overwritten by each subscription below, so after loadData it refers to
        // the time-sum subscription.
        lastDisposable = disposable;

        SectionHistoryDaoImpl countDao = (SectionHistoryDaoImpl) AppDatabase.getInstance().sectionHistoryDao();
        // Zero bound arguments. COUNT never returns NULL, so an empty table yields 0.
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM section_history", 0);
        // Naming section_history as the observed table makes Room re-run the callable each time
        // that table is invalidated, so the count follows inserts and deletes. The false argument
        // means the query is not wrapped in a transaction.
        Flowable<Integer> sectionCount = RxRoom.createFlowable(countDao.database, false,
                new String[]{"section_history"}, new NullableIntQueryCallable(countDao, countQuery));
        Scheduler io = Schedulers.io();
        // The query runs on the io scheduler and results come back on the main thread, where the
        // consumer can touch the TextViews.
        disposable = sectionCount.subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkoutCountConsumer(this));
        disposables.add(disposable);
        lastDisposable = disposable;

        // Each query gets its own DAO reference and RoomSQLiteQuery; the cast reaches the DAO's
        // database field, which RxRoom needs.
        SectionHistoryDaoImpl caloriesDao = (SectionHistoryDaoImpl) AppDatabase.getInstance().sectionHistoryDao();
        // SUM over an empty table gives SQL NULL, not 0. That null reaches NullableFloatQueryCallable.
        RoomSQLiteQuery caloriesQuery = RoomSQLiteQuery.acquire("SELECT SUM(calories) FROM section_history", 0);
        disposable = RxRoom.createFlowable(caloriesDao.database, false, new String[]{"section_history"},
                        new NullableFloatQueryCallable(caloriesDao, caloriesQuery))
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaloriesConsumer(this));
        disposables.add(disposable);
        lastDisposable = disposable;

        SectionHistoryDaoImpl timeDao = (SectionHistoryDaoImpl) AppDatabase.getInstance().sectionHistoryDao();
        RoomSQLiteQuery timeQuery = RoomSQLiteQuery.acquire("SELECT SUM(totalTime) FROM section_history", 0);
        disposable = RxRoom.createFlowable(timeDao.database, false, new String[]{"section_history"},
                        new TotalTimeQueryCallable(timeDao, timeQuery))
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerConsumer(this));
        disposables.add(disposable);
        lastDisposable = disposable;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh day-history subscription is taken on each resume and kept in disposables like
        // the ones from loadData.
        Disposable disposable = DayHistoryRepository.getInstance().observeDayHistories().subscribe(new DayCountConsumer(this));
        disposables.add(disposable);
        lastDisposable = disposable;

        // The guard covers resumes where the view binding has not yet set the field, or has
        // already reset it to null in unbind.
        if (tvTotalDays != null) {
            tvTotalDays.setText(String.format(Locale.US, "/%d", AppPreferences.getInstance().getNumberDaysOfWeekly()));
        }
    }

    @OnClick({R.id.current_week_view, R.id.btn_goal, R.id.iv_pro})
    public void onClickView(View v) {
        Intent intent;
        // current_week_view and btn_goal pick an intent and fall through to the shared start
        // below. iv_pro starts its activity itself and returns, and any other id does nothing.
        switch (v.getId()) {
            case R.id.current_week_view:
                intent = new Intent(getContext(), HistoryActivity.class);
                break;
            case R.id.btn_goal:
                intent = new Intent(getContext(), SettingGoalActivity.class);
                break;
            case R.id.iv_pro:
                // The analytics event is logged only when activity is set, but the premium screen
                // opens either way.
                if (activity != null) {
                    activity.analytics.logEvent("EVENT_PRO_SCREEN_TOTAL", new Bundle());
                }
                getActivity().startActivity(new Intent(getActivity(), PremiumActivity.class));
                return;
            default:
                return;
        }
        getActivity().startActivity(intent);
        // Passing 0, 0 turns off the enter and exit animations, and only for the history and goal
        // screens.
        getActivity().overridePendingTransition(0, 0);
    }
}
