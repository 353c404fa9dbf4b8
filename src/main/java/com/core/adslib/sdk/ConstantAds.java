/*
 * Process-wide static holders for ad objects from the Google Mobile Ads and Audience Network
 * libraries, plus usage counters, shared across the ad classes. Because the fields are static they
 * outlive any single activity, so whatever is stored here stays referenced until destroyAds
 * releases and clears it.
 */
package com.core.adslib.sdk;

import android.view.View;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ConstantAds {
    /**
     * Admod
     */
    public static PublisherInterstitialAd interstitialAdmobAd = null;

    /**
     * These three are the counters zeroed by resetAllCount; countDiscard and countEditorMore below
     * are not part of that reset.
     */
    public static int countPreviewPhoto = 0;
    public static int countSaveCamera = 0;
    public static int countEditor = 0;

    public static PublisherAdView publisherAdView;


    public static InterstitialAd intertialFANInApp;

    //facebook
    public static InterstitialAd INTERSTITIAL_FACEBOOK_AD;
    /**
     * Filled by OneFacebookBannerUtils.preloadBannerFacebook with a loaded banner view; destroyAds
     * only nulls this reference and does not call destroy on the view.
     */
    public static View BANNER_FACEBOOK_CACHE;

    public static View NATIVE_CACHE_1;
    public static View NATIVE_CACHE_2;
    public static UnifiedNativeAd unifiedNativeAd;
    public static UnifiedNativeAd unifiedNativeAd2;

    public static int countDiscard = 0;
    public static int countEditorMore = 0;

    public static NativeAd nativeAd;
    public static NativeAd nativeAd2;

    /**
     * Clears only the three counters above; destroyAds zeroes countDiscard itself, and
     * countEditorMore is reset by neither method.
     */
    public static void resetAllCount() {
        countPreviewPhoto = 0;
        countSaveCamera = 0;
        countEditor = 0;
    }

    /**
     * Objects with destroy() are destroyed before being nulled, and counters are reset last. Every
     * branch checks for null, so calling this again is harmless.
     */
    public static void destroyAds() {
        if (INTERSTITIAL_FACEBOOK_AD != null) INTERSTITIAL_FACEBOOK_AD.destroy();
        if (unifiedNativeAd != null) unifiedNativeAd.destroy();
        if (unifiedNativeAd2 != null) unifiedNativeAd2.destroy();
        if (nativeAd != null) nativeAd.destroy();
        if (nativeAd2 != null) nativeAd2.destroy();
        INTERSTITIAL_FACEBOOK_AD = null;
        BANNER_FACEBOOK_CACHE = null;
        NATIVE_CACHE_1 = null;
        NATIVE_CACHE_2 = null;
        unifiedNativeAd = null;
        unifiedNativeAd2 = null;
        nativeAd = null;
        nativeAd2 = null;
        countDiscard = 0;
        if (publisherAdView != null) {
            publisherAdView.destroy();
            publisherAdView = null;
        }

        if (intertialFANInApp != null) {
            intertialFANInApp.destroy();
            intertialFANInApp = null;
        }

        if (adViewFb != null) {
            adViewFb.destroy();
            adViewFb = null;
        }

        // The interstitial is only dropped here, not destroyed, unlike the objects handled above.
        interstitialAdmobAd = null;

        resetAllCount();
    }


    public static AdView adViewFb;

}
