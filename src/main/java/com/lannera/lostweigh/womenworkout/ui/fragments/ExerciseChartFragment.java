/*
 * Shows day_history rows with exercises above zero in a horizontally scrolling bar chart.
 * initViews opens a Room flowable for those rows and passes each list it emits to
 * ExerciseChartConsumer, which receives this fragment. bindViews sets up an empty data set, the
 * axes, a fixed seven-unit window and the start position. The subscription goes into both
 * disposables and the disposable field.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import butterknife.BindView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import app.base.BaseFragment;
import app.data.dao.DayHistoryDaoImpl;
import app.data.dao.DayHistoryListQueryThree;
import app.ui.fragments.callbacks.ExerciseChartConsumer;
import app.ui.fragments.chartformat.DateAxisFormatter;
import app.ui.fragments.chartformat.ValueAxisFormatter;
import app.util.AppSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ExerciseChartFragment extends BaseFragment {
    @BindView(R.id.test_chart)
    public BarChart chart;

    @BindView(R.id.sticky_label)
    public TextView sticky;

    @BindView(R.id.label_y)
    public TextView labelY;

    /**
     * List of row models, initially empty.
     */
    public ArrayList<DayHistoryModel> dayHistory = new ArrayList<DayHistoryModel>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercise_chart;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // The cast to DayHistoryDaoImpl exposes its database field, which the flowable needs.
        DayHistoryDaoImpl dao = (DayHistoryDaoImpl) AppDatabase.getInstance().dayHistoryDao();
        // The query has no bind arguments, hence the count 0. Rows reach the consumer in ascending
        // id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM day_history WHERE exercises > 0 ORDER BY id ASC", 0);
        // Because the flowable watches day_history, Room runs the query again and emits whenever
        // that table changes. The work runs on io, and results are delivered on the main thread so
        // views can be updated.
        Disposable subscription = RxRoom.createFlowable(dao.database, false, new String[]{"day_history"},
                new DayHistoryListQueryThree(dao, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExerciseChartConsumer(this));

        // Stored in disposables so it is disposed with them, and also kept in the disposable
        // field.
        disposables.add(subscription);
        disposable = subscription;
    }

    @Override
    public void bindViews(View view) {
        // The data set starts with no entries, so the chart shows nothing until bars are added.
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        BarDataSet set1 = new BarDataSet(values, "date");
        set1.setBarBorderWidth(0f);
        set1.setValueTextColor(getResources().getColor(R.color.colorAccent));
        set1.setValueTextSize(10f);
        int color = getResources().getColor(R.color.colorAccent);
        set1.setColor(color);

        BarData data = new BarData(set1);
        data.setDrawValues(true);
        // With an x granularity of 1, a width of 0.6 leaves a gap of 0.4 between bars.
        data.setBarWidth(0.6f);
        chart.setData(data);


        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        // Up to seven labels, not forced, to match the seven-unit visible window.
        xAxis.setLabelCount(7, false);

        // The x axis is fixed to 10000 to 25000, so entries outside that range don't show.
        // DateAxisFormatter formats these x values and is also given the sticky text view.
        xAxis.setAxisMinimum(1000 * 10f);
        xAxis.setAxisMaximum(25000f);

        xAxis.setValueFormatter(new DateAxisFormatter(chart, sticky));


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        setupLeftAxis();


        chart.setPadding(0, 0, 0, 0);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        sticky.setTextSize(10f);

        // The window is always seven x units wide. Zoom and scaling are disabled above, so it
        // cannot change.
        chart.setVisibleXRange(7f, 7f);

        //set the right axis not enable
        YAxis right = chart.getAxisRight();
        right.setEnabled(false);

        Description description = new Description();
        description.setText("");
        chart.setDescription(description);

        chart.getLegend().setEnabled(false);

        chart.invalidate();

        // Scrolls so the left edge is four units before the day count. For example, a day count of
        // 12000 shows 11996 to 12003.
        chart.moveViewToX(AppSettings.getDayCount() - 4L);
    }


    /**
     * Left axis runs from 0 to 530 with steps of 100, giving labels 0 to 500 plus headroom. It
     * draws grid lines and no axis line.
     */
    public final void setupLeftAxis() {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum(530f);
        leftAxis.setGranularity(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(10f);
        leftAxis.setValueFormatter(new ValueAxisFormatter());
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(getResources().getColor(R.color.text_gray_light));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);

    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void loadData() {
    }

}
