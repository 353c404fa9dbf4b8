// Stand-in for CosmoCalendar's model.Day (R8 name d.e.a.d.a_2): one calendar day; f marks it highlighted.
package d.e.a.d;

import java.util.Calendar;

public class a_2 {
    public final int year, month, day;
    /** Whether the day is highlighted. */
    public boolean f;

    public a_2(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) return false;
        a_2 other = (a_2) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
