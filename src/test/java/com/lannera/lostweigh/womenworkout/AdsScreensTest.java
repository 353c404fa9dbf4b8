/*
 * Robolectric tests of the ad-related screens when no ad loads. MainActivity is rebuilt before
 * each test through an ActivityController, so a test can pause and resume it. The tests check that
 * ad slots stay shown without fill, that the exit dialog either stays or finishes the app, that
 * the cross-promotion screens open empty and close, that each rate-dialog button has its effect,
 * and that the preloaded interstitial always calls onAdsClose. latestDialog idles the main looper
 * first, so a dialog shown by a posted task is the one it returns.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.core.adslib.sdk.PreloadFacebookIntertitialsAdsUtils;
import com.core.adslib.sdk.PreloadIntertitialAdsUtils_3_4;
import com.core.adslib.sdk.crossads.ActivityCrossHomeTest;
import com.core.adslib.sdk.crossads.ActivityCrossMoreList;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.rate.FiveStarsDialog;
import com.core.adslib.sdk.rate.ReviewListener;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.core.support.baselib.sh;
import com.core.support.baselib.AdConfig;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Issue 12: ad slots with no fill, cross-promotion, the exit and rate dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AdsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept next to main so a test can drive lifecycle steps such as pause, stop, start and resume.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void openMain() throws InterruptedException {
        Screens.freshApp();
        mainScreen = Robolectric.buildActivity(MainActivity.class, Screens.startApp()).setup();
        main = mainScreen.get();
        // 600 ms of looper time plus Screens.idle lets delayed start-up work finish before each
        // test begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Screens.idle();
    }

    private AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the newest dialog is an AlertDialog; a dialog of any other type throws
        // ClassCastException here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainScreenKeepsItsSlotsWithNoFillAndComesBackToTheFront() throws Exception {
        OneBannerContainer banner = main.findViewById(R.id.banner_ads);
        assertTrue(banner.isShown());
        // The container stays shown, but with no child views, because no banner was placed.
        assertEquals(0, banner.getFrameContainer().getChildCount()); // no banner came
        // The cross-banner view exists even though no ad filled the slot.
        assertNotNull(banner.getCrossBannerView());
        assertTrue(Screens.find(main.getWindow().getDecorView(), OneNativeSmallContainer.class).isShown()); // the list's native row

        // Pausing, stopping, waiting a second and then resuming mimics leaving the app and
        // returning, which is the moment an app-open ad could appear.
        mainScreen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mainScreen.start().resume();
        Screens.idle();
        // No app-open ad may be marked as showing, and the return must not finish the activity.
        assertFalse(AppOpenManager.isIsShowingAd());
        assertFalse(main.isFinishing());
        assertTrue(banner.isShown());
    }

    @Test
    public void exitDialogStaysOnCancelAndLeavesOnExit() throws Exception {
        main.onBackPressed(); // the first press asks for a rating
        // The second press shows the exit dialog, picked up as the newest dialog.
        main.onBackPressed();
        AlertDialog exit = latestDialog();
        assertTrue(exit.isShowing());
        // The negative button must close the dialog and leave the activity running.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // The test keeps using exit, so it relies on this press showing the same dialog object
        // again.
        main.onBackPressed();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit path may call System.exit after a delay. A SecurityManager that throws in
        // checkExit turns that call into an exception the test can catch, and finally restores the
        // previous manager.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // The empty override lets every other permission check pass, so only exit is blocked.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            // If exit is reached within 300 ms, the exception carries its status, which must be 0;
            // if it is not reached, the test goes on without it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        assertFalse(exit.isShowing());
        // Whether or not exit was reached, the activity must already be finishing.
        assertTrue(main.isFinishing());
    }

    @Test
    public void crossPromotionScreensOpenEmpty() throws Exception {
        Activity home = Robolectric.buildActivity(ActivityCrossHomeTest.class).setup().get();
        Screens.idle();
        // With nothing to promote, each of these cross-promotion views is GONE.
        for (int id : new int[]{R.id.crossNative, R.id.crossBanner, R.id.crossIconView, R.id.showCrossMore}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        home.findViewById(R.id.showCrossPopup).performClick();
        // The popup still opens as a dialog even with nothing to promote.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        home.onBackPressed();
        AlertDialog exit = latestDialog();
        // The cross view inside the exit dialog is INVISIBLE, not GONE, so it keeps its place in
        // the layout.
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.crossExitView).getVisibility());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs the click's immediate work, and the extra 300 ms of clock lets delayed
        // finishing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(home.isFinishing());

        Activity more = Robolectric.buildActivity(ActivityCrossMoreList.class).setup().get();
        // The more-apps list lays out no rows.
        assertEquals(0, ((RecyclerView) more.findViewById(R.id.rvCrossMore)).getChildCount());
        more.findViewById(R.id.btnCrossBack).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void rateDialogButtonsDoWhatTheyName() throws Exception {
        // A one-element array lets the anonymous listener set a flag that the test can read.
        final boolean[] cancelled = {false};
        ReviewListener listener = new ReviewListener() {
            @Override
            public void onReview(int stars) {
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        };
        // Each call opens a new rate dialog, and getLatestDialog returns it. Later must close the
        // dialog and reach onCancel.
        FiveStarsDialog.showDialogRateApp(main, 1, "support@example.com", "Feedback", listener);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.tv_again).performClick(); // Later
        assertFalse(rate.isShowing());
        assertTrue(cancelled[0]);

        FiveStarsDialog.showDialogRateApp(main, 1, "support@example.com", "Feedback", listener);
        rate = ShadowDialog.getLatestDialog();
        // Choosing the normal rating and then OK sends feedback, as a chooser wrapping an
        // ACTION_SEND intent.
        rate.findViewById(R.id.view_normal).performClick();
        rate.findViewById(R.id.tv_ok).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertFalse(rate.isShowing());

        FiveStarsDialog.showDialogRateApp(main, 1, "support@example.com", "Feedback", listener);
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.tv_ok).performClick(); // "good" is chosen at first
        // With the default choice, OK opens this package's store page and disables further rating
        // prompts.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(AdsTestUtils.isRateAppDisable(app));

        FiveStarsDialog.showDialogRateApp(main, 1, "support@example.com", "Feedback", listener);
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.tv_no).performClick(); // Never
        assertFalse(rate.isShowing());
        // Never closes the dialog without starting any activity, so the queue of started
        // activities is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The preloaded interstitial (flag index 8): the caller always goes on, and a show refused while loading takes no slot. */
    @Test
    public void preloadedInterstitialAlwaysClosesAndTakesNoSlotWhileLoading() throws Exception {
        // Counts onAdsClose calls; each of the three shows below must raise the count by one.
        final int[] closed = {0};
        OnAdsPopupListenner listener = new OnAdsPopupListenner() {
            @Override
            public void onAdsClose() {
                closed[0]++;
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onPreloadIfNeed() {
            }
        };
        sh.mInstance = null; // the config of this test's app
        try {
            AdConfig config = sh.getInstance(app).getAdConfig();
            // Every entry is 1 except index 8, the one this test varies.
            config.flag_ads_10 = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1};
            sh.getInstance(app).storeAdConfig(config);
            main.getAdManager().showIntertitialAdsPreload(listener);
            // onAdsClose has already run when the call returns, so with this value the callback is
            // synchronous.
            assertEquals(1, closed[0]);

            config.flag_ads_10[8] = 3;
            sh.getInstance(app).storeAdConfig(config);
            // Loading is started first, so the show below is attempted while the ad is still
            // loading.
            PreloadIntertitialAdsUtils_3_4.getInstances(3).initPreloadAds();
            // The counter is recorded before the attempt; an unchanged value afterwards shows that
            // the refused show took no slot.
            int slot = PreloadIntertitialAdsUtils_3_4.countShowInapp;
            main.getAdManager().showIntertitialAdsPreload(listener);
            assertEquals(2, closed[0]);
            assertEquals(slot, PreloadIntertitialAdsUtils_3_4.countShowInapp);

            config.flag_ads_10[8] = 2;
            sh.getInstance(app).storeAdConfig(config);
            // The same check for value 2: loading is started, then the counter is recorded before
            // the show.
            PreloadFacebookIntertitialsAdsUtils.getInstances().init();
            slot = ConstantAds.countPreviewPhoto;
            main.getAdManager().showIntertitialAdsPreload(listener);
            assertEquals(3, closed[0]);
            assertEquals(slot, ConstantAds.countPreviewPhoto);
            // Pending main-thread tasks run before the finally block resets the value.
            Screens.idle();
        } finally {
            sh.mInstance = null;
        }
    }
}
