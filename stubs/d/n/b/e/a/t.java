// Stand-in for Google Mobile Ads' VideoOptions (R8 name d.n.b.e.a.t); nothing reads the options.
package d.n.b.e.a;

public final class t {
    private t() {
    }

    // VideoOptions.Builder: field a = setStartMuted, a() = build()
    public static final class a_2 {
        public boolean a = true;

        public t a() {
            return new t();
        }
    }
}
