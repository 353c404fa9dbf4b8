/*
 * Callbacks for a popup ad opening, closing and asking for a preload.
 */
package com.core.adslib.sdk;

public interface OnAdsPopupListenner {
    void onAdsClose();

    void onAdOpened();

    void onPreloadIfNeed();
}
