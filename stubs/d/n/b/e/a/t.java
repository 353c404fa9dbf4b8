// Stand-in for Google Mobile Ads' VideoOptions (R8 name d.n.b.e.a.t); a is startMuted.
package d.n.b.e.a;

public final class t {
    public final boolean a;

    private t(a_2 builder) {
        a = builder.a;
    }

    // VideoOptions.Builder: field a = setStartMuted, a() = build()
    public static final class a_2 {
        public boolean a = true;

        public t a() {
            return new t(this);
        }
    }
}
