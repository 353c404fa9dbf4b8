/*
 * Sets up app-wide services at process start, and exposes itself and a shared billing client.
 * onCreate first turns off ads test mode, then runs the base application setup. It then
 * initialises logging, Audience Network, the app-open ad manager, Glide's memory category and
 * Paper storage. Only after these does it publish the static instance, and Flurry starts last.
 * getBillingClientLifecycle builds the BillingClientLifecycle singleton on first use, handing it
 * this application.
 */
package com.lannera.lostweigh.womenworkout.ui.base;

import android.util.Log;

import app.base.AdsApplication;
import app.base.CacheLoadListener;

import com.bumptech.glide.MemoryCategory;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.support.baselib.LoggerSync;
import com.facebook.ads.AudienceNetworkAds;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;
import com.google.android.gms.ads.AdActivity;

import com.bumptech.glide.Glide;

import io.paperdb.Paper;

public class BaseApplication extends AdsApplication {
    // static property application
    public static BaseApplication instance;

    /**
     * Logs an error and returns null when called before onCreate has assigned instance.
     */
    public static BaseApplication getInstance() {
        if (instance == null) {
            Log.e("status", "application null");
        }
        return instance;
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        // The check is done twice. The unlocked test skips the lock once the client exists, and
        // the test inside the lock stops two threads that both saw null from each building a
        // client.
        if (BillingClientLifecycle.instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (BillingClientLifecycle.instance == null) {
                    BillingClientLifecycle.instance = new BillingClientLifecycle(this);
                }
            }
        }
        return BillingClientLifecycle.instance;
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the flag is already set while the base class's onCreate
        // executes.
        AdsTestUtils.setIsAdsTest(false);
        super.onCreate();
        LoggerSync.init(this);
        AudienceNetworkAds.initialize(this);
        // Names the splash and main activities, turns the IAP option off, lists AdActivity as a
        // screen without ads, and passes in the shared cache load listener.
        appOpenManager.setSplashActivityName(SplashActivity.class)
                .setMainActivityName(MainActivity.class)
                .setIap(false)
                .setListActivityNotShowAds(AdActivity.class)
                .setMyLoadCacheListenner(CacheLoadListener.instance);

        // raise the image cache budget to the HIGH memory category
        MemoryCategory category = MemoryCategory.HIGH;
        // A negative multiplier is rejected inside the lock, before the stored size changes.
        // Stores the rounded product and applies it immediately. With HIGH's 1.5 multiplier,
        // 1000 becomes 1500.
        Glide.get(this).setMemoryCategory(category);

        Paper.init(this);
        // Assigned after the initialisers above, so any of them calling getInstance would still
        // get null.
        instance = this;
        //init flurry
        new FlurryAgent.Builder()
                .withCaptureUncaughtExceptions(true)
                .withLogEnabled(false)
                .withLogLevel(Log.WARN)
                .withContinueSessionMillis(10000L)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withSslPinningEnabled(false)
                .withPerformanceMetrics(FlurryPerformance.NONE)
                .withDataSaleOptOut(false)
                .build(this, "YOUR_FLURRY_API_KEY");
    }
}
