/*
 * Loads weight history into the fragment's line chart. It stores a copy of the list in
 * dayHistoryModels and maps each entry to a point, with its day count as x and its weight,
 * converted when the unit is non-zero, as y. It then swaps those points into the first data set
 * and refreshes the chart. A null or empty list leaves the chart and the stored list as they were.
 */
package app.ui.fragments.callbacks;

import android.content.Context;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.fragments.WeightChartFragment;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class WeightChartConsumer implements Consumer<List<DayHistoryModel>> {
    public final WeightChartFragment fragment;

    @Override
    public final void accept(List<DayHistoryModel> weightModels) {
        if (weightModels != null && weightModels.size() > 0) {
            fragment.dayHistoryModels.clear();
            fragment.dayHistoryModels.addAll(weightModels);
            List<Entry> yVals = new ArrayList<>();
            for (DayHistoryModel weightModel : weightModels) {
                // A non-zero unit means pounds.
                float weight = fragment.weightUnit == 0 ? weightModel.getWeight() : weightModel.getWeight() * 2.20462f;
                // For example, a weight of 70 with a non-zero unit gives y ≈ 154.32 at x equal to
                // that entry's day count.
                yVals.add(new Entry(weightModel.getDayCount(), weight));
            }

            fragment.initLineData();

            ChartData lineData = fragment.chart.getLineData();
            LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(0);
            Context context = fragment.getContext();
            dataSet.setFillDrawable(context.getDrawable(R.drawable.fill_blue));

            // The values are replaced in place. Then the set, the chart data and the chart are
            // notified in turn, so bounds are recomputed before invalidate redraws.
            dataSet.getValues().clear();
            dataSet.getValues().addAll(yVals);
            dataSet.notifyDataSetChanged();
            lineData.notifyDataChanged();

            fragment.chart.notifyDataSetChanged();
            fragment.chart.invalidate();
        }
    }

    public WeightChartConsumer(WeightChartFragment fragment) {
        this.fragment = fragment;
    }
}
