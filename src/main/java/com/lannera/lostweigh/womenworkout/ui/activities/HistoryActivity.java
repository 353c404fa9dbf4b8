/*
 * Shows workout history as a calendar plus a list of past sections. onCreate binds the views, sets
 * the toolbar up as an action bar with an up arrow, configures the calendar and attaches an
 * adapter over the sections list. It then opens two Room-backed Flowables. The first reads
 * section_history rows from the first recorded day onwards, maps them through
 * SectionHistoryDataMapper and hands them to HistoryListConsumer on the main thread. The second
 * reads day_history rows that have calories and hands them to HighlightDaysConsumer. Both
 * subscriptions go into the inherited disposables container.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppSettings;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.data.repository.SectionHistoryDataMapper;
import app.data.dao.DayHistoryDaoImpl;
import app.data.dao.DayHistoryListQueryTwo;
import app.data.dao.ChallengeDayDao;
import app.data.dao.SectionHistoryDaoImpl;
import app.data.dao.SectionHistoryListQuery;
import app.run.events.HighlightDaysConsumer;
import app.run.events.HistoryListConsumer;
import app.base.BaseActivity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.adapters.SectionHistoryAdapter;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    @BindView(R.id.toolBar)
    public Toolbar toolbar;

    @BindView(R.id.calendar_view)
    public CalendarView calendarView;

    @BindView(R.id.txt_date)
    public TextView tvDate;

    @BindView(R.id.txt_workout_count)
    public TextView tvWorkoutCount;

    @BindView(R.id.txt_total_timer)
    public TextView tvTotalTime;

    @BindView(R.id.txt_total_calories)
    public TextView tvCalories;

    /**
     * This list is given to the adapter in onCreate.
     */
    public ArrayList<SectionHistory> sections = new ArrayList<>();

    public SectionHistoryAdapter sectionAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The calendar's week start comes from the same preference that the goal screen saves.
        calendarView.setFirstDayOfWeek(AppPreferences.getInstance().getFirstDayOfWeek());
        calendarView.setSelectionType(3);
        calendarView.setCalendarOrientation(0);
        // update is called after the setters so that the calendar picks up the settings.
        calendarView.update();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sectionAdapter = new SectionHistoryAdapter(sections);
        recyclerView.setAdapter(sectionAdapter);

        // Sections are loaded from the start of the first listed day onwards.
        // Requires at least one day history. On an empty list, get(0) throws.
        Calendar first = AppSettings.getDayHistories().get(0).getCalendar();
        // Clearing the hour, minute and second sets the bound to the start of that day, not to the
        // time the entry was recorded.
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);

        ChallengeDayDao sectionHistoryDao = AppDatabase.getInstance().sectionHistoryDao();
        // This value is compared with section_history.id in the query, so the query treats ids as
        // millisecond timestamps.
        long time = first.getTime().getTime();
        SectionHistoryDaoImpl sectionHistoryDaoImpl = (SectionHistoryDaoImpl) sectionHistoryDao;
        // The query is acquired with one argument slot, which bindLong fills at the 1-based index
        // 1.
        RoomSQLiteQuery sectionQuery = RoomSQLiteQuery.acquire("SELECT * FROM section_history WHERE id >= ? ORDER BY id DESC", 1);
        sectionQuery.bindLong(1, time);
        // RxRoom runs the query again whenever the section_history table changes.
        // distinctUntilChanged drops a result that equals the previous one.
        Flowable sectionFlowable = RxRoom.createFlowable(sectionHistoryDaoImpl.database, false, new String[]{"section_history"},
                new SectionHistoryListQuery(sectionHistoryDaoImpl, sectionQuery)).distinctUntilChanged();
        // subscribeOn moves both the query and the flatMap mapping onto the io scheduler.
        // observeOn then delivers the results to the consumer on the main thread.
        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.disposables.Disposable disposable = sectionFlowable
                .subscribeOn(ioScheduler)
                .flatMap(SectionHistoryDataMapper.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HistoryListConsumer(this));
        disposables.add(disposable);

        // Days with burned calories are highlighted in the calendar.
        DayHistoryDaoImpl dayHistoryDaoImpl = (DayHistoryDaoImpl) AppDatabase.getInstance().dayHistoryDao();
        // This query has no bound arguments, so it is acquired with zero slots.
        RoomSQLiteQuery dayQuery = RoomSQLiteQuery.acquire("SELECT * FROM day_history WHERE calories > 0 ORDER BY id ASC", 0);
        // No distinctUntilChanged is applied here, so every change to day_history delivers the
        // list again.
        disposable = RxRoom.createFlowable(dayHistoryDaoImpl.database, false, new String[]{"day_history"},
                new DayHistoryListQueryTwo(dayHistoryDaoImpl, dayQuery))
                .subscribeOn(ioScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HighlightDaysConsumer(this));
        disposables.add(disposable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, including ids that the switch does not handle.
        return true;
    }
}
