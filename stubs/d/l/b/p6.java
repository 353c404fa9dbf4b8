// Stand-in for Flurry's provider registry (R8 name d.l.b.p6): a() is the instance; each provider takes the
// observers subscribed with j(...) and sends them nothing. g.m is "capture uncaught exceptions".
package d.l.b;

public final class p6 {
    private static p6 instance;

    public final Provider b = new Provider();
    public final Provider c = new Provider();
    public final Provider d = new Provider();
    public final Provider e = new Provider();
    public final Provider f = new Provider();
    public final Provider g = new Provider();
    public final Provider h = new Provider();
    public final Provider i = new Provider();
    public final Provider j = new Provider();
    public final Provider k = new Provider();
    public final Provider l = new Provider();
    public final Provider m = new Provider();
    public final Provider o = new Provider();
    public final Provider p = new Provider();
    public final Provider q = new Provider();

    public static synchronized p6 a() {
        if (instance == null) {
            instance = new p6();
        }
        return instance;
    }

    public static final class Provider {
        public boolean m;

        // subscribe
        public void j(Object observer) {
        }
    }
}
