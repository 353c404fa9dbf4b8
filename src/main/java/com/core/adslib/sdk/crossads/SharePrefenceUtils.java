/*
 * A lazily built singleton around the private preferences file cross_prefs. The static put and get
 * helpers go through getInstance, so any call creates it on first use. Only the first context
 * passed matters, and its application context is the one kept.
 */
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefenceUtils {
    private static final String PREFS_NAME = "cross_prefs";
    private static SharePrefenceUtils instance;
    private final SharedPreferences prefs;

    private SharePrefenceUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void initSharePrefenceUtils(Context context) {
        getInstance(context);
    }

    public static SharePrefenceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharePrefenceUtils(context);
        }
        return instance;
    }

    // Encoded constants are not decoded here: the value is returned as it is.
    public static String getApp3(String value) {
        return value;
    }

    public static void putStringPref(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getStringPref right after this sees the new value.
        getInstance(context).prefs.edit().putString(key, value).apply();
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getInstance(context).prefs.getString(key, defaultValue);
    }
}
