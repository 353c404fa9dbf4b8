/*
 * Receives a list of day-history records from an RxJava stream and redraws the exercise bar chart
 * of the fragment it holds. The records replace the fragment's dayHistory list and become one bar
 * per day. The bars are swapped into the chart's existing first data set, after which every chart
 * layer is told to refresh.
 */
package app.ui.fragments.callbacks;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.fragments.ExerciseChartFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExerciseChartConsumer

        implements Consumer {

    public final ExerciseChartFragment fragment;

    @Override
    public final void

    accept(Object value) {


        List dayHistories = (List) value;

        // A null or empty list skips everything, so the previous bars and dayHistory stay on
        // screen.
        if (dayHistories != null && dayHistories.size() > 0) {
            fragment.dayHistory.clear();
            fragment.dayHistory.addAll(dayHistories);
            ArrayList values = new ArrayList();
            Iterator<DayHistoryModel> iterator = dayHistories.iterator();

            while (iterator.hasNext()) {
                DayHistoryModel dayHistoryModel = iterator.next();
                // Each record becomes a bar at x = its day count with height = its exercise count,
                // e.g. day 5 with 8 exercises gives BarEntry(5, 8).
                values.add(new BarEntry(dayHistoryModel.getDayCount(),

                        dayHistoryModel.getExercises()));
            }


            fragment.setupLeftAxis();
            ChartData barData =
                    fragment.chart.getBarData();
            BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(0);
            // Values are replaced inside the existing data set at index 0, so the chart must
            // already hold bar data with at least one set.
            dataSet.getValues().clear();
            dataSet.getValues().addAll(values);
            dataSet.notifyDataSetChanged();
            barData.notifyDataChanged();
            fragment.chart.notifyDataSetChanged();
            fragment.chart.invalidate();
        }
    }

    public ExerciseChartConsumer(ExerciseChartFragment fragment) {
        this.fragment = fragment;
    }
}
