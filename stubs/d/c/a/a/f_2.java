// Stand-in for Play Billing's BillingResult as R8 names it (d.c.a.a.f_2): a is the response code, b the
// debug message. com.android.billingclient.api.BillingResult extends it.
package d.c.a.a;

public class f_2 {
    public final int a;
    public final String b;

    public f_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
