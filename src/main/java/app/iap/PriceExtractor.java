package app.iap;

import b.c.a.c.a_2;

import com.android.billingclient.api.SkuDetails;

/**
 * Shared stateless mapper from SKU details to their price string.
 */
public final class PriceExtractor implements a_2 {
    public static final PriceExtractor INSTANCE = new PriceExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((SkuDetails) obj).b.optString("price");
    }
}
