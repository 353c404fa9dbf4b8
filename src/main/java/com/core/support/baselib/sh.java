/*
 * Wraps one SharedPreferences file, named by mD, as a process-wide singleton. ex uses it to keep
 * the location, first-fetch time, config version and the whole AdConfig as JSON; it also keeps
 * purchase and ad-timing values. Its static methods derive keys from lg's strings and recover the
 * getE endpoint. The first getInstance call builds the instance from whatever context it is given
 * and later calls reuse it, so all callers share one preferences object.
 */
package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class sh {


    /**
     * Preference keys: mUapp holds AdConfig JSON, mLo the location reply, mTimer the first-fetch
     * time and mVersion the config version.
     */
    public static String mUapp = "mUapp_data_2502";
    public static String mLo = "mLocation";
    public static String mTimer = "mTimer";
    public static String mVersion = "versionLong1";
    public static String mD = "datalogs_2502";
    /**
     * Static, and overwritten by every getInstance(Activity) call.
     */
    private static Activity mActivity;
    public static sh mInstance;
    private Context mContext;
    private SharedPreferences prefs;

    public sh(Activity activity, Context context) {
        this.mContext = context;
        this.prefs = context.getSharedPreferences(mD, Context.MODE_PRIVATE);
        this.mActivity = activity;
    }

    public sh(Context context) {
        this.mContext = context;
        this.prefs = this.mContext.getSharedPreferences(mD, Context.MODE_PRIVATE);
    }

    /**
     * Refreshes mActivity on each call even when the instance exists, while mContext stays the one
     * from the first call.
     */
    public static sh getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new sh(activity, activity);
        }
        mActivity = activity;
        return mInstance;
    }

    /**
     * The first context passed is kept by the shared instance for as long as the process lives.
     */
    public static sh getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new sh(context);
        }
        return mInstance;
    }

    // Base64 twice, substitute characters, then Base64 once
    public static String getStApp3(String key) {
        String temp = key;
        temp = ex.Detoken(temp);
        temp = ex.Detoken(temp);
        temp = temp.replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]))
                .replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]))
                .replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]));
        temp = ex.Detoken(temp);
        return temp;
    }

    /**
     * Key used by getApp3(String) to decrypt lg.mE.
     */
    public static String getStZ() {
        return getStApp3(String.valueOf(lg.mW));
    }


    /**
     * Stored as int 1 or 0 under InAppPurchase; if absent, the result is false.
     */
    public boolean getInAppPurchase() {
        return getIntData("InAppPurchase", 0) == 1;
    }


    public int getIntData(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public long getLongData(String key) {
        return this.prefs.getLong(key, 0);
    }

    public long getLongData(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public long getOpAds() {
        // Default 600000 ms (10 × 60 × 1000) when nothing is stored.
        return getLongData("OpAds", 10 * 60 * 1000);
    }

    public String getStringData(String key) {
        return this.prefs.getString(key, "");
    }

    public String getStringData(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    /**
     * Falls back to "{}" when nothing is stored, so Gson returns an AdConfig with default fields
     * rather than null; malformed stored JSON would make fromJson throw.
     */
    public AdConfig getAdConfig() {
        Gson gson = new Gson();
        Type type = new TypeToken<AdConfig>() {
        }.getType();
        return gson.fromJson(getStringData(mUapp, "{}"), type);
    }

    /**
     * Decrypts with getStZ's key, then Base64-decodes twice; if a step fails, it yields empty text
     * and the later steps keep it empty.
     */
    public static String getApp3(String str) {
        str = ex.decrypt(str, getStZ());
        str = ex.Detoken(str);
        str = ex.Detoken(str);
        return str;
    }

    /**
     * Uses the other order: Base64 first, then decryption with the given secret, then Base64
     * again.
     */
    public static String getApp3(String str, String secret) {
        str = ex.Detoken(str);
        str = ex.decrypt(str, secret);
        str = ex.Detoken(str);
        return str;
    }

    public SharedPreferences getPrefs() {
        return this.prefs;
    }


    /**
     * True once more than ten minutes have passed since the stored OpAds time. With the 600000
     * default, now minus 600000 is far above 600000, so it is true until storeOpAds records a
     * recent time, after which it stays false for ten minutes.
     */
    public boolean isShowOpAds() {
        return System.currentTimeMillis() - getOpAds() > 10 * 60 * 1000;
    }

    /**
     * Swapping prefs redirects every later read and write made through the shared instance.
     */
    public void setPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }


    public void storeInAppPurchase(boolean inApp) {
        storeInt("InAppPurchase", inApp ? 1 : 0);
    }

    /**
     * apply writes to disk in the background, but the new value is readable from prefs at once.
     */
    public void storeInt(String key, int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void storeLong(String key, long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public void storeOpAds(long time) {
        storeLong("OpAds", time);
    }

    public void storeString(String key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Writes the config as JSON under mUapp, which getAdConfig reads back.
     */
    public void storeAdConfig(AdConfig config) {
        Gson gson = new Gson();
        Type type = new TypeToken<AdConfig>() {
        }.getType();
        storeString(mUapp, gson.toJson(config, type));
    }
}
