// Stand-in for Google Mobile Ads' AdError (R8 name d.n.b.e.a.a_2): a is the code, b the message.
package d.n.b.e.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
