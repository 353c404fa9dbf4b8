/*
 * A plain holder of ad settings: delays, counters, flags and ad unit id lists, each with a
 * starting value, read through LoggerSync's getters. versionCode, ismyads, isNormalPopinapp and
 * the two booleans start at 0 or false.
 */
package com.core.support.baselib;

// The ad config the server sends; a key it leaves out keeps the value set here.
public class AdConfig {
    public long versionCode;
    public int ismyads;
    public String admob_fil = "T";
    public long timedelay_myserver = 2000;
    public long timedelay_firebase = 3000;
    public long adssplash_delay = 700;
    public long adsshow_delay = 2000;
    public long time_reload_api = 10;
    public int adstime_delay = 15;
    public int splash_delay = 7;
    public int timedelay_app_open_ads = 240;
    public int timedelay_appopen_resume = 5;
    public int check_appopen_resume = 1; // on: the app-open ad is asked for when the app comes back to the front
    public boolean isforceupdate;
    public boolean is_show_ui_update;
    public int isNormalPopinapp;
    public int showFullOpenType = 2;
    public int count_discard = 1;
    public int count_editor = 4;
    public int count_preview_back = 1;
    public int count_preview_camera = 1;
    /**
     * The array fields start as the very arrays held in lg's static fields, not copies. Every
     * AdConfig left at its defaults shares them, so writing into an element changes it for all of
     * them.
     */
    public int[] flag_ads_10 = lg.flag_ads_10;
    /**
     * The admob_ and fb_ lists pair up by suffix, 0 to 9; admob_reward10 alone has no fb_ twin.
     */
    public String[] admob_app_open_beta = lg.admob_app_open_beta;
    public String[] admob_banner_home0 = lg.admob_banner_home0;
    public String[] admob_banner_other1 = lg.admob_banner_other1;
    public String[] admob_banner_exit2 = lg.admob_banner_exit2;
    public String[] admob_native_tophome3 = lg.admob_native_tophome3;
    public String[] admob_native_bottomhome4 = lg.admob_native_bottomhome4;
    public String[] admob_native_setting5 = lg.admob_native_setting5;
    public String[] admob_native_other6 = lg.admob_native_other6;
    public String[] admob_popup_openapp7 = lg.admob_popup_openapp7;
    public String[] admob_popup_inapp8 = lg.admob_popup_inapp8;
    public String[] admob_popup_exit9 = lg.admob_popup_exit9;
    public String[] admob_reward10 = lg.admob_reward10;
    public String[] fb_banner_home0 = lg.fb_banner_home0;
    public String[] fb_banner_other1 = lg.fb_banner_other1;
    public String[] fb_banner_exit2 = lg.fb_banner_exit2;
    public String[] fb_native_tophome3 = lg.fb_native_tophome3;
    public String[] fb_native_bottomhome4 = lg.fb_native_bottomhome4;
    public String[] fb_native_setting5 = lg.fb_native_setting5;
    public String[] fb_native_other6 = lg.fb_native_other6;
    public String[] fb_popup_openapp7 = lg.fb_popup_openapp7;
    public String[] fb_popup_inapp8 = lg.fb_popup_inapp8;
    public String[] fb_popup_exit9 = lg.fb_popup_exit9;

    public long getVersionCode() {
        return versionCode;
    }

    public int getIsmyads() {
        return ismyads;
    }

    public String getAdmob_fil() {
        return admob_fil;
    }
}
