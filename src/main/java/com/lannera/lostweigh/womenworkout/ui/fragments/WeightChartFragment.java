/*
 * Draws an MPAndroidChart line chart of the stored daily weights. bindViews sets up the axes and
 * the viewport once, around an empty data set. initViews subscribes to a Room query on day_history
 * that runs again whenever that table changes. Each result hides the loading text and goes to
 * WeightChartConsumer and WeightSummaryConsumer. A change of the saved unit redraws from
 * dayHistoryModels without a new query. The preference listener registered in initViews is removed
 * in onDestroyView.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

import app.base.BaseFragment;
import app.data.dao.DayHistoryDaoImpl;
import app.data.dao.DayHistoryListQueryOne;
import app.ui.fragments.callbacks.WeightChartConsumer;
import app.ui.fragments.callbacks.WeightSummaryConsumer;
import app.ui.fragments.chartformat.DateAxisFormatter;
import app.ui.fragments.chartformat.ValueAxisFormatter;
import app.util.AppSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of the weights stored per day, in kg or lb, and the change from the first to the
 * last. Redrawn when the day_history rows or the unit change.
 */
public class WeightChartFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    @BindView(R.id.test_chart)
    public LineChart chart;

    @BindView(R.id.sticky_label)
    public TextView sticky;

    @BindView(R.id.label_y)
    public TextView labelY;

    @BindView(R.id.txt_unit)
    public TextView txtUnit;

    @BindView(R.id.txt_loading)
    public TextView txtLoading;

    @BindView(R.id.txt_summary)
    public TextView tvSummary;

    public Drawable drawable;

    public List<DayHistoryModel> dayHistoryModels = new ArrayList<>();

    /**
     * 0 kg, 1 lb.
     */
    public int weightUnit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight_chart;
    }

    @Override
    public void bindViews(View view) {
        // Gives the chart an empty LineData first, which the consumers fill later.
        initLineData();

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(7, false);
        // The x range is fixed from 10000 to 25000, in steps of 1, with at most 7 labels.
        xAxis.setAxisMinimum(1000 * 10f);
        xAxis.setAxisMaximum(25000f);
        xAxis.setValueFormatter(new DateAxisFormatter(chart, sticky));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        chart.getAxisLeft().setValueFormatter(new ValueAxisFormatter());
        chart.getAxisLeft().setGridColor(getResources().getColor(R.color.text_gray_light));
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setEnabled(false);
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.getLegend().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        sticky.setTextSize(10f);
        // Shows seven x units at once. Moving the left edge to four before the day count leaves
        // that count near the middle. Example: a count of 12000 shows 11996 to 12003.
        chart.setVisibleXRange(7f, 7f);
        chart.moveViewToX(AppSettings.getDayCount() - 4L);
    }

    @Override
    public void initViews() {
        weightUnit = AppPreferences.getInstance().getUnitType();
        showUnit();
        // Paired with the unregister call in onDestroyView, so the listener does not outlive the
        // view.
        AppPreferences.getInstance().prefs.registerOnSharedPreferenceChangeListener(this);

        DayHistoryDaoImpl dao = (DayHistoryDaoImpl) AppDatabase.getInstance().dayHistoryDao();
        // Reads only rows that have a weight, ordered by id, so the list runs from the first entry
        // to the last.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM day_history WHERE weight > 0 ORDER BY id ASC", 0);
        // Room runs the query again on the io scheduler whenever day_history is written and
        // delivers each list on the main thread. The subscription is kept in disposables.
        disposables.add(RxRoom.createFlowable(dao.database, false, new String[]{"day_history"},
                new DayHistoryListQueryOne(dao, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    txtLoading.setVisibility(View.GONE);
                    new WeightChartConsumer(this).accept((List<DayHistoryModel>) list);
                    new WeightSummaryConsumer(this).accept(list);
                }));
    }

    /**
     * A new, empty line data set; WeightChartConsumer fills it.
     */
    public void initLineData() {
        LineDataSet set = new LineDataSet(new ArrayList<>(), getString(R.string.weight));
        set.setColor(getResources().getColor(R.color.colorAccent));
        chart.setData(new LineData(set));
    }

    public void showUnit() {
        // 0 shows kg; any other value shows lb.
        txtUnit.setText(weightUnit == 0 ? R.string.unit_kg : R.string.unit_lb);
        labelY.setText(weightUnit == 0 ? R.string.unit_kg : R.string.unit_lb);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Called for every key in the preferences, so anything other than a unit change is
        // ignored.
        if (AppPreferences.getInstance().getUnitType() == weightUnit) {
            return;
        }
        weightUnit = AppPreferences.getInstance().getUnitType();
        showUnit();
        // Redraws from a copy of dayHistoryModels, with no new query.
        List<DayHistoryModel> list = new ArrayList<>(dayHistoryModels);
        new WeightChartConsumer(this).accept(list);
        new WeightSummaryConsumer(this).accept(list);
    }

    public void onClickView(View view) {
        new WeightDialogFragment().show(getChildFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        AppPreferences.getInstance().prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }
}
