/*
 * Tells whether the device has an active network that reports itself as connected; both methods
 * give the same answer.
 */
package com.core.adslib.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isNetworkConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as offline, so the result is
        // false rather than a crash.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnectInternet(Context context) {
        return isNetworkConnect(context);
    }
}
