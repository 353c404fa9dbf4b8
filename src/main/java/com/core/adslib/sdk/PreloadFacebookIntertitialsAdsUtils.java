/*
 * Preloads a Facebook Audience Network interstitial by trying the configured placement IDs in
 * order, keeps the loaded ad in the shared ConstantAds.intertialFANInApp field, and shows it when
 * the pacing rule in isAllowShowAdsInapp allows. showFANAdsBeforeAdmob hands the call to a Google
 * interstitial helper when the Facebook ad cannot be shown, while showInterstitialAds just reports
 * close. Unless the popup mode is 1, a show waits a configured delay behind a loading screen,
 * driven by a one-second RxJava interval, and is dropped if the host left the foreground
 * meanwhile. Dismissing the ad destroys it and calls init to load the next one.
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.appcompat.app.AppCompatActivity;

public class PreloadFacebookIntertitialsAdsUtils implements LifecycleObserver {
    private static PreloadFacebookIntertitialsAdsUtils instances;
    public static int countShowInapp = 0;
    /**
     * Wall-clock time in ms of the last show that isAllowShowAdsInapp let through; being static,
     * the gap is shared by all callers.
     */
    public static long lastTimeShowAds = 0;
    /**
     * Ad of the current step of the load chain, moved into ConstantAds.intertialFANInApp once it
     * loads.
     */
    private InterstitialAd intertialInApp;
    /**
     * False from init until the load chain ends, whether or not an ad was loaded.
     */
    private boolean isFinishLoadAds = false;
    /**
     * Listener of the latest show that got past all checks; the displayed and dismissed callbacks
     * go to it.
     */
    private OnAdsPopupListenner onAdsClose;
    /**
     * Set by the pause and destroy handlers and cleared by the create and resume handlers. While
     * it is true, a delayed show is dropped and the caller is released with onAdsClose.
     */
    private boolean isAppInBackground = false;
    private String TAG = "PreloadFacebookIntertitialsAdsUtils";

    /**
     * isAllowShowAdsInapp runs first and, when it allows, uses up the slot and updates the time
     * even if the Facebook ad then proves not ready and the Google helper is used instead. A
     * refusal there reports close without trying the Google helper.
     */
    public void showFANAdsBeforeAdmob(final AppCompatActivity activity, final OnAdsPopupListenner onAdsClose, final OnePublisherIntertitialAdUtils adUtils) {
        if (activity == null || !isAllowShowAdsInapp()) {
            onAdsClose.onAdsClose();
            return;
        }
        if (!isFinishLoadAds) {
            continueShowAmob(onAdsClose, adUtils);
            return;
        }
        // No usable stored ad: start loading for a later call and pass this one to the Google
        // helper.
        if (ConstantAds.intertialFANInApp == null || ConstantAds.intertialFANInApp.isAdInvalidated()) {
            init();
            continueShowAmob(onAdsClose, adUtils);
            return;
        }
        if (!canShowIntertitialAd()) {
            continueShowAmob(onAdsClose, adUtils);
            return;
        }
        this.onAdsClose = onAdsClose;
        // Mode 1 shows at once, with no loading screen, delay or lifecycle check.
        if (AdsTestUtils.getIsNormalPopinapp(activity) == 1) {
            ConstantAds.intertialFANInApp.show();
            return;
        }
        // Adding an observer replays lifecycle events up to the host's current state, so for a
        // resumed activity isAppInBackground is set back to false here.
        activity.getLifecycle().addObserver(this);
        if (activity instanceof BaseAppAdsActivity) {
            ((BaseAppAdsActivity) activity).showLoadingAds();
        }
        // Emits tick 0 at once and then one tick per second on the main thread; the wait ends at
        // the first tick where tick*1000 reaches getAdsshow_delay. With 2500, ticks 0, 1 and 2
        // fall short and tick 3 disposes after about 3 s; a delay of 0 or less disposes on tick 0.
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        if (activity instanceof BaseAppAdsActivity) {
                            ((BaseAppAdsActivity) activity).hideLoadingAds();
                        }
                        if (!isAppInBackground) {
                            activity.runOnUiThread(ShowInterstitialAction.INSTANCE);
                        } else onAdsClose.onAdsClose();
                    }
                })
                .subscribe(new Observer<Long>() {
                    private Disposable openAppDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        openAppDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        if (tick.intValue() * 1000 >= AdsTestUtils.getAdsshow_delay(activity)) {
                            // Disposing from inside onNext stops the interval and fires
                            // doOnDispose, which hides the loading screen and then shows or
                            // releases.
                            openAppDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the Google helper with the same listener, or reports close when no helper was given.
     */
    private void continueShowAmob(OnAdsPopupListenner onAdsClose, OnePublisherIntertitialAdUtils adUtils) {
        if (adUtils != null) {
            adUtils.showInterstitialAdmobAfterFAN(onAdsClose);
        } else {
            onAdsClose.onAdsClose();
        }
    }

    public void showInterstitialAds(final AppCompatActivity activity, final OnAdsPopupListenner onAdsClose) {
        // isFinishLoadAds is checked before isAllowShowAdsInapp, so a call made while loading uses
        // up no slot and no time gap. Every early exit here reports close instead of falling back.
        if (activity == null || !isFinishLoadAds || !isAllowShowAdsInapp()) {
            onAdsClose.onAdsClose();
            return;
        }
        // A reload starts, but this call does not wait for it.
        if (ConstantAds.intertialFANInApp == null || ConstantAds.intertialFANInApp.isAdInvalidated()) {
            init();
            onAdsClose.onAdsClose();
            return;
        }
        if (!canShowIntertitialAd()) {
            onAdsClose.onAdsClose();
            return;
        }
        this.onAdsClose = onAdsClose;
        if (AdsTestUtils.getIsNormalPopinapp(activity) == 1) {
            ConstantAds.intertialFANInApp.show();
            return;
        }
        activity.getLifecycle().addObserver(this);
        if (activity instanceof BaseAppAdsActivity) {
            ((BaseAppAdsActivity) activity).showLoadingAds();
        }
        // Same timed show as in showFANAdsBeforeAdmob.
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    if (activity instanceof BaseAppAdsActivity) {
                        ((BaseAppAdsActivity) activity).hideLoadingAds();
                    }
                    if (!isAppInBackground) {
                        activity.runOnUiThread(ShowInterstitialAction.INSTANCE);
                    } else onAdsClose.onAdsClose();
                })
                .subscribe(new Observer<Long>() {
                    private Disposable openAppDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        openAppDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        if (tick.intValue() * 1000 >= AdsTestUtils.getAdsshow_delay(activity)) {
                            openAppDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ready means stored, loaded and not invalidated; init uses the same test to skip reloading.
     */
    private boolean canShowIntertitialAd() {
        return ConstantAds.intertialFANInApp != null && ConstantAds.intertialFANInApp.isAdLoaded() && !ConstantAds.intertialFANInApp.isAdInvalidated();
    }

    public static PreloadFacebookIntertitialsAdsUtils getInstances() {
        if (instances == null) {
            instances = new PreloadFacebookIntertitialsAdsUtils();
        }
        return instances;
    }

    /**
     * The time gap is in seconds, e.g. 30 means more than 30000 ms since lastTimeShowAds. The
     * count rule lets only every Nth call through: with getCount_preview_back 3 and the counter at
     * 0, call one may show and moves the counter to 1, calls two and three are refused and bring
     * it to 3, and call four may show again.
     */
    private boolean isAllowShowAdsInapp() {
        boolean showAds = (System.currentTimeMillis() - lastTimeShowAds) > AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        boolean countShow = (ConstantAds.countPreviewPhoto % AdsTestUtils.getCount_preview_back(AppContext.get().getContext())) == 0;
        if (countShow && showAds) {
            lastTimeShowAds = System.currentTimeMillis();
            ConstantAds.countPreviewPhoto++;
            return true;
        } else {
            // When only the time gap blocks, the counter is not advanced, so the next call retries
            // the same slot.
            if (!countShow) {
                ConstantAds.countPreviewPhoto++;
            }
            return false;
        }
    }

    /**
     * These handlers run only for hosts registered by a delayed show.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
        isAppInBackground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        isAppInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");
        isAppInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
        isAppInBackground = false;
    }

    /**
     * Walks the interstitial placement IDs from index count; each failure moves to the next from
     * its callback.
     */
    private void startLoadAds(final int count) {
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }
        // Past the last ID the chain ends with isFinishLoadAds true and no new ad stored.
        if (count >= AdsTestUtils.getPopInAppFbAds(AppContext.get().getContext()).length) {
            isFinishLoadAds = true;
            return;
        }
        intertialInApp = new InterstitialAd(AppContext.get().getContext(), AdsTestUtils.getPopInAppFbAds(AppContext.get().getContext())[count]);
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                if (onAdsClose != null) {
                    onAdsClose.onAdOpened();
                }
            }

            // Notifies the caller, destroys the shown ad and clears the slot, then init loads a
            // replacement.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (onAdsClose != null)
                    onAdsClose.onAdsClose();
                ConstantAds.intertialFANInApp.destroy();
                ConstantAds.intertialFANInApp = null;
                init();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (intertialInApp != null) {
                    intertialInApp.destroy();
                    intertialInApp = null;
                }
                startLoadAds(count + 1);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                isFinishLoadAds = true;
                // Any earlier stored ad is destroyed before the new one takes its place.
                if (ConstantAds.intertialFANInApp != null) {
                    ConstantAds.intertialFANInApp.destroy();
                    ConstantAds.intertialFANInApp = null;
                }
                ConstantAds.intertialFANInApp = intertialInApp;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        };

        if (!intertialInApp.isAdLoaded()) {
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = intertialInApp.buildLoadAdConfig().withAdListener(interstitialListener).build();
            intertialInApp.loadAd(loadAdConfig);
        }

    }

    /**
     * Skips when a ready ad is stored, so repeated calls do not restart loading.
     */
    public void init() {
        if (canShowIntertitialAd()) {
            return;
        }
        // Cleared before the purchase check, so with a purchase recorded the flag stays false and
        // show calls stop at their loading check.
        isFinishLoadAds = false;
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }
        startLoadAds(0);
    }

}
