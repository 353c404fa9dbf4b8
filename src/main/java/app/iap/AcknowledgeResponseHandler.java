/*
 * Handles the reply to acknowledging one purchase, using the lifecycle and purchase given at
 * construction. When the result's field a is 0, each string from the purchase's c() is set to
 * purchased-and-acknowledged, and that same list is posted to inAppSkusLiveData. Any other value
 * of a changes nothing.
 */
package app.iap;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

import java.util.Objects;

public final class AcknowledgeResponseHandler implements AcknowledgePurchaseResponseListener {
    public final BillingClientLifecycle lifecycle;
    public final Purchase purchase;

    public AcknowledgeResponseHandler(BillingClientLifecycle billingClientLifecycle, Purchase purchase) {
        this.lifecycle = billingClientLifecycle;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingClientLifecycle billingLifecycle = this.lifecycle;
        Purchase acknowledgedPurchase = this.purchase;
        // Throws NullPointerException at once if no lifecycle was given, before the result is
        // read.
        Objects.requireNonNull(billingLifecycle);
        if (billingResult.a == 0) {
            for (String sku : acknowledgedPurchase.c()) {
                billingLifecycle.setSkuState(sku, BillingClientLifecycle.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
            }
            billingLifecycle.inAppSkusLiveData.postValue(acknowledgedPurchase.c());
        }
    }
}
