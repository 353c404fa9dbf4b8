// Stand-in for Google Mobile Ads' LoadAdError (R8 name d.n.b.e.a.n): the error a failed load reports.
package d.n.b.e.a;

public class n extends a_2 {
    // AdRequest.ERROR_CODE_NO_FILL
    public static final int ERROR_CODE_NO_FILL = 3;

    public n(int code, String message) {
        super(code, message);
    }
}
