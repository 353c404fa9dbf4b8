package app.ui.fragments.chartformat;

import d.m.a.a.f.d_2;

import java.util.Locale;

/**
 * Axis values as whole numbers with Western digits, e.g. 72.6 shows 73.
 */
public class ValueAxisFormatter extends d_2 {
    @Override
    public String c(float value) {
        return String.format(Locale.US, "%.0f", value);
    }
}
