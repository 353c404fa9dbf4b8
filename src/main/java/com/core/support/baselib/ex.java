/*
 * Fetches the app's remote ad configuration over HTTP and stores it through sh's preferences. getV
 * is the entry point: if no location string is stored yet, getL first requests one and stores the
 * raw reply, and either way control reaches getE. getE builds a query from package, device ID,
 * stored location, first-fetch time, stored config version and app version code, sends it with a
 * timestamp header, then decrypts and parses the reply and stores the results. The outcome reaches
 * the ConfigListener through onSuccessMessage or onErrorMessage; the static helpers do the Base64
 * decoding, AES decryption, key derivation and version lookup.
 */
package com.core.support.baselib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Base64;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.utils.ParseUtil;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ex {
    private Context mContext;

    public ex(Context context) {
        mContext = context;
    }

    /**
     * User agent for both requests: "Android" followed by twelve digits, year through minute, in
     * local time.
     */
    public static String getId() {
        return "Android" + getTimeNowString();
    }

    public static String getTimeNowString() {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe to share.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        return millis2String(System.currentTimeMillis(), format);
    }

    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * Decodes Base64 and turns the bytes into text with the platform default charset; any failure,
     * such as malformed input, returns empty text instead of throwing.
     */
    public static String Detoken(String str) {
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            String temp = new String(bytes);
            return temp;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The key is the secret's raw bytes, so it must be 16, 24 or 32 bytes long for AES; ECB mode
     * needs no IV. The input is Base64 ciphertext, and a wrong key length, bad padding or bad
     * Base64 all end in the catch and give empty text.
     */
    public static String decrypt(String strToDecrypt, String secret) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] bytes = Base64.decode(strToDecrypt, Base64.DEFAULT);
            byte[] result = cipher.doFinal(bytes);
            String resultData = new String(result);
            return resultData;
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return "";
    }

    /**
     * True for null, empty or all-whitespace text.
     */
    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns 8 when the name is blank, the package is not found or no info comes back, so callers
     * always get a number.
     */
    public static int getAppVersionCode(Context context, String packageName) {
        if (isSpace(packageName)) return 8;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo == null ? 8 : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 8;
    }

    /**
     * Unix time in seconds; used as the token header value.
     */
    public static long getTimeNow() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Always true, so the request branches in getL and getE always run.
     */
    public static boolean noProxy() {
        return true;
    }

    // Base64 once, substitute characters, then Base64 twice
    public static String getStApp3(String key) {
        String temp = key;
        temp = Detoken(temp);
        // Between the first and second decode, each of mZ[0], mZ[1], mZ[2] is replaced by mZ[3],
        // mZ[4], mZ[5], pairing by an index offset of 3.
        temp = temp.replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]))
                .replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]))
                .replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]));
        temp = Detoken(temp);
        temp = Detoken(temp);
        return temp;
    }

    /**
     * Derives from lg.mX the key that decrypts getE's long replies; sh.getStZ derives a different
     * key from lg.mW with the steps in another order.
     */
    public static String getStZ() {
        return getStApp3(lg.mX);
    }

    /**
     * Static copy of the last ID read; each getAndroidID call overwrites it.
     */
    public static String androidId = "";

    /**
     * Reads Settings.Secure.ANDROID_ID on every call, and getE calls it again while building its
     * URL.
     */
    public String getAndroidID() {
        androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * An empty stored mLo means no location yet, so getL runs first. Once a non-empty reply is
     * stored, later calls go straight to getE; an empty reply stored by getL leads to getL again
     * next time.
     */
    public void getV(ConfigListener listener) {
        getAndroidID();
        String location = sh.getInstance(mContext).getStringData(sh.mLo);
        if (location.isEmpty()) {
            getL(listener);
        } else {
            getE(listener);
        }
    }

    /**
     * Both callbacks go on to getE, so a failed location request never blocks the config fetch;
     * after a failure mLo stays empty and the next getV tries again.
     */
    public void getL(ConfigListener listener) {
        if (noProxy()) {
            String url = lg.mL; //"http://gsp1.apple.com/pep/gcc";
            ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(url);
            builder.mTag = "L";
            builder.mPriority = Priority.IMMEDIATE;
            builder.mUserAgent = getId();
            new ANRequest(builder).getAsString(new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    lg.logs("mL", "onResponse" + response);
                    // The raw body is stored unparsed and later sent as the location query value.
                    sh.getInstance(mContext).storeString(sh.mLo, response);
                    getE(listener);
                }

                @Override
                public void onError(ANError anError) {
                    lg.logs("mL", "ANError" + anError.getErrorCode());
                    getE(listener);
                }
            });
        }
    }

    /**
     * Sets token to the current Unix seconds and adds version from the stored AdConfig. Because
     * getAdConfig falls back to empty JSON, it normally returns an object, so the version header
     * is usually present.
     */
    private Map<String, String> addHeaderApp() {
        Map<String, String> headermap = new HashMap<String, String>();
        String token = String.valueOf(getTimeNow());
        headermap.put("token", token);
        if (mContext != null) {
            if (sh.getInstance(mContext).getAdConfig() != null) {
                headermap.put("version", "" + sh.getInstance(mContext).getAdConfig().getVersionCode());
            }
        }
        return headermap;
    }

    public void getE(ConfigListener listener) {
        // The endpoint is kept encrypted in lg.mE and recovered through sh.getApp3 on every call.
        String url = sh.getApp3(lg.mE);
        // mTimer holds the first successful full-config time in milliseconds, 0 before that, and
        // is sent as timeclock.
        String time = sh.getInstance(mContext).getLongData(sh.mTimer) + "";
        long versionLong = sh.getInstance(mContext).getLongData(sh.mVersion);
        String version = "20200101";
        // Only a stored version above 0 replaces the fixed default string.
        if (versionLong > 0) {
            version = String.valueOf(versionLong);
        }
        String security = String.valueOf(System.currentTimeMillis() / 1000L);
        int versionApp = getAppVersionCode(mContext, mContext.getPackageName());
        // Query fields in order: package, device ID, stored location, first-fetch time, config
        // version, app version code, and t as the current Unix seconds.
        url += String.format("?package=%s&did=%s&location=%s&timeclock=%s&v=%s&vs=%s&t=%s", mContext.getPackageName(), getAndroidID(), sh.getInstance(mContext).getStringData(sh.mLo), time, version, versionApp, security);
        if (noProxy()) {
            ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(url);
            builder.mTag = "E";
            Map<String, String> headers = addHeaderApp();
            if (headers != null) {
                // The builder keeps a list of values per header name, so each header's list is
                // created on first use and a value already present is not added twice.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    List<String> values = (List<String>) builder.mHeadersMap.get(key);
                    if (values == null) {
                        values = new ArrayList<>();
                        builder.mHeadersMap.put(key, values);
                    }
                    if (!values.contains(value)) {
                        values.add(value);
                    }
                }
            }
            builder.mUserAgent = getId();
            builder.mPriority = Priority.IMMEDIATE;
            new ANRequest(builder).getAsString(new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    lg.logs("mE", "onResponse " + response);
                    // Replies longer than 40 characters are treated as an encrypted full AdConfig
                    // and shorter ones as plain JSON carrying only a version code; for example a
                    // 30-character body skips decryption.
                    if (response.length() > 40) {
                        try {
                            // decrypt returns empty text on failure. Whenever the parse below
                            // yields null, nothing is stored but success is still reported.
                            response = decrypt(response, getStZ());
                            lg.logs("mE", "decrypt " + response);
                            AdConfig config = (AdConfig) ParseUtil.getParserFactory().getObject(response, AdConfig.class);
                            if (config != null) {
                                sh.getInstance(mContext).storeAdConfig(config);
                            }

                            // The version is saved separately under mVersion so the next request
                            // sends it as v.
                            if (config != null && config.getVersionCode() > 0) {
                                sh.getInstance(mContext).storeLong(sh.mVersion, config.getVersionCode());
                            }
                            // Written only while still 0, so mTimer keeps the time of the first
                            // successful full config.
                            if (sh.getInstance(mContext).getLongData(sh.mTimer) <= 0) {
                                sh.getInstance(mContext).storeLong(sh.mTimer, new Date().getTime());
                            }
                            listener.onSuccessMessage();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            listener.onErrorMessage();
                            lg.logs("mE", "getParserFactory" + exception.toString());
                        }
                    } else {
                        try {
                            // Only JsonSyntaxException is caught in this branch; any other runtime
                            // exception from parsing leaves the callback without notifying the
                            // listener.
                            ConfigVersion config = (ConfigVersion) ParseUtil.getParserFactory().getObject(response, ConfigVersion.class);
                            if (config != null) {
                                if (config.getVersionCode() > 0) {
                                    lg.logs("mE", "vs " + config.getVersionCode());
                                    sh.getInstance(mContext).storeLong(sh.mVersion, config.getVersionCode());
                                }
                            }

                            listener.onSuccessMessage();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            listener.onErrorMessage();
                        }
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // Network or HTTP failures store nothing and report an error.
                    lg.logs("mE", "ANError " + anError.getErrorCode());
                    listener.onErrorMessage();
                }
            });
        }
    }
}
