/*
 * Application entry point. It sets up the ad and logging helpers before any activity runs. First
 * it registers the application context with AppContext and starts LoggerSync. It then starts the
 * Mobile Ads SDK and keeps one AppOpenManager for the whole process. Finally it marks fixed test
 * devices and mutes ad audio.
 */
package app.base;

import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.support.baselib.LoggerSync;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.multidex.MultiDexApplication;

public class AdsApplication extends MultiDexApplication {
    /**
     * Static, so the manager created in onCreate lives as long as the process.
     */
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.create(getApplicationContext());
        LoggerSync.init(this);
        // The no-op listener means startup never waits on or reacts to SDK initialization.
        MobileAds.initialize(this, AdInitListener.instance);
        appOpenManager = new AppOpenManager( this );
        // request configuration with test devices
        ArrayList<String> listDeviceTest = new ArrayList<>();
        // Two fixed device IDs. Ad requests from those devices are treated as test devices.
        List<String> testDeviceIds = Arrays.asList("58EF7E38CDD56F54909097D2572DD808", "A98487CD7D9FBB13C3F1799FB43D6988");
        listDeviceTest.clear();
        if (testDeviceIds != null) {
            listDeviceTest.addAll(testDeviceIds);
        }
        // Applied globally to every later ad request through setRequestConfiguration.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(listDeviceTest).build();
        MobileAds.setRequestConfiguration(configuration);
        // Muted with volume 0.0, so video ads play silently.
        MobileAds.setAppMuted(true);
        MobileAds.setAppVolume(0.0F);
    }

}
