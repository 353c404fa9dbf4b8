/*
 * A static read-through facade over the ad settings. Each getter fetches the current AdConfig
 * through config() and returns one field. The in-app purchase flag is read and written through the
 * same sh instance, not through AdConfig. No AdConfig is kept here between calls, so every read
 * goes back to sh.
 */
package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;

// Reads the ad config that sh stores; a key it lacks reads as the default set in AdConfig.
public class LoggerSync {

    /**
     * init only calls sh.getInstance with the context; every getter later passes its own context
     * to that same call.
     */
    public static void init(Context context) {
        sh.getInstance(context);
    }

    // The config address (lg.mE) is encoded and is not decoded here, so no config is loaded and
    // the stored or default values stay.
    public static void loadConfig(Activity activity, ConfigListener listener) {
        // The listener is called on the caller's thread before loadConfig returns, and
        // onSuccessMessage is never reached, so any code placed after the call runs after the
        // callback has finished.
        listener.onErrorMessage();
    }

    /**
     * Every getter goes through here, so each read makes a fresh
     * sh.getInstance(context).getAdConfig() call rather than using a held copy.
     */
    private static AdConfig config(Context context) {
        return sh.getInstance(context).getAdConfig();
    }

    public static boolean getInAppPurchase(Context context) {
        return sh.getInstance(context).getInAppPurchase();
    }

    /**
     * loadConfig never touches this flag; only this setter changes it.
     */
    public static void setInAppPurchase(Context context, boolean inApp) {
        sh.getInstance(context).storeInAppPurchase(inApp);
    }

    /**
     * With the initial field values of AdConfig, this gives 2000; likewise getAdstime_delay gives
     * 15 and getSplash_delay gives 7.
     */
    public static long getTimedelay_myserver(Context context) { return config(context).timedelay_myserver; }
    public static long getTimedelay_firebase(Context context) { return config(context).timedelay_firebase; }
    public static long getAdssplash_delay(Context context) { return config(context).adssplash_delay; }
    public static long getAdsshow_delay(Context context) { return config(context).adsshow_delay; }
    public static long getTime_reload_api(Context context) { return config(context).time_reload_api; }
    public static int getAdstime_delay(Context context) { return config(context).adstime_delay; }
    public static int getSplash_delay(Context context) { return config(context).splash_delay; }
    public static int getTimedelay_app_open_ads(Context context) { return config(context).timedelay_app_open_ads; }
    public static int getTimedelay_appopen_resume(Context context) { return config(context).timedelay_appopen_resume; }
    /**
     * An int flag rather than a boolean, and AdConfig starts it at 1.
     */
    public static int getCheck_appopen_resume(Context context) { return config(context).check_appopen_resume; }
    /**
     * false while AdConfig keeps its default.
     */
    public static boolean getIsforceupdate(Context context) { return config(context).isforceupdate; }
    public static boolean getIs_show_ui_update(Context context) { return config(context).is_show_ui_update; }
    public static int getIsNormalPopinapp(Context context) { return config(context).isNormalPopinapp; }
    public static int getShowFullOpenType(Context context) { return config(context).showFullOpenType; }
    public static int getCount_discard(Context context) { return config(context).count_discard; }
    public static int getCount_editor(Context context) { return config(context).count_editor; }
    public static int getCount_preview_back(Context context) { return config(context).count_preview_back; }
    public static int getCount_preview_camera(Context context) { return config(context).count_preview_camera; }
    /**
     * Array getters return the array held by the AdConfig itself; writing into it changes that
     * config's array and, at the defaults, lg's array too.
     */
    public static int[] getFlag_ads_10(Context context) { return config(context).flag_ads_10; }
    public static String[] getAdmobAppOpenBeta(Context context) { return config(context).admob_app_open_beta; }
    public static String[] getAdmob_banner_home0(Context context) { return config(context).admob_banner_home0; }
    public static String[] getAdmob_banner_other1(Context context) { return config(context).admob_banner_other1; }
    public static String[] getAdmob_banner_exit2(Context context) { return config(context).admob_banner_exit2; }
    public static String[] getAdmob_native_tophome3(Context context) { return config(context).admob_native_tophome3; }
    public static String[] getAdmob_native_bottomhome4(Context context) { return config(context).admob_native_bottomhome4; }
    public static String[] getAdmob_native_setting5(Context context) { return config(context).admob_native_setting5; }
    public static String[] getAdmob_native_other6(Context context) { return config(context).admob_native_other6; }
    public static String[] getAdmob_popup_openapp7(Context context) { return config(context).admob_popup_openapp7; }
    public static String[] getAdmob_popup_inapp8(Context context) { return config(context).admob_popup_inapp8; }
    public static String[] getAdmob_popup_exit9(Context context) { return config(context).admob_popup_exit9; }
    public static String[] getAdmob_reward10(Context context) { return config(context).admob_reward10; }
    /**
     * The fb_ getters mirror the admob_ ones slot for slot, with no reward list.
     */
    public static String[] getFb_banner_home0(Context context) { return config(context).fb_banner_home0; }
    public static String[] getFb_banner_other1(Context context) { return config(context).fb_banner_other1; }
    public static String[] getFb_banner_exit2(Context context) { return config(context).fb_banner_exit2; }
    public static String[] getFb_native_tophome3(Context context) { return config(context).fb_native_tophome3; }
    public static String[] getFb_native_bottomhome4(Context context) { return config(context).fb_native_bottomhome4; }
    public static String[] getFb_native_setting5(Context context) { return config(context).fb_native_setting5; }
    public static String[] getFb_native_other6(Context context) { return config(context).fb_native_other6; }
    public static String[] getFb_popup_openapp7(Context context) { return config(context).fb_popup_openapp7; }
    public static String[] getFb_popup_inapp8(Context context) { return config(context).fb_popup_inapp8; }
    public static String[] getFb_popup_exit9(Context context) { return config(context).fb_popup_exit9; }
}
