// Stand-in for Flurry's API-key holder (R8 name d.l.b.l0): b is the key in use, c the key handed in.
package d.l.b;

public final class l0 {
    private static l0 instance;
    public String b;
    public String c;

    public static synchronized l0 a() {
        if (instance == null) {
            instance = new l0();
        }
        return instance;
    }
}
