// Stand-in for CosmoCalendar's model.Day: one calendar day, which may be marked highlighted.
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;

public class Day {
    public final int year, month, day;
    /** Whether the day is highlighted. */
    public boolean highlighted;

    public Day(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Day)) return false;
        Day other = (Day) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
