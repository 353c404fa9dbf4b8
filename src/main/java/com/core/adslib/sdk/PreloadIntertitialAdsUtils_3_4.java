/*
 * Preloads one in-app interstitial, from Google's publisher interstitial (called Admob here) or
 * from Facebook Audience Network, into shared slots in ConstantAds, and shows it when frequency
 * rules allow. The flag given on the first getInstances call fixes the order: 3 tries Admob first
 * and falls back to the Facebook ids, and 4 tries the Facebook ids first and falls back to Admob
 * on the main thread. For any other flag, initPreloadAds does nothing. isFinishLoadAds stays false
 * while a load chain runs, and each close callback clears the shown ad, tells the caller's
 * listener and starts the next preload.
 */
package com.core.adslib.sdk;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class PreloadIntertitialAdsUtils_3_4 implements LifecycleObserver {
    private static PreloadIntertitialAdsUtils_3_4 instances;

    private InterstitialAd intertialFANInApp;

    private final int flag;
    /**
     * Counts allowed shows, and a show is allowed only while this count is a multiple of the count
     * setting.
     */
    public static int countShowInapp = 0;
    private static long lastTimeShowAds = 0;
    private boolean isFinishLoadAds = false;
    /**
     * Set false on pause and true on resume once showInterstitialAds has registered this object
     * with a host lifecycle.
     */
    private boolean isShowAds = true;

    /**
     * Holds the listener of the latest show, and the close callbacks of both networks report to
     * it.
     */
    private OnAdsPopupListenner onAdsClose;

    public void initAdmob(){
        // Without a network nothing is requested, and loading counts as finished so that a later
        // show starts over.
        if (!NetworkUtil.isNetworkConnect(AppContext.get().getContext())) {
            isFinishLoadAds = true;
            return;
        }
        isFinishLoadAds = false;

        PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(AppContext.get().getContext());
        // Only the first id of the list is used for Admob.
        interstitialAd.setAdUnitId(AdsTestUtils.getPopInAppAds(AppContext.get().getContext())[0]);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (ConstantAds.interstitialAdmobAd !=null)
                    ConstantAds.interstitialAdmobAd = null;
                if (onAdsClose !=null)
                    onAdsClose.onAdsClose();

                initPreloadAds();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                // With flag 3, a failed Admob load falls back to the Facebook ids, which leaves
                // the chain unfinished.
                if (flag ==3)
                    initFAN();
                else isFinishLoadAds = true;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isFinishLoadAds = true;
                ConstantAds.interstitialAdmobAd = interstitialAd;
            }
        };


        interstitialAd.setAdListener(adListener);

        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(AdsTestUtils.getDefaultPublisherAdRequest(AppContext.get().getContext()));
        }
    }

    private PreloadIntertitialAdsUtils_3_4(int flag) {
        this.flag = flag;
    }

    private boolean canShowAdmobIntertitialAd() {
        return ConstantAds.interstitialAdmobAd != null && ConstantAds.interstitialAdmobAd.isLoaded();
    }

    private boolean canShowFANIntertitialAd() {
        return ConstantAds.intertialFANInApp != null && ConstantAds.intertialFANInApp.isAdLoaded() && !ConstantAds.intertialFANInApp.isAdInvalidated();
    }

    /**
     * Created once, so the flag passed to any later call is ignored.
     */
    public static PreloadIntertitialAdsUtils_3_4 getInstances(int flag) {
        if (instances ==null)
            instances = new PreloadIntertitialAdsUtils_3_4(flag);
        return instances;
    }

    private boolean isAllowShowAdsInapp(){
        // The delay setting is scaled by 1000 to compare with milliseconds. With a delay of 30,
        // the gap must exceed 30000 ms, so a call 25 s after the last show is refused. Both checks
        // must pass, and only then are the time and count updated.
        boolean allowTimeShow = System.currentTimeMillis()-lastTimeShowAds>AdsTestUtils.getAdstime_delay(AppContext.get().getContext())*1000;
        boolean allowCountShow = countShowInapp%AdsTestUtils.getCount_preview_back(AppContext.get().getContext())==0;

        if (allowCountShow && allowTimeShow){
            lastTimeShowAds = System.currentTimeMillis();
            countShowInapp++;
            return true;
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        isShowAds = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        isShowAds = true;
    }


    /**
     * Loads the Facebook id at countloadIds and steps to the next id only on NO_FILL or in test
     * mode, while other errors end the chain as finished. When the ids run out, flag 4 on the main
     * thread falls back to Admob, and every other case marks loading finished.
     */
    private void startLoadFANAds(final int countloadIds){
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) return;
        if (countloadIds >= AdsTestUtils.getPopInAppFbAds(AppContext.get().getContext()).length) {
            if ((flag == 4) && AdsTestUtils.runningOnMainThread())
                initAdmob();
            else isFinishLoadAds = true;
            return;
        }
        intertialFANInApp = new InterstitialAd(AppContext.get().getContext(), AdsTestUtils.getPopInAppFbAds(AppContext.get().getContext())[countloadIds]);
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (onAdsClose !=null)
                    onAdsClose.onAdsClose();
                // The shown ad is destroyed and the slot cleared before the next preload starts.
                ConstantAds.intertialFANInApp.destroy();
                ConstantAds.intertialFANInApp = null;

                initPreloadAds();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (AdsTestUtils.isIsAdsTest() || adError== AdError.NO_FILL){
                    startLoadFANAds(countloadIds+1);
                } else {
                    isFinishLoadAds = true;
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFinishLoadAds = true;
                ConstantAds.intertialFANInApp =intertialFANInApp;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        if (!intertialFANInApp.isAdLoaded()){
            InterstitialAd.InterstitialLoadAdConfig adConfig = intertialFANInApp
                    .buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            intertialFANInApp.loadAd(adConfig);
        }
    }

    public void initFAN(){
        if (!NetworkUtil.isNetworkConnect(AppContext.get().getContext())) {
            isFinishLoadAds = true;
            return;
        }
        isFinishLoadAds = false;

        startLoadFANAds(0);
    }

    public void initPreloadAds(){
        if ((flag == 3) && AdsTestUtils.runningOnMainThread())
            initAdmob();
        else if (flag == 4)
            initFAN();
    }


    public void showInterstitialAds(OnAdsPopupListenner onAdsClose, Lifecycle lifecycle){
        // Every early exit still calls onAdsClose, so the caller's flow continues. The allow check
        // comes last, so a show refused for loading or a paused host uses up no slot.
        if (!isFinishLoadAds || !isShowAds || !isAllowShowAdsInapp()){
            onAdsClose.onAdsClose();
            return;
        }
        // Nothing is ready to show, so a preload starts and the caller continues at once. On this
        // path the allow check has already stamped the time and counted a show.
        if (ConstantAds.interstitialAdmobAd == null && (ConstantAds.intertialFANInApp == null || ConstantAds.intertialFANInApp.isAdInvalidated())){
            initPreloadAds();
            onAdsClose.onAdsClose();
            return;
        }

        // Registered so that later pause and resume events of the host toggle isShowAds.
        lifecycle.addObserver(this);

        this.onAdsClose = onAdsClose;
        // Admob is preferred when both networks hold a loaded ad.
        if (canShowAdmobIntertitialAd() && isShowAds){
            ConstantAds.interstitialAdmobAd.show();
        } else if (canShowFANIntertitialAd() &&isShowAds) {
            ConstantAds.intertialFANInApp.show();
        }
        // Restamps the time so the delay counts from this show.
        lastTimeShowAds = System.currentTimeMillis();

    }
}
