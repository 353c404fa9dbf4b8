/*
 * Static helpers that share one Random and one asset base path. Premium state is kept in Paper
 * storage under IS_APP_PURCHASED, and isAdsRemoved, isAdFree and AppUtils.isAppPurchased all
 * return it unchanged. Every day-number helper ends in AppUtils.toDateKey, so all of them agree
 * for the same Calendar. Asset helpers prefix names with the android_asset file URL. The key and
 * signature helpers turn base64 text into an RSA PublicKey and check SHA1withRSA signatures
 * against it.
 */
package app.util;

import android.content.Context;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.shared.util.AppUtils;
import io.paperdb.Paper;

/**
 * Static helpers of the app: premium state, ids, day numbers, time texts, asset paths and the
 * purchase signature check.
 */
public class AppSettings {
    public static final String ASSET_PATH = "file:///android_asset/";
    /**
     * One generator, created when the class loads, serves both generateId and idSuffix.
     */
    public static final Random random = new Random();

    /**
     * True once a purchase was recorded (Paper key IS_APP_PURCHASED). Ads are off then.
     */
    public static boolean isPremium() {
        // Returns false when the key has never been written.
        return Paper.book().read("IS_APP_PURCHASED", false);
    }

    public static boolean isAdsRemoved() {
        return isPremium();
    }

    public static boolean isAdFree() {
        return isPremium();
    }

    /**
     * Whether the rate dialog may show again on back press (Paper key KEY_IS_SHOW_RATE_APP).
     */
    public static void setExitConfirmed(boolean showRateAgain) {
        Paper.book().write("KEY_IS_SHOW_RATE_APP", showRateAgain);
    }

    /**
     * A positive random id for a new reminder.
     */
    public static int generateId() {
        // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE - 2, so adding 1 gives 1 to MAX_VALUE - 1:
        // never 0, never overflowing. Ids already in use are not checked for.
        return random.nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    /**
     * count random letters and digits, e.g. "a8Zq3".
     */
    public static String idSuffix(int count) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each character is drawn uniformly from the 62 in chars. A count of 0 or less skips
            // the loop entirely.
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    public static long toDayNumber(Calendar calendar) {
        return AppUtils.toDateKey(calendar);
    }

    public static long toDays(Calendar calendar) {
        return toDayNumber(calendar);
    }

    public static long todayDayNumber() {
        return toDayNumber(Calendar.getInstance());
    }

    public static long getDayCount() {
        return todayDayNumber();
    }

    /**
     * The seven days of the current week, from the first day of week set in the preferences, each
     * with no calories yet.
     */
    public static ArrayList<DayHistoryModel> getDayHistories() {
        Calendar day = Calendar.getInstance();
        int firstDay = AppPreferences.getInstance().getFirstDayOfWeek();
        // Steps back one day at a time until the weekday matches, at most six steps. firstDay must
        // be a Calendar.DAY_OF_WEEK value from 1 to 7; otherwise this loop never ends.
        while (day.get(Calendar.DAY_OF_WEEK) != firstDay) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        ArrayList<DayHistoryModel> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // The same Calendar object is passed on every pass and then moved forward a day, so
            // each model sees it at its own date only during construction.
            days.add(new DayHistoryModel(day));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public static List<DayHistoryModel> getWeekDays() {
        return getDayHistories();
    }

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String formatTime(int seconds) {
        // Minutes are not capped at 59, e.g. 3725 gives "62:05". Negative input yields negative
        // parts.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * A section thumb name as the path of its image in the assets.
     */
    public static String toImagePath(String thumb) {
        return ASSET_PATH + "images/" + thumb;
    }

    /**
     * A workout anim name as the path of its animation image in the assets.
     */
    public static String toAnimPath(String anim) {
        return ASSET_PATH + "anims/" + anim;
    }

    public static String resolveAnim(String anim) {
        return toAnimPath(anim);
    }

    public static String getAnimPath(String anim) {
        return toAnimPath(anim);
    }

    /**
     * The RSA public key from its base64 X.509 encoding.
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. That exception is
            // caught below together with bad key data and turned into IOException.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // A missing RSA KeyFactory is treated as unrecoverable and rethrown unchecked, unlike
            // bad input.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    /**
     * True only when the base64 signature is a valid SHA1withRSA signature of signedData under
     * publicKey.
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // Undecodable base64 counts as a failed check rather than an error.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(publicKey);
            // The data is hashed as its UTF-8 bytes, so it only verifies if the signature was made
            // over the same bytes.
            signatureAlgorithm.update(signedData.getBytes("UTF-8"));
            return signatureAlgorithm.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException | IOException e) {
            // An unsuitable key, a malformed signature or an encoding failure all report false;
            // only a missing algorithm throws.
            return false;
        }
    }
}
