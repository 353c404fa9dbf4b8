/*
 * Shows axis values as whole numbers with US digits, rounding half up, so 72.5 becomes "73".
 */
package app.ui.fragments.chartformat;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

public class ValueAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.0f", value);
    }
}
