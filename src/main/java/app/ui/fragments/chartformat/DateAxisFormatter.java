/*
 * Formats chart x values, read as days since the epoch, as day-of-month labels for whichever bar
 * or line chart was passed to the constructor. Values left of the chart's lowest visible x get an
 * empty label. Each value past 15 also rewrites the given TextView with the month and year of the
 * day 15 days earlier.
 */
package app.ui.fragments.chartformat;

import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateAxisFormatter extends ValueFormatter {

    public TextView label;
    public BarChart barChart;
    public LineChart lineChart;

    public DateAxisFormatter(BarChart barChart, TextView label) {
        this.barChart = barChart;
        this.label = label;
    }

    public DateAxisFormatter(LineChart lineChart, TextView label) {
        this.lineChart = lineChart;
        this.label = label;
    }

    @Override
    public String getBarLabel(BarEntry e) {
        return super.getBarLabel(e);
    }

    @Override
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getX());
    }

    @Override
    public String getFormattedValue(float v) {
        if (barChart != null) {
            if (v < barChart.getLowestVisibleX()) {
                return "";
            }
        } else {
            if (v < lineChart.getLowestVisibleX()) {
                return "";
            }
        }
        // For example, with v = 100.7 the label shows the month of day 85, and the result is the
        // day of month of day 100. Labels are formatted one after another, so the last value past
        // 15 decides the text.
        if (v > 15) {
            String month = new SimpleDateFormat("MMM, yyyy").format(getDateFromDaySeq((long) (v - 15)).getTime());
            label.setText(month);
        }
        return "" + getDateFromDaySeq((long) (v)).get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getAxisLabel(float v, AxisBase axis) {
        return getFormattedValue(v);
    }

    // The day sequence counts days since the epoch.
    private Calendar getDateFromDaySeq(long daySeq) {
        Calendar cal = Calendar.getInstance();
        long dayMillis = 86400000L;

        // The fraction of v is dropped by the long cast. E.g. day 1 gives 86400000 ms; moved to local
        // noon (half a day on, less the zone offset), so the local date is that day.
        cal.setTimeInMillis(daySeq * dayMillis + dayMillis / 2 - cal.getTimeZone().getOffset(daySeq * dayMillis));

        return cal;
    }
}
