/*
 * Passes the context's own package name to PlayStoreUtil.openPlayApp, so the link always targets
 * the running app.
 */
package app.notify;

import android.content.Context;

import com.core.adslib.sdk.crossads.PlayStoreUtil;

/**
 * Opens the app's store page to rate it, in the browser when no store app takes the link.
 */
public class LinkOpener {
    public static void open(Context context) {
        PlayStoreUtil.openPlayApp(context, context.getPackageName());
    }
}
