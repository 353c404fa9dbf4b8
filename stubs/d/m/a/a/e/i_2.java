// Stand-in for MPAndroidChart's data.Entry (R8 name d.m.a.a.e.i_2): one point, x and y.
package d.m.a.a.e;

public class i_2 {
    private final float x;
    private final float y;

    public i_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The x value. */
    public float b() {
        return x;
    }

    public float getY() {
        return y;
    }
}
