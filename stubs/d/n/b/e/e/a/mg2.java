// Stand-in for the ads SDK's ad size parcel (R8 name d.n.b.e.e.a.mg2); J() is the app-open size.
package d.n.b.e.e.a;

public final class mg2 {
    public static mg2 J() {
        return new mg2();
    }
}
