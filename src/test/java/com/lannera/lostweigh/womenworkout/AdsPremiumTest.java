/*
 * Robolectric tests of the premium screen and of billing. Each test starts from Screens.freshApp,
 * and the billing test purchases are reset to none afterwards. openPremium drives the real
 * navigation from MainActivity through the workouts tab to the pro button. The tests then check
 * the listed prices, that a purchase flow ending unpaid leaves premium off, and that a purchase
 * failing the signature check leaves the banner ad showing.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.PremiumActivity;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

import app.util.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Issue 11: the premium screen, and what a purchase changes. */
@RunWith(RobolectricTestRunner.class)
public class AdsPremiumTest {
    @Before
    public void fresh() {
        Screens.freshApp();
    }

    @After
    public void noPurchases() {
        // Called with no purchases, so a purchase set by one test does not carry into the next.
        BillingClient.setTestPurchases(BillingClient.SkuType.INAPP);
    }

    static PremiumActivity openPremium() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.startApp()).setup().get();
        // Advances the main looper's clock by 600 ms, so delayed start-up work on the main screen
        // runs before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(R.id.tab_workouts).performClick();
        Screens.idle();
        main.findViewById(R.id.iv_pro).performClick();
        return Screens.next(PremiumActivity.class);
    }

    @Test
    public void proButtonShowsTheThreeProductsWithPrices() throws Exception {
        List<String> texts = Screens.visibleTexts(openPremium().getWindow().getDecorView());
        // The whole list is passed as the message, so a failure shows every visible text.
        assertTrue(texts.toString(), texts.contains("AppCompatTextView: Monthly: $12.00"));
        assertTrue(texts.toString(), texts.contains("AppCompatTextView: Yearly: $12.00"));
        assertTrue(texts.toString(), texts.contains("AppCompatTextView: Lifetime: $24.00"));
    }

    @Test
    public void buyingStartsTheFlowAndUnpaidChangesNothing() throws Exception {
        PremiumActivity premium = openPremium();
        premium.findViewById(R.id.btn_buy_yearly).performClick();
        // Checked before idling: the flag is set as soon as the button is clicked, and idling lets
        // the flow end and clear it.
        assertTrue(premium.billingLifecycle.purchaseInProgress.getValue());
        Screens.idle();
        assertFalse(premium.billingLifecycle.purchaseInProgress.getValue());
        assertFalse(AppSettings.isPremium());
    }

    /** The stand-in's purchase carries no signature of the app's key, so the check turns it down. */
    @Test
    public void purchaseWithoutValidSignatureLeavesAdsOn() throws Exception {
        // The purchase is set before the app starts, so billing finds it in its first query.
        BillingClient.setTestPurchases(BillingClient.SkuType.INAPP, new Purchase(
                "{\"productId\":\"fitness.lostweigh.forever.001\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":false}",
                "c2lnbmF0dXJl"));
        Intent toMain = Screens.startApp();
        BillingClientLifecycle billing = BillingClientLifecycle.instance;
        // Idles for up to 50 rounds until the monthly SKU has any state, which marks the end of
        // the purchase check. The bound stops the loop even if the check never finishes.
        for (int i = 0; i < 50 && billing.skuStateLiveData.get(PremiumActivity.SKU_MONTH).getValue() == null; i++) {
            Screens.idle(); // until the purchases are checked
        }
        assertEquals(BillingClientLifecycle.SkuState.SKU_STATE_UNPURCHASED, billing.skuStateLiveData.get(PremiumActivity.SKU_MONTH).getValue());
        // The lifetime SKU gets no state at all, while the monthly SKU is marked unpurchased.
        assertNull(billing.skuStateLiveData.get(PremiumActivity.SKU_FOREVER).getValue()); // turned down
        assertFalse(AppSettings.isPremium());
        // MainActivity is built only after the check, so the banner reflects the settled premium
        // flag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner_ads).getVisibility());
    }
}
