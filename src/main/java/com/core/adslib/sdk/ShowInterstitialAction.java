/*
 * One shared runnable that shows the in-app interstitial held in ConstantAds.
 */
package com.core.adslib.sdk;

public final class ShowInterstitialAction implements Runnable {
    public static final ShowInterstitialAction INSTANCE = new ShowInterstitialAction();

    @Override
    public void run() {
        // The field is read at run time and must be set by then, or run throws
        // NullPointerException.
        ConstantAds.intertialFANInApp.show();
    }
}
