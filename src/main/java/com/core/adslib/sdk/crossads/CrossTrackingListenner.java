/*
 * Tracking callbacks, by key, for a cross ad view being shown, clicked or closed.
 */
package com.core.adslib.sdk.crossads;

public interface CrossTrackingListenner {
    void onDisplayView(String key);

    void onClickView(String key);

    void onCloseView(String key);
}
