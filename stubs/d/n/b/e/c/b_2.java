// Stand-in for com.google.android.gms.dynamic.ObjectWrapper (R8 name d.n.b.e.c.b_2).
package d.n.b.e.c;

public final class b_2<T> {
    public b_2(T wrapped) {
    }
}
