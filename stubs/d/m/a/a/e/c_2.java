// Stand-in for MPAndroidChart's data.BarEntry (R8 name d.m.a.a.e.c_2): one bar, x and height.
package d.m.a.a.e;

public class c_2 extends i_2 {
    public c_2(float x, float y) {
        super(x, y);
    }
}
