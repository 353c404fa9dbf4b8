/*
 * Callback to start loading in-app popups, told whether the app is backgrounded.
 */
package com.core.adslib.sdk.openbeta;

public interface MyLoadCacheListenner {
    void initLoadPopInApp(boolean isAppInBackground);
}
