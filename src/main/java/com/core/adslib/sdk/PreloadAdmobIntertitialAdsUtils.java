/*
 * Keeps one process-wide interstitial ad preloaded and decides when a call may show it. init
 * creates the ad with the first pop-in-app unit id. It also installs a listener that retries once
 * on no fill and reloads after each close, then starts the first load. showInterstitialAds shows
 * the ad only when the frequency rule in isAllowShowAdsInapp passes and an ad is loaded; otherwise
 * it calls the close listener at once, so callers continue the same way whether or not an ad
 * appeared. The static show time and counter are shared by all callers.
 */
package com.core.adslib.sdk;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class PreloadAdmobIntertitialAdsUtils {

    private static PreloadAdmobIntertitialAdsUtils instance;
    /**
     * Wall-clock time of the last show; starting at 0 makes the first time check pass at once.
     */
    private static long lastTimeShowAds;
    private boolean isReloadAds = false;
    /**
     * Counts calls that passed the frequency check.
     */
    public static int countShowInapp = 0;
    private PublisherInterstitialAd interstitialAd;
    private OnAdsPopupListenner onAdsClose;
    /**
     * Gate read by showInterstitialAds; onAdPause clears it and onAdResume sets it.
     */
    private boolean isShowAds = true;

    public static PreloadAdmobIntertitialAdsUtils getInstance() {
        if (instance == null) {
            instance = new PreloadAdmobIntertitialAdsUtils();
        }
        return instance;
    }

    public void init() {
        if (!NetworkUtil.isNetworkConnect(AppContext.get().getContext()))
            return;
        interstitialAd = new PublisherInterstitialAd(AppContext.get().getContext());
        interstitialAd.setAdUnitId(AdsTestUtils.getPopInAppAds(AppContext.get().getContext())[0]);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Retries once on no fill. isReloadAds is reset only when an ad is shown, so
                // there is at most one retry per show.
                if (!isReloadAds && loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                    isReloadAds = true;
                    loadInterstitialAd();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The caller's callback runs before the reload, so the caller continues as soon as
                // the ad is dismissed.
                if (onAdsClose != null) {
                    onAdsClose.onAdsClose();
                }
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        loadInterstitialAd();
    }

    private boolean canShowIntertitialAd() {
        boolean canShow = false;
        if (interstitialAd != null) {
            canShow = interstitialAd.isLoaded();
        }
        return canShow;
    }

    /**
     * Both the elapsed time and the counter must pass. Example with a delay of 30 and a count of
     * 1: a call 40 s after the last show passes (40000 > 30000, n % 1 == 0), stamps the time and
     * bumps the counter; a call 10 s later fails the time check.
     */
    private boolean isAllowShowAdsInapp() {
        long timeAppShowAds = System.currentTimeMillis() - lastTimeShowAds;
        boolean isReachTimeShowNext = timeAppShowAds > 1000 * AdsTestUtils.getAdstime_delay(AppContext.get().getContext());
        boolean isAllowCountShow = countShowInapp % AdsTestUtils.getCount_preview_back(AppContext.get().getContext()) == 0;
        if (isAllowCountShow && isReachTimeShowNext) {
            // Stamping here also counts an attempt when no ad is loaded, so a miss still waits the
            // full delay.
            lastTimeShowAds = System.currentTimeMillis();
            countShowInapp++;
            return true;
        } else {
            return false;
        }
    }

    public void showInterstitialAds(Activity activity, OnAdsPopupListenner onAdsClose) {
        if (activity != null && isAllowShowAdsInapp() && isShowAds) {
            if (canShowIntertitialAd() && isShowAds) {
                this.onAdsClose = onAdsClose;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-arms the single no-fill retry for the next load cycle.
                        isReloadAds = false;
                        interstitialAd.show();
                        lastTimeShowAds = System.currentTimeMillis();
                    }
                });

            } else {
                // With no ready ad, starts a load for next time and lets the caller proceed.
                loadInterstitialAd();
                onAdsClose.onAdsClose();
            }
        } else {
            onAdsClose.onAdsClose();
        }
    }


    private void loadInterstitialAd() {
        // Skips when a load is running or an ad is waiting, so repeated calls do not stack
        // requests.
        if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(AdsTestUtils.getDefaultPublisherAdRequest(AppContext.get().getContext()));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        isShowAds = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        isShowAds = false;
    }
}
