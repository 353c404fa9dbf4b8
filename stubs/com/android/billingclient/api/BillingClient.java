// Stand-in for Play Billing's BillingClient. It connects at once (onBillingSetupFinished with OK), answers
// querySkuDetailsAsync with every asked SKU at a fixed price by type (subscriptions USD 12.00, in-app
// products USD 24.00), queryPurchasesAsync with the purchases of that type (none, unless a test called
// setTestPurchases), launchBillingFlow with USER_CANCELED through the PurchasesUpdatedListener (nothing is
// bought), and acknowledge/consume with OK. Answers come later on the main looper; nothing is sent.
// Tests: setTestPurchases(skuType, purchases...) sets what queryPurchasesAsync answers for that type
// (no purchases clears it).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static void setTestPurchases(String skuType, Purchase... purchases) {
        testPurchases.put(skuType, new ArrayList<>(Arrays.asList(purchases)));
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    // startConnection, under the name R8 gave it
    public void e(BillingClientStateListener listener) {
        startConnection(listener);
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        boolean subscription = SkuType.SUBS.equals(params.getSkuType());
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", params.getSkuType());
                json.put("price", subscription ? "$12.00" : "$24.00");
                json.put("price_amount_micros", subscription ? 12000000L : 24000000L);
                json.put("price_currency_code", "USD");
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        if (testPurchases.containsKey(skuType)) {
            purchases.addAll(testPurchases.get(skuType));
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    /**
     * This method and acknowledgePurchase have no ready check. They answer OK even before
     * startConnection, where Play Billing answers SERVICE_DISCONNECTED.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        post(() -> listener.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener or enablePendingPurchases(); Play Billing's build() throws
         * without either. A null listener here fails only when launchBillingFlow's posted answer
         * runs.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }
}
