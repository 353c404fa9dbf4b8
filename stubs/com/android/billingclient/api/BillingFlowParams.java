// Stand-in for Play Billing's BillingFlowParams: the SKU a purchase flow is for, which the stand-in flow ignores.
package com.android.billingclient.api;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            // Unlike Play Billing, builds without SkuDetails instead of throwing.
            return new BillingFlowParams();
        }
    }
}
