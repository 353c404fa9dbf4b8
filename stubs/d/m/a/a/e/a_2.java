// Stand-in for MPAndroidChart's data.BarData (R8 name d.m.a.a.e.a_2): bar data sets and the bar width.
package d.m.a.a.e;

public class a_2 extends h_2 {
    /** Bar width in x units. */
    public float j = 0.85f;

    public a_2(b_2... sets) {
        super(sets);
    }
}
