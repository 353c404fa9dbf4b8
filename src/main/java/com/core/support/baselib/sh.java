package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class sh {


    public static String mUapp = "mUapp_data_2502";
    public static String mLo = "mLocation";
    public static String mTimer = "mTimer";
    public static String mVersion = "versionLong1";
    public static String mD = "datalogs_2502";
    private static Activity mActivity;
    public static sh mInstance;
    private Context mContext;
    private SharedPreferences prefs;

    public sh(Activity activity, Context mContext) {
        this.mContext = mContext;
        this.prefs = mContext.getSharedPreferences(mD, Context.MODE_PRIVATE);
        this.mActivity = activity;
    }

    public sh(Context mContext) {
        this.mContext = mContext;
        this.prefs = this.mContext.getSharedPreferences(mD, Context.MODE_PRIVATE);
    }

    public static sh getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new sh(activity, activity);
        }
        mActivity = activity;
        return mInstance;
    }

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

    public static String getStZ() {
        return getStApp3(String.valueOf(lg.mW));
    }


    public boolean getInAppPurchase() {
        return getIntData("InAppPurchase", 0) == 1;
    }


    public int getIntData(String tra, int ret) {
        return this.prefs.getInt(tra, ret);
    }

    public long getLongData(String str) {
        return this.prefs.getLong(str, 0);
    }

    public long getLongData(String category, long type) {
        return this.prefs.getLong(category, type);
    }

    public long getOpAds() {
        return getLongData("OpAds", 10 * 60 * 1000);
    }

    public String getStringData(String str) {
        return this.prefs.getString(str, "");
    }

    public String getStringData(String category, String type) {
        return this.prefs.getString(category, type);
    }

    public um getUapps() {
        Gson gson = new Gson();
        Type type = new TypeToken<um>() {
        }.getType();
        um vlist = (um) gson.fromJson(getStringData(mUapp, "{}"), type);
        return vlist;
    }

    public static String getApp3(String str) {
        str = ex.decrypt(str, getStZ());
        str = ex.Detoken(str);
        str = ex.Detoken(str);
        return str;
    }

    public static String getApp3(String str, String secret) {
        str = ex.Detoken(str);
        str = ex.decrypt(str, secret);
        str = ex.Detoken(str);
        return str;
    }

    public SharedPreferences getmW() {
        return this.prefs;
    }


    public boolean isShowOpAds() {
        return System.currentTimeMillis() - getOpAds() > 10 * 60 * 1000;
    }

    public void setmW(SharedPreferences loadPrefs) {
        this.prefs = loadPrefs;
    }


    public void storeInAppPurchase(boolean inApp) {
        storeInt("InAppPurchase", inApp ? 1 : 0);
    }

    public void storeInt(String str, int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(str, value);
        edit.apply();
    }

    public void storeLong(String str, long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(str, value);
        edit.apply();
    }

    public void storeOpAds(long time) {
        storeLong("OpAds", time);
    }

    public void storeString(String str, String str2) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        edit.apply();
    }

    public void storeU(um vlist) {
        Gson gson = new Gson();
        Type type = new TypeToken<um>() {
        }.getType();
        storeString(mUapp, gson.toJson(vlist, type));
    }
}
