// Stand-in for Google Mobile Ads' RequestConfiguration (R8 name d.n.b.e.a.q); -1 leaves a tag unspecified.
package d.n.b.e.a;

import java.util.List;

public class q {
    // the last argument is always null here
    public q(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
             List<String> testDeviceIds, Object unused) {
    }
}
