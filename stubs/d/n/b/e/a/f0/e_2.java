// Stand-in for Google Mobile Ads' ServerSideVerificationOptions (R8 name d.n.b.e.a.f0.e_2).
package d.n.b.e.a.f0;

public final class e_2 {
    public final String userId;
    public final String customData;

    // the second argument is the compiler's access marker, always null
    public e_2(a_2 builder, Object unused) {
        userId = builder.userId;
        customData = builder.customData;
    }

    // ServerSideVerificationOptions.Builder
    public static final class a_2 {
        public String userId = "";
        public String customData = "";
    }
}
