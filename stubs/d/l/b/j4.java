// Stand-in for Flurry's provider hub (R8 name d.l.b.j4): a is the instance; b..p are the observers that p6's
// providers take.
package d.l.b;

public final class j4 {
    public static j4 a;

    public final Object b = new Object();
    public final Object c = new Object();
    public final Object d = new Object();
    public final Object e = new Object();
    public final Object f = new Object();
    public final Object g = new Object();
    public final Object h = new Object();
    public final Object i = new Object();
    public final Object j = new Object();
    public final Object k = new Object();
    public final Object l = new Object();
    public final Object m = new Object();
    public final Object n = new Object();
    public final Object o = new Object();
    public final Object p = new Object();
}
