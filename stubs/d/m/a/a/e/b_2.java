// Stand-in for MPAndroidChart's data.BarDataSet (R8 name d.m.a.a.e.b_2): a series of bars.
package d.m.a.a.e;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class b_2 extends DataSet<c_2> {
    /** Bar border width, pixels (kept; the stand-in draws bars without a border). */
    public float w;

    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }
}
