/*
 * Receives a list of day-history records from an RxJava stream and redraws the calories bar chart
 * of the fragment it holds. The records are copied into the fragment's dayHistory list and turned
 * into one bar per day. Those bars then replace the values of the chart's first data set in place.
 */
package app.ui.fragments.callbacks;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.fragments.CaloriesChartFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class CaloriesChartConsumer
        implements Consumer {
    public final CaloriesChartFragment fragment;

    @Override
    public final void
    accept(Object value) {
        List dayHistories = (List) value;

        // A null or empty list leaves both dayHistory and the chart as they were.
        if (dayHistories == null || dayHistories.size() <= 0) return;

        fragment.dayHistory.clear();
        fragment.dayHistory.addAll(dayHistories);

        ArrayList values = new ArrayList();

        for (DayHistoryModel dayHistoryModel : (List<DayHistoryModel>) dayHistories) {
            // Each record becomes a bar at x = its day count with height = its calories, e.g. day
            // 3 with 250 calories gives BarEntry(3, 250).
            values.add(new BarEntry(dayHistoryModel.getDayCount(),
                    dayHistoryModel.getCalories()));
        }

        fragment.setupLeftAxis();
        ChartData barData =
                fragment.chart.getBarData();
        BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(0);
        dataSet.getValues().clear();
        dataSet.getValues().addAll(values);
        // The data set, the chart data and the chart are notified in that order so their value
        // ranges are recomputed before invalidate() redraws.
        dataSet.notifyDataSetChanged();
        barData.notifyDataChanged();
        fragment.chart.notifyDataSetChanged();
        fragment.chart.invalidate();

    }

    public CaloriesChartConsumer(CaloriesChartFragment fragment) {
        this.fragment = fragment;
    }
}
