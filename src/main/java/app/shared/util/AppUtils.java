/*
 * Converts a Calendar to a local day number and forwards the purchase check to AppSettings.
 */
package app.shared.util;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.util.AppSettings;

public class AppUtils {

    /**
     * The day number of the calendar's local date: days since 1970-01-01, the id of its
     * day_history row.
     */
    public static long toDateKey(Calendar calendar) {
        long millis = calendar.getTimeInMillis();
        // The zone offset at that instant is added before truncating. For example, 23:30 on the
        // 1st at UTC+2 is 21:30 UTC, and it still counts as the 1st.
        return TimeUnit.MILLISECONDS.toDays(millis + calendar.getTimeZone().getOffset(millis));
    }

    public static boolean isAppPurchased() {
        return AppSettings.isPremium();
    }
}
