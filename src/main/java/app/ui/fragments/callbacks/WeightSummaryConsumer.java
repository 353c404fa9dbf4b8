/*
 * Writes the weight change across the received day-history list into the weight chart fragment's
 * summary text, formatted to two decimals.
 */
package app.ui.fragments.callbacks;

import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.fragments.WeightChartFragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public final class WeightSummaryConsumer implements Consumer {
    public final WeightChartFragment fragment;

    @Override
    public final void accept(Object it) {
        List list = (List) it;
        float summary = 0.0F;

        // The change is last minus first weight, e.g. 60 then 58 gives -2.00, or -4.41 when
        // weightUnit is not 0; a null or empty list shows 0.00.
        if (list != null && list.size() != 0) {
            float difference = ((DayHistoryModel) list.get(list.size() - 1)).getWeight()
                    - ((DayHistoryModel) list.get(0)).getWeight();
            // shown in the chart's unit, as the points are
            summary = fragment.weightUnit == 0 ? difference : difference * 2.20462f;
        }

        TextView textView = fragment.tvSummary;
        // Locale.US keeps a dot as the decimal separator.
        String s =
                String.format(Locale.US, "%.02f", summary);
        textView.setText(s);
    }

    public WeightSummaryConsumer(WeightChartFragment fragment) {
        this.fragment = fragment;
    }
}
