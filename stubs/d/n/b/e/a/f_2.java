// Stand-in for Google Mobile Ads' AdSize (R8 name d.n.b.e.a.f_2): width and height in dp.
package d.n.b.e.a;

public final class f_2 {
    // BANNER
    public static final f_2 a = new f_2(320, 50);
    // MEDIUM_RECTANGLE
    public static final f_2 e = new f_2(300, 250);

    // true for an anchored adaptive size
    public boolean n;

    public f_2(int width, int height) {
    }
}
