/*
 * A process-wide holder of one Context: create stores it, replacing any earlier one, and get
 * returns null until create has run.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Context;

public class AppContext {
    private static AppContext instance;
    private final Context context;

    private AppContext(Context context) {
        this.context = context;
    }

    public static void create(Context context) {
        instance = new AppContext(context);
    }

    public static AppContext get() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
