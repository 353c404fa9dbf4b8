/*
 * Product id lists. ALL_SKUS repeats every entry of SUBSCRIPTION_SKUS and LIFETIME_SKUS, so a new
 * id must go in both places. None of the lists can be resized.
 */
package app.iap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface SkuIds {
    List<String> SUBSCRIPTION_SKUS = Arrays.asList("fitness.lostweigh.month001",
            "fitness.lostweigh.yearly.001");
    List<String> LIFETIME_SKUS = Collections.singletonList("fitness.lostweigh.forever.001");
    List<String> ALL_SKUS = Arrays.asList("fitness.lostweigh.month001",
            "fitness.lostweigh.yearly.001",
            "fitness.lostweigh.forever.001"
    );
}
