/*
 * Shows the monthly, yearly and lifetime products with their prices, and starts a purchase when a
 * buy button is tapped. onCreate takes the billing lifecycle held by BillingViewModel and attaches
 * it to this activity's lifecycle. It then registers observers for the three prices, the
 * in-progress flag and both purchase lists, all bound to this activity so they stop when it is
 * destroyed. buy reads product details that the lifecycle has already loaded into
 * skuDetailsLiveData and hands them to launchBillingFlow.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

import app.base.BaseActivity;
import app.iap.BillingViewModel;
import app.iap.SkuIds;
import app.run.events.BillingFlowObserver;
import app.run.events.ForeverPriceObserver;
import app.run.events.MonthPriceObserver;
import app.run.events.PremiumPurchaseObserver;
import app.run.events.YearlyPriceObserver;

/**
 * The three products of SkuIds with their prices; each buy button starts the purchase flow.
 */
public class PremiumActivity extends BaseActivity {
    /**
     * The positions in the SkuIds lists decide which product each button sells, so reordering
     * those lists changes what the month, year and forever buttons buy.
     */
    public static final String SKU_MONTH = SkuIds.SUBSCRIPTION_SKUS.get(0);
    public static final String SKU_YEAR = SkuIds.SUBSCRIPTION_SKUS.get(1);
    public static final String SKU_FOREVER = SkuIds.LIFETIME_SKUS.get(0);

    public BillingClientLifecycle billingLifecycle;
    public BillingViewModel viewModel;
    public String priceMonth, priceYear, priceForever;
    public TextView tvPriceMonth, tvPriceYearly, tvPriceForever, tvAfterFree, tvMoreYear;
    public String month, year, oneTime, afterFree, txtPerYear, txtPerMonth, cancelAnyTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        month = getString(R.string.premium_month);
        year = getString(R.string.premium_year);
        oneTime = getString(R.string.premium_one_time);
        afterFree = getString(R.string.premium_after_free);
        txtPerYear = getString(R.string.premium_per_year);
        txtPerMonth = getString(R.string.premium_per_month);
        cancelAnyTime = getString(R.string.premium_cancel_any_time);
        tvPriceMonth = findViewById(R.id.tv_price_month);
        tvPriceYearly = findViewById(R.id.tv_price_yearly);
        tvPriceForever = findViewById(R.id.tv_price_forever);
        tvAfterFree = findViewById(R.id.tv_after_free);
        tvMoreYear = findViewById(R.id.tv_more_year);

        viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        billingLifecycle = viewModel.billingLifecycle;
        // Adding the billing lifecycle as an observer lets it follow this activity's lifecycle
        // events, since it does not track the activity any other way.
        getLifecycle().addObserver(billingLifecycle);
        viewModel.getSkuPrice(SKU_MONTH).observe(this, new MonthPriceObserver(this));
        // The year price is observed straight from skuDetailsLiveData rather than through
        // getSkuPrice, so that map must already hold an entry for SKU_YEAR when this line runs.
        billingLifecycle.skuDetailsLiveData.get(SKU_YEAR).observe(this, new YearlyPriceObserver(this));
        viewModel.getSkuPrice(SKU_FOREVER).observe(this, new ForeverPriceObserver(this));
        billingLifecycle.purchaseInProgress.observe(this, BillingFlowObserver.INSTANCE);
        // Each purchase list gets its own PremiumPurchaseObserver, so a change in either the
        // in-app list or the subscription list reaches this activity.
        billingLifecycle.inAppSkusLiveData.observe(this, new PremiumPurchaseObserver(this));
        billingLifecycle.subscriptionSkusLiveData.observe(this, new PremiumPurchaseObserver(this));

        findViewById(R.id.btn_buy_month).setOnClickListener(v -> buy(SKU_MONTH));
        findViewById(R.id.btn_buy_yearly).setOnClickListener(v -> buy(SKU_YEAR));
        findViewById(R.id.btn_buy_forever).setOnClickListener(v -> buy(SKU_FOREVER));
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());
    }

    /**
     * Does nothing until the product's details have arrived.
     */
    public void buy(String sku) {
        // get(sku) must return a LiveData for every sku a button passes; its value stays null
        // until the details have loaded, and until then a tap is ignored.
        SkuDetails skuDetails = billingLifecycle.skuDetailsLiveData.get(sku).getValue();
        if (skuDetails != null) {
            billingLifecycle.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        }
    }
}
