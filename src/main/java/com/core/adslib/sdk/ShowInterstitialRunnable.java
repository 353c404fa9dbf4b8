package com.core.adslib.sdk;

/**
 * The second name the interstitial utility uses for ShowInterstitialAction.
 */
public final class ShowInterstitialRunnable {
    public static final Runnable INSTANCE = ShowInterstitialAction.INSTANCE;
}
