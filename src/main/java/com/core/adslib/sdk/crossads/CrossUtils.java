/*
 * Fetches the cross-promotion config from a remote URL and decrypts it with a key derived from
 * CrossConst constants. It parses the result into a CrossRespose and caches it in shared
 * preferences under two keys. "DATA_ENC" holds the raw encrypted text and "DATA_PLA" holds the
 * parsed result written back out as JSON. getDataInfo reads "DATA_PLA" back, and setDataDefault
 * runs the same decrypt, parse and store steps on a bundled string resource when no network data
 * is available. The remaining helpers load images with Glide, build the request id, look up
 * version codes and unwrap the key through layered Base64 decoding.
 */
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.ImageView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.utils.ParseUtil;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CrossUtils {
    /**
     * Returned by getAppVersionCode whenever the package name is blank or its package info cannot
     * be read.
     */
    private final static int VERSION_CODE = 1;

    public static void getConfig(final Context mContext, final CrossListenner listenner) {
        // Preferences must be set up before getApp3 can read the base URL.
        SharePrefenceUtils.initSharePrefenceUtils(mContext);
        String url_config = SharePrefenceUtils.getApp3(CrossConst.mE);
        StringBuilder strings = new StringBuilder(url_config);
        // Seconds rather than milliseconds.
        long tsLong = System.currentTimeMillis() / 1000;

        // In ads-test mode a fixed package stands in for the app's own, so the id and vs
        // parameters describe that package; if it is not installed, vs falls back to 1.
        String packageName = AdsTestUtils.isIsAdsTest() ? "com.texttophoto.addtextphoto" : mContext.getPackageName();
        int versionCode = getAppVersionCode(mContext, packageName);
        String language = mContext.getResources().getConfiguration().locale.getLanguage();
        // Builds base?id=pkg&vs=code&t=seconds&hl=lang, for example "?id=a.b&vs=12&t=100&hl=en",
        // with every value appended exactly as it is.
        strings.append("?" + "id" + "=" + packageName);
        strings.append("&" + "vs" + "=" + versionCode);
        strings.append("&" + "t" + "=" + tsLong);
        strings.append("&" + "hl" + "=" + language);
        String url = strings.toString();
        logs("url = " + url);
        // Request tag, priority and id
        ANRequest.GetRequestBuilder anRequest = new ANRequest.GetRequestBuilder<>(url);
        anRequest.mTag = "cross";
        anRequest.mPriority = Priority.IMMEDIATE;
        // The user agent is "Android" followed by the local time to the minute, from getId.
        anRequest.mUserAgent = getId();
        final ANRequest mRequest = new ANRequest<>(anRequest);
        mRequest.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                logs("cross", "onResponse" + response.toString());
                SharePrefenceUtils.getInstance(mContext);
                // The encrypted response is stored before decryption, so "DATA_ENC" is updated
                // even when decryption or parsing fails.
                SharePrefenceUtils.putStringPref(mContext, "DATA_ENC", response);

                // decrypt gives an empty string on any failure. Only a non-null entity with at
                // least one adsdata entry is stored and passed to onSuccess; anything else is
                // reported as "Empty Data".
                String decrypted = decrypt(response, getStZ());
                CrossRespose entity = (CrossRespose) ParseUtil.getParserFactory().getObject(decrypted, CrossRespose.class);
                if (entity != null && entity.adsdata != null && entity.adsdata.size() > 0) {
                    storeDataInfo(mContext, entity);
                    listenner.onSuccess(entity);
                } else {
                    listenner.onError("Empty Data");
                }
            }

            @Override
            public void onError(ANError error) {
                // logs has an empty body, so this call writes nothing.
                logs("mL", "ANError" + error.getErrorCode());
                listenner.onError(error.getErrorDetail());
            }
        });
    }

    public static void storeDataInfo(Context mContext, CrossRespose entity) {
        // The explicit TypeToken type fixes the shape of the JSON that getDataInfo later parses
        // back from "DATA_PLA".
        String defaultContent = new Gson().toJson(entity, new TypeToken<CrossRespose>() {
        }.getType());
        SharePrefenceUtils.putStringPref(mContext, "DATA_PLA", defaultContent);
    }

    public static CrossRespose setDataDefault(Context mContext) {
        String entityDefault = mContext.getResources().getString(R.string.data_default_av);
        SharePrefenceUtils.getInstance(mContext);
        // "DATA_ENC" is overwritten with the bundled text even when that text later fails to
        // parse.
        SharePrefenceUtils.putStringPref(mContext, "DATA_ENC", entityDefault);

        String decrypted = decrypt(entityDefault.toString(), getStZ());
        CrossRespose entity = (CrossRespose) ParseUtil.getParserFactory().getObject(decrypted, CrossRespose.class);
        // On failure an empty CrossRespose is returned instead of null, and "DATA_PLA" keeps its
        // earlier value.
        if (entity != null && entity.adsdata != null && entity.adsdata.size() > 0) {
            storeDataInfo(mContext, entity);
            return entity;
        } else {
            return new CrossRespose();
        }
    }

    public static CrossRespose getDataInfo(Context mContext) {
        Gson gson = new Gson();
        // The "{}" default yields an empty CrossRespose when nothing has been stored yet.
        String crossJson = SharePrefenceUtils.getStringPref(mContext, "DATA_PLA", "{}");
        Type listType = new TypeToken<CrossRespose>() {
        }.getType();
        return gson.fromJson(crossJson, listType);
    }

    public static void logs(String logs) {
        logs("lg", logs);
    }

    /**
     * Left empty, so every logs call in this class produces no output.
     */
    public static void logs(String tags, String logs) {
    }

    public static void loadImageGlide(Context mContext, String url, ImageView imageView) {
        RequestBuilder thumbnailRequest = Glide.with(mContext).load(url)
                .placeholder(R.drawable.cross_placeholder)
                .error(R.drawable.cross_placeholder);
        DrawableTransitionOptions factory = new DrawableTransitionOptions();
        // The new image fades in over 300 ms; with cross-fade disabled, the placeholder is not
        // faded out beneath it.
        factory.crossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
        thumbnailRequest.transition(factory);
        // ALL keeps both the original download and the decoded result in Glide's disk cache.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
        thumbnailRequest.apply(options).into(imageView);
    }

    public static void loadImageGlideRound(Context mContext, String url, ImageView imageView) {
        RequestBuilder thumbnailRequest = Glide.with(mContext).load(url)
                .placeholder(R.drawable.cross_placeholder)
                .error(R.drawable.cross_placeholder)
                .transform(new RoundedCorners(40));
        thumbnailRequest.into(imageView);
    }


    public static String Detoken(String mData) {
        String result = "";
        try {
            // Malformed input makes decode throw; the empty catch then leaves result as "".
            byte[] data = Base64.decode(mData, Base64.DEFAULT);
            String text = new String(data);
            result = text;
        } catch (Exception e) {
        }
        return result;
    }

    public static String getTimeNowString() {
        // Twelve digits: year, month, day, hour and minute, using the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        return millis2String(System.currentTimeMillis(), formatter);
    }

    public static String getId() {
        return "Android" + getTimeNowString();
    }

    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    public static int getAppVersionCode(final Context context, final String packageName) {
        // isSpace treats null, empty and all-whitespace names as blank.
        if (isSpace(packageName)) return VERSION_CODE;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? VERSION_CODE : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and falls through to the VERSION_CODE fallback below.
            e.printStackTrace();
        }
        return VERSION_CODE;
    }

    /**
     * Returns true for null, an empty string, or a string made only of whitespace.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String decrypt(String text, String spjs_enc_key) {
        try {
            // The key bytes come from the default charset, and AES accepts only 16, 24 or 32 of
            // them; any other length throws in init and ends in the catch.
            byte[] keyBytes = spjs_enc_key.getBytes();
            SecretKeySpec mSecretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, mSecretKey);
            // The input must be Base64 text. An exception from decoding, padding or the cipher
            // returns an empty string instead of throwing.
            byte[] plainTextBytes = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            String textTranslate = new String(plainTextBytes);
            return textTranslate;
        } catch (Exception e) {
            System.out.println(e.toString());
            return "";
        }
    }

    public static String getStZ() {
        String spjs_enc_key = CrossConst.mQ;
        // The key is held only in wrapped form and getStApp3 unwraps it on every call, so nothing
        // is cached between calls.
        spjs_enc_key = getStApp3(spjs_enc_key);
        return spjs_enc_key;
    }

    // Base64-decodes once, swaps the mapped characters, then decodes twice more
    public static String getStApp3(String mData) {
        String data = CrossUtils.Detoken(mData);
        // mZ works as pairs: index 0 becomes 3, 1 becomes 4 and 2 becomes 5. The replacements run
        // in that order, so a character written by an earlier replace can be changed again by a
        // later one. If any Detoken step fails, its "" simply flows on to the next step.
        data = CrossUtils.Detoken(data.replace(String.valueOf(CrossConst.mZ[0]), String.valueOf(CrossConst.mZ[3]))
                .replace(String.valueOf(CrossConst.mZ[1]), String.valueOf(CrossConst.mZ[4]))
                .replace(String.valueOf(CrossConst.mZ[2]), String.valueOf(CrossConst.mZ[5])));
        data = CrossUtils.Detoken(data);
        return data;
    }
}
