// Stand-in for the CosmoCalendar fork's highlight manager (R8 name d.e.a.e.b_2): the days a calendar marks.
package d.e.a.e;

import android.view.View;

import d.e.a.d.a_2;

import java.util.HashSet;
import java.util.Set;

public class b_2 {
    /** The calendar the days belong to. */
    public final View a;
    /** The days added for highlighting. */
    public final Set<a_2> b = new HashSet<>();

    public b_2(View calendar) {
        a = calendar;
    }
}
