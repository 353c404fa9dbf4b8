/*
 * Handles the reply to consuming one purchase. It first drops the purchase from the lifecycle's
 * processingPurchases. When field a of the result is 0, it posts the purchase's c() list to
 * subscriptionSkusLiveData and inAppSkusLiveData and resets each of those strings to unpurchased.
 * Otherwise it logs field b as an error.
 */
package app.iap;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

public final class ConsumeResponseHandler implements ConsumeResponseListener {
    public final BillingClientLifecycle lifecycle;
    public final Purchase purchase;

    public ConsumeResponseHandler(BillingClientLifecycle billingClientLifecycle, Purchase purchase) {
        this.lifecycle = billingClientLifecycle;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        Purchase consumedPurchase = this.purchase;
        // The purchase is removed before the result is checked, so it leaves processingPurchases
        // on success and on failure alike.
        billingClientLifecycle.processingPurchases.remove(consumedPurchase);
        if (billingResult.a == 0) {
            Log.d("BillingLifecycle", "Consumption successful. Delivering entitlement.");
            billingClientLifecycle.subscriptionSkusLiveData.postValue(consumedPurchase.c());
            for (String sku : consumedPurchase.c()) {
                billingClientLifecycle.setSkuState(sku, BillingClientLifecycle.SkuState.SKU_STATE_UNPURCHASED);
            }
            billingClientLifecycle.inAppSkusLiveData.postValue(consumedPurchase.c());
        } else {
            StringBuilder message = new StringBuilder("Error while consuming: ");
            message.append(billingResult.b);
            Log.e("BillingLifecycle", message.toString());
        }
        // Logged on both paths, so it marks the end of every consumption reply.
        Log.d("BillingLifecycle", "End consumption flow.");
    }
}
