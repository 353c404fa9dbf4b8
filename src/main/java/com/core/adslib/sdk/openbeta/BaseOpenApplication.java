/*
 * Sets up the app process at start-up: onCreate creates the shared app context, starts the
 * Audience Network and Google Mobile Ads SDKs, logging and cross-ad utilities, in that order. It
 * also keeps a single AppOpenManager in a static field that other code reads through
 * getAppOpenManager.
 */
package com.core.adslib.sdk.openbeta;

import androidx.multidex.MultiDexApplication;

import com.core.adslib.sdk.CrossAdManagerUtils;
import com.core.support.baselib.LoggerSync;
import com.facebook.ads.AudienceNetworkAds;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base Application using App Open to manage AppOpenManager
 *
 */
public class BaseOpenApplication extends MultiDexApplication {

    /**
     * Set only inside initOpenAdsBeta, so getAppOpenManager returns null until onCreate has
     * reached that step.
     */
    private static AppOpenManager appOpenManager;

    /**
     * Public and static, so any class in the process can read or overwrite this value; zero means
     * it has not been set.
     */
    public static long lastTimeRefreshAPI = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.create(getApplicationContext());
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInitialized(this);
        LoggerSync.init(this);
        // Runs before CrossAdManagerUtils.init, so the static AppOpenManager already exists when
        // that call runs.
        initOpenAdsBeta();
        CrossAdManagerUtils.init(this);
    }

    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    private void initOpenAdsBeta() {
        OnInitializationCompleteListener initializationCompleteCallback = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        };
        // MobileAds.initialize runs asynchronously, and the empty listener ignores the returned
        // status.
        MobileAds.initialize(this, initializationCompleteCallback);
        appOpenManager = new AppOpenManager(this);
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.addAll(Arrays.asList("58EF7E38CDD56F54909097D2572DD808", "A98487CD7D9FBB13C3F1799FB43D6988"));
        // Marks the two listed device ids as test devices for ad requests made after this call.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        // Muting the app and setting volume to zero makes ads start with no sound.
        MobileAds.setAppMuted(true);
        MobileAds.setAppVolume(0.0F);

    }
}
