/*
 * Robolectric tests of the app's start. They check that the manifest's application becomes
 * BaseApplication's instance and names MainActivity for the app-open manager, and that billing
 * connects and reports every SKU unpurchased. They also check that a ResultActivity with no
 * interstitial fill still goes on to HistoryActivity, and that the ads-test switch selects its
 * flag set. Each test starts from Screens.freshApp.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.support.baselib.sh;
import com.lannera.lostweigh.womenworkout.ui.activities.HistoryActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.ResultActivity;
import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

import app.base.AdsApplication;
import app.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 3: the application's start, billing, and an interstitial with no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {
    @Before
    public void fresh() {
        Screens.freshApp();
    }

    @Test
    public void applicationFromTheManifestRunsItsStartToTheEnd() {
        // assertSame checks identity: the application Robolectric created must be the very object
        // BaseApplication stored.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertEquals(MainActivity.class, AdsApplication.appOpenManager.getMainActivitySkip());
        // Ads test mode is off by default.
        assertFalse(AdsTestUtils.isIsAdsTest());
    }

    @Test
    public void billingConnectsAndFindsNothingPurchased() throws Exception {
        Screens.startApp();
        BillingClientLifecycle billing = BillingClientLifecycle.instance;
        // billingReady must already be true when Screens.startApp returns.
        assertTrue(billing.billingReady);
        // Each SKU must hold UNPURCHASED rather than null, which shows the purchase query finished
        // for all of them.
        for (String sku : BillingClientLifecycle.allSkus) {
            assertEquals(BillingClientLifecycle.SkuState.SKU_STATE_UNPURCHASED, billing.skuStateLiveData.get(sku).getValue());
        }
        assertFalse(AppSettings.isPremium());
        assertFalse(AdsTestUtils.isInAppPurchase(RuntimeEnvironment.getApplication()));
    }

    /** The result screen waits on the interstitial before the history opens. */
    @Test
    public void interstitialWithNoFillLetsTheResultScreenGoOn() throws Exception {
        // The extras give the three values the result screen reads: 3 exercises, 12f calories and
        // a time of 300.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("EXTRA_EXCERCISE", 3).putExtra("EXTRA_CALORIES", 12f).putExtra("EXTRA_TIME", 300);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        Screens.idle();
        // The native ad container is shown even though no ad filled it.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ad_view_container_native).getVisibility());
        // Closing waits on the interstitial; with no fill, the screen must still go on to the
        // history.
        result.findViewById(R.id.btn_close).performClick();
        Screens.idle();
        // Compared by class name, because the started intent names its target through its
        // component.
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    /** In ads test mode, the AdMob switch picks the AdMob (1) or the Facebook (2) test flags. */
    @Test
    public void admobTestSwitchPicksItsFlags() {
        Context app = RuntimeEnvironment.getApplication();
        sh.mInstance = null;
        // Test mode is on only inside the try block; finally turns it off and repeats the null
        // assignment.
        AdsTestUtils.setIsAdsTest(true);
        try {
            AdsTestUtils.setTestAdmob(app, false);
            // Index 0 of the flags follows the switch: off gives 2 and on gives 1.
            assertEquals(2, AdsTestUtils.getFlagAds(app)[0]);
            AdsTestUtils.setTestAdmob(app, true);
            assertEquals(1, AdsTestUtils.getFlagAds(app)[0]);
        } finally {
            AdsTestUtils.setIsAdsTest(false);
            sh.mInstance = null;
        }
    }
}
