// Stand-in for Google Mobile Ads' ServerSideVerificationOptions (R8 name d.n.b.e.a.f0.e_2).
package d.n.b.e.a.f0;

public final class e_2 {
    // the second argument is always null here
    public e_2(a_2 builder, Object unused) {
    }

    // ServerSideVerificationOptions.Builder
    public static final class a_2 {
    }
}
