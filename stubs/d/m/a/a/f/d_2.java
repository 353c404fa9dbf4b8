// Stand-in for MPAndroidChart's formatter.ValueFormatter (R8 name d.m.a.a.f.d_2), the base of the app's axis formatters.
package d.m.a.a.f;

import d.m.a.a.d.a_2;
import d.m.a.a.e.c_2;
import d.m.a.a.e.i_2;

public abstract class d_2 {

    /** Axis label of a value. */
    public String a(float value, a_2 axis) {
        return c(value);
    }

    /** Label drawn over a bar. */
    public String b(c_2 entry) {
        return c(entry.getY());
    }

    /** Text of a value: whole numbers without decimals. */
    public String c(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Label drawn at a line point. */
    public String d(i_2 entry) {
        return c(entry.getY());
    }
}
