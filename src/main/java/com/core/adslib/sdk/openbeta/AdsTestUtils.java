/*
 * Central switch for ad settings. While the static isAdsTest flag is true, most getters return a
 * fixed value (delays, counts, flags or ad unit ids); otherwise they read the value from
 * LoggerSync or from the AdConfig and int store behind sh. The request builders attach a
 * content-rating extra taken from getAdmob_fil. In test mode they also register this device's
 * hashed ANDROID_ID as a test device with MobileAds before building. The flag starts true and is
 * shared by the whole process, so setIsAdsTest(false) must run before any getter whose answer
 * should come from live configuration. A few settings (TEST_ADMOB, FoceShowOpenBetaByApp,
 * RateAppDisable, isFacebookApp) are kept as 0/1 ints through sh.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.sh;
import com.core.support.baselib.AdConfig;
import com.lannera.lostweigh.womenworkout.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdsTestUtils {
    /**
     * Read by most getters below; it starts true, so they return test values until
     * setIsAdsTest(false) is called.
     */
    private static boolean isAdsTest = true;

    /**
     * Returns true whatever the device has installed; isFacebookAppInstalled is the method that
     * checks packages.
     */
    public static boolean isCheckFacebookAppInstalled(Context context) {
        return true;
    }

    /**
     * In test mode this replaces the global MobileAds request configuration with a new one whose
     * test device list holds only this device's hashed id. The list is built fresh on each call.
     * The max_ad_content_rating extra is attached in both modes.
     */
    public static AdRequest getDefaultAdRequest(Context context) {
        if (isAdsTest) {
            final List<String> testDevices = new ArrayList<>();
            List<String> deviceId = AdsTestUtils.getTestDevice(context);


            testDevices.clear();

            if (deviceId != null) {
                testDevices.addAll(deviceId);
            }
            MobileAds.setRequestConfiguration((new RequestConfiguration.Builder().setTestDeviceIds(testDevices)).build());
        }
        Bundle extras = new Bundle();
        // The rating goes in as a network extras bundle keyed to the AdMob adapter class, the form
        // the adapter reads it from.
        extras.putString("max_ad_content_rating", AdsTestUtils.getAdmob_fil(context));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }

    /**
     * Same steps as getDefaultAdRequest, but builds a PublisherAdRequest.
     */
    public static PublisherAdRequest getDefaultPublisherAdRequest(Context context) {
        if (isAdsTest) {
            final List<String> testDevices = new ArrayList<>();
            List<String> deviceId = AdsTestUtils.getTestDevice(context);
            testDevices.clear();

            if (deviceId != null) {
                testDevices.addAll(deviceId);
            }
            MobileAds.setRequestConfiguration((new RequestConfiguration.Builder().setTestDeviceIds(testDevices)).build());
        }
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", getAdmob_fil(context));
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }

    // The test device id is the upper-case MD5 hash of the ANDROID_ID
    public static List<String> getTestDevice(Context context) {
        // The hash is wrapped in a single-element list so it can be passed straight to
        // setTestDeviceIds.
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = md5(android_id).toUpperCase();
        return Collections.singletonList(deviceId);
    }

    /**
     * Hashes the default-charset bytes of s and writes each digest byte as two lowercase hex
     * digits, so a result has 32 characters. Example: byte 0x0A gives "a", which is padded to
     * "0a". If MD5 is unavailable, it logs and returns an empty string.
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff") instead of
                // the sign-extended "ffffffff".
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2) h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            AdsTestUtils.logs("NoSuchAlgorithmException", e.getMessage());
        }
        return "";
    }

    /**
     * The log helpers print only in test mode; this one uses the fixed tag AdsUtils at error
     * level.
     */
    public static void logs(String log) {
        if (isAdsTest)
            Log.e("AdsUtils", log);
    }

    public static void logsi(String tag, String log) {
        if (isAdsTest)
            Log.i(tag, log);
    }

    public static void logs(String tag, String log) {
        if (isAdsTest)
            Log.e(tag, log);
    }

    /**
     * This and the following timing and count getters share one shape: a fixed number in test
     * mode, otherwise LoggerSync's value for the same setting. A test number must therefore stay
     * in the unit the caller expects from LoggerSync.
     */
    public static long getTimedelay_myserver(Context context) {
        if (isAdsTest) {
            return 2000;
        }
        return LoggerSync.getTimedelay_myserver(context);
    }

    public static long getTimedelay_firebase(Context context) {
        if (isAdsTest) {
            return 3000;
        }
        return LoggerSync.getTimedelay_firebase(context);
    }

    public static long getAdssplash_delay(Context context) {
        if (isAdsTest) {
            return 700;
        }
        return LoggerSync.getAdssplash_delay(context);
    }

    public static long getAdsshow_delay(Context context) {
        if (isAdsTest) {
            return 2000;
        }
        return LoggerSync.getAdsshow_delay(context);
    }

    public static long getTime_reload_api(Context context) {
        if (isAdsTest) {
            return 10;
        }
        return LoggerSync.getTime_reload_api(context);
    }

    public static int getAdstime_delay(Context context) {
        if (isAdsTest) {
            return 15;
        }
        return LoggerSync.getAdstime_delay(context);
    }

    public static int getSplash_delay(Context context) {
        if (isAdsTest) {
            return 7;
        }
        return LoggerSync.getSplash_delay(context);
    }

    public static int getTimedelay_app_open_ads(Context context) {
        if (isAdsTest) {
            return 240;
        }
        return LoggerSync.getTimedelay_app_open_ads(context);
    }

    /**
     * Reads ismyads from the stored AdConfig. A value of 0 or less, a missing config or any
     * exception gives 0. Example: a stored 3 returns 3, and -1 returns 0.
     */
    public static int getIsmyads(Context context) {
        if (isAdsTest) {
            return 0;
        }

        try {
            AdConfig infoCheck = sh.getInstance(context).getAdConfig();
            if (infoCheck != null) {
                if (infoCheck.getIsmyads() > 0) {
                    return infoCheck.getIsmyads();
                }
            }
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * Value for the max_ad_content_rating extra. "T" is returned in test mode, when no config or
     * value is stored, and when reading throws.
     */
    public static String getAdmob_fil(Context context) {
        if (isAdsTest) {
            return "T";
        }

        try {
            AdConfig infoCheck = sh.getInstance(context).getAdConfig();
            if (infoCheck != null && infoCheck.getAdmob_fil() != null) {
                return infoCheck.getAdmob_fil();
            }
        } catch (Exception e) {
        }

        return "T";
    }

    public static int getTimedelay_appopen_resume(Context context) {
        if (isAdsTest) {
            return 5;
        }
        return LoggerSync.getTimedelay_appopen_resume(context);
    }

    public static int getCheck_appopen_resume(Context context) {
        if (isAdsTest) {
            return 0;
        }
        return LoggerSync.getCheck_appopen_resume(context);
    }

    public static boolean getIsforceupdate(Context context) {
        if (isAdsTest) {
            return false;
        }
        return LoggerSync.getIsforceupdate(context);
    }

    public static boolean getIs_show_ui_update(Context context) {
        if (isAdsTest) {
            return false;
        }
        return LoggerSync.getIs_show_ui_update(context);
    }

    public static int getIsNormalPopinapp(Context context) {
        if (isAdsTest) {
            return 0;
        }
        return LoggerSync.getIsNormalPopinapp(context);
    }

    public static int getShowFullOpenType(Context context) {
        if (isAdsTest) {
            return 2;
        }
        return LoggerSync.getShowFullOpenType(context);
    }


    /**
     * Test mode reports false even after setInAppPurchase(true), because the setter below writes
     * in every mode but this getter ignores the store while testing.
     */
    public static boolean isInAppPurchase(Context context) {

        if (isAdsTest) {
            return false;
        }

        return LoggerSync.getInAppPurchase(context);
    }

    public static void setInAppPurchase(Context context, boolean isPurchase) {
        LoggerSync.setInAppPurchase(context, isPurchase);
    }

    public static boolean isIsAdsTest() {
        return isAdsTest;
    }

    /**
     * Switches every mode-checking getter at once, because the flag is static and shared across
     * the process.
     */
    public static void setIsAdsTest(boolean isAdsTest) {
        AdsTestUtils.isAdsTest = isAdsTest;
    }

    // A stored value of 0 (the default) selects the AdMob test flags
    public static boolean isTestAdmob(Context context) {
        boolean isTestAdmob = sh.getInstance(context).getIntData("TEST_ADMOB", 0) == 0;
        return isTestAdmob;
    }

    /**
     * The value is stored inverted: true is saved as 0 and false as 1, which matches the 0 default
     * read by isTestAdmob.
     */
    public static void setTestAdmob(Context context, boolean isTest) {
        sh.getInstance(context).storeInt("TEST_ADMOB", isTest ? 0 : 1);
    }

    /**
     * Returns 14 flags. In test mode every position is 1 when isTestAdmob holds and 2 otherwise,
     * except index 8, which is 3 in both cases. Live mode returns LoggerSync's stored flags
     * unchanged.
     */
    public static int[] getFlagAds(Context context) {
        if (isAdsTest) {
            if (isTestAdmob(context)) {
                return new int[]{1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1};
            } else {
                return new int[]{2, 2, 2, 2, 2, 2, 2, 2, 3, 2, 2, 2, 2, 2};
            }

        }
        return LoggerSync.getFlag_ads_10(context);
    }

    /**
     * Checks four fixed package names and returns true if any of them is installed. All four are
     * checked, and each one found is logged, rather than stopping at the first hit. Any unexpected
     * exception gives false.
     */
    public static boolean isFacebookAppInstalled(PackageManager packageManager) {
        try {
            boolean isInstalled = false;
            if (isPackageInstalled("com.facebook.katana", packageManager)) {
                isInstalled = true;
                logs("isFacebookApp", "com.facebook.katana");
            }
            if (isPackageInstalled("com.facebook.mlite", packageManager)) {
                isInstalled = true;
                logs("isFacebookApp", "com.facebook.mlite");
            }
            if (isPackageInstalled("com.facebook.orca", packageManager)) {
                isInstalled = true;
                logs("isFacebookApp", "com.facebook.orca");
            }
            if (isPackageInstalled("com.facebook.lite", packageManager)) {
                isInstalled = true;
                logs("isFacebookApp", "com.facebook.lite");
            }
            return isInstalled;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * getPackageGids throws NameNotFoundException for a package that is not installed; the gids it
     * returns are not used.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageGids(packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds the message from two string resources joined with the <n/> and <n> markers. This
     * variant ends with a period after the second part; the normal and not-good variants below end
     * without one.
     */
    public static String getMsgRateAppGood(Context context) {
        StringBuilder msg = new StringBuilder("<n/>");
        msg.append(context.getString(R.string.lbl_des_good)).append(". <n><n/>").append(context.getString(R.string.lbl_des_good_2)).append(".<n>");
        return msg.toString();
    }

    public static String getMsgRateAppNormal(Context context) {
        StringBuilder msg = new StringBuilder("<n/>");
        msg.append(context.getString(R.string.lbl_des_normal)).append(". <n><n/>").append(context.getString(R.string.lbl_des_normal_2)).append("<n>");
        return msg.toString();
    }

    public static String getMsgRateAppNotGood(Context context) {
        StringBuilder msg = new StringBuilder("<n/>");
        msg.append(context.getString(R.string.lbl_des_not_good)).append(". <n><n/>").append(context.getString(R.string.lbl_des_not_good_2)).append("<n>");
        return msg.toString();
    }

    public static int getCount_discard(Context context) {
        if (isAdsTest) {
            return 1;
        }
        return LoggerSync.getCount_discard(context);
    }

    /**
     * This and the ad unit getters below return fixed ids in test mode and LoggerSync's stored
     * array otherwise.
     */
    public static String[] getAdmobAppOpenBeta(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmobAppOpenBeta(context);
    }

    /**
     * Outside test mode the stored value defaults to 1, so the answer stays true until
     * setFoceShowOpenBetaByApp(false) stores 0. Any value other than 1 reads as false.
     */
    public static boolean isFoceShowOpenBetaByApp(Context context) {
        if (isAdsTest) {
            return true;
        }
        int isFoce = sh.getInstance(context).getIntData("FoceShowOpenBetaByApp", 1);
        if (isFoce != 1) {
            return false;
        } else {
            return true;
        }
    }

    public static void setFoceShowOpenBetaByApp(Context context, boolean isFoce) {
        sh.getInstance(context).storeInt("FoceShowOpenBetaByApp", isFoce ? 1 : 0);
    }

    /**
     * Stored as 1 or 0 under the key isFacebookApp.
     */
    public static void setFacebookAppInstalled(Context context, boolean isInstalled) {
        sh.getInstance(context).storeInt("isFacebookApp", isInstalled ? 1 : 0);
    }

    /**
     * Compares thread identity with the main looper's thread, so this is true only on the main
     * thread.
     */
    public static boolean runningOnMainThread() {
        return (Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    public static void setRateAppDisable(Context context, boolean isRate) {
        sh.getInstance(context).storeInt("RateAppDisable", isRate ? 1 : 0);
    }

    /**
     * The default is 0, so the result stays false until setRateAppDisable(true) stores 1.
     */
    public static boolean isRateAppDisable(Context context) {
        return sh.getInstance(context).getIntData("RateAppDisable", 0) == 1;
    }

    /**
     * Returns 3 in both modes; the context is not read.
     */
    public static int getLoadingAdsDelay(Context context) {
        return 3;
    }


    public static String[] getBannerHomeAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        }
        return LoggerSync.getAdmob_banner_home0(context);
    }

    public static String[] getBannerFbHomeAds(Context context) {
        if (isAdsTest) {
            return new String[]{"IMG_16_9_LINK#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_banner_home0(context);
    }

    public static String[] getBannerExitAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        }
        return LoggerSync.getAdmob_banner_exit2(context);
    }

    public static String[] getBannerFbExitAds(Context context) {
        if (isAdsTest) {
            return new String[]{"IMG_16_9_LINK#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_banner_exit2(context);
    }

    public static String[] getBannerOtherAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        }
        return LoggerSync.getAdmob_banner_other1(context);
    }

    public static String[] getBannerFbOtherAds(Context context) {
        if (isAdsTest) {
            return new String[]{"IMG_16_9_LINK#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_banner_other1(context);
    }

    public static String[] getNativeTopHomeAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_native_tophome3(context);
    }

    public static String[] getNativeFbTopHomeAds(Context context) {
        if (isAdsTest) {
            return new String[]{"IMG_16_9_LINK#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_native_tophome3(context);
    }

    public static String[] getNativeBottomHomeAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_native_bottomhome4(context);
    }

    public static String[] getNativeFbBottomHomeAds(Context context) {
        if (isAdsTest) {
            return new String[]{"IMG_16_9_LINK#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_native_bottomhome4(context);
    }

    public static String[] getNativeExitAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_native_setting5(context);
    }

    public static String[] getNativeFbExitAds(Context context) {
        if (isAdsTest) {
            return new String[]{"IMG_16_9_LINK#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_native_setting5(context);
    }

    public static String[] getNativeOtherAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_native_other6(context);
    }

    public static String[] getNativeFbOtherAds(Context context) {
        if (isAdsTest) {
            return new String[]{"IMG_16_9_LINK#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_native_other6(context);
    }

    /**
     * In live mode this reads the same LoggerSync value as getNativeBottomHomeAds.
     */
    public static String[] getNativeSplashAds(Context context) {
        if (isAdsTest) {
            return new String[]{"YOUR_AD_UNIT_ID"};
        }
        return LoggerSync.getAdmob_native_bottomhome4(context);
    }


    public static int getCount_editor(Context context) {
        if (isAdsTest) {
            return 4;
        }
        return LoggerSync.getCount_editor(context);
    }

    public static int getCount_preview_back(Context context) {
        if (isAdsTest) {
            return 1;
        }
        return LoggerSync.getCount_preview_back(context);
    }

    public static int getCount_preview_camera(Context context) {
        if (isAdsTest) {
            return 1;
        }
        return LoggerSync.getCount_preview_camera(context);
    }

    public static String[] getPopInAppAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_inapp8(context);
    }

    /**
     * Test mode gives three copies of the same placement string, so a caller walking the array
     * sees three entries.
     */
    public static String[] getPopInAppFbAds(Context context) {
        if (isAdsTest) {
            return new String[]{"PLAYABLE#YOUR_PLACEMENT_ID", "PLAYABLE#YOUR_PLACEMENT_ID", "PLAYABLE#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_popup_inapp8(context);
    }

    public static String[] getPopInAppExitAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_exit9(context);
    }

    public static String[] getPopInAppExitFbAds(Context context) {
        if (isAdsTest) {
            return new String[]{"PLAYABLE#YOUR_PLACEMENT_ID", "PLAYABLE#YOUR_PLACEMENT_ID", "PLAYABLE#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_popup_exit9(context);
    }

    public static String[] getPopOpenAds(Context context) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_openapp7(context);
    }

    public static String[] getPopOpenFBAds(Context context) {
        if (isAdsTest) {
            return new String[]{"PLAYABLE#YOUR_PLACEMENT_ID", "PLAYABLE#YOUR_PLACEMENT_ID", "PLAYABLE#YOUR_PLACEMENT_ID"};
        }
        return LoggerSync.getFb_popup_openapp7(context);
    }

    /**
     * Takes only the first element of the live reward id array; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getRewardAdsId(Context context) {
        if (isAdsTest) {
            return "ca-app-pub-3940256099942544/5224354917";
        }
        return LoggerSync.getAdmob_reward10(context)[0];
    }




}
