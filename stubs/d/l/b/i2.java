// Stand-in for Flurry's start-up helper (R8 name d.l.b.i2); nothing to prepare here.
package d.l.b;

public final class i2 {
    private i2() {
    }

    public static void a() {
    }
}
