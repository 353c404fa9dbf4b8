package app.iap;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

import d.c.a.a.f_2;

public final class ConsumeResponseHandler {
    public final BillingClientLifecycle lifecycle;
    public final Purchase purchase;

    public ConsumeResponseHandler(BillingClientLifecycle billingClientLifecycle, Purchase purchase) {
        this.lifecycle = billingClientLifecycle;
        this.purchase = purchase;
    }

    public final void onConsumed(f_2 billingResult, String purchaseToken) {
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        Purchase consumedPurchase = this.purchase;
        // Removed before the result is checked, so a failed consume does not stay marked as
        // processing.
        billingClientLifecycle.processingPurchases.remove(consumedPurchase);
        // Response code 0 means success.
        if (billingResult.a == 0) {
            Log.d("BillingLifecycle", "Consumption successful. Delivering entitlement.");
            billingClientLifecycle.subscriptionSkusLiveData.i(consumedPurchase.c());
            for (String sku : consumedPurchase.c()) {
                // Consumed SKUs go back to unpurchased so they can be bought again.
                billingClientLifecycle.setSkuState(sku, BillingClientLifecycle.SkuState.SKU_STATE_UNPURCHASED);
            }
            billingClientLifecycle.inAppSkusLiveData.i(consumedPurchase.c());
        } else {
            StringBuilder message = d.c.c.a.a_2.r("Error while consuming: ");
            message.append(billingResult.b);
            Log.e("BillingLifecycle", message.toString());
        }
        // Logged on both the success and the error path.
        Log.d("BillingLifecycle", "End consumption flow.");
    }
}
