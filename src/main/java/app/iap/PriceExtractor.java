/*
 * Shared stateless function that casts its input to SkuDetails and returns optString("price") of
 * field b.
 */
package app.iap;

import androidx.arch.core.util.Function;

import com.android.billingclient.api.SkuDetails;

public final class PriceExtractor implements Function {
    public static final PriceExtractor INSTANCE = new PriceExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((SkuDetails) obj).b.optString("price");
    }
}
