/*
 * Preloads and shows a single rewarded video ad, then tells a RewardedVideoListener whether to
 * unlock features, retry, or report failure. init starts a background load. loadAndShowNow shows
 * the ad at once if it is ready; otherwise it starts a load when no ad exists and polls on the
 * main thread until the load callback sets finishLoadAds. The earned amount is kept in coins, and
 * the close callback uses it to choose between unlock and retry. The ad reference is cleared after
 * each close or failed load, and on ON_DESTROY of the lifecycle passed to the constructor.
 */
package com.core.adslib.sdk;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class OneRewardAdsUtils implements LifecycleObserver {


    private String TAG = "OneRewardAdsUtils ";
    private Activity activity;
    /**
     * Set by each loadAndShowNow call and cleared after failure is reported or after the purchase
     * shortcut.
     */
    public RewardedVideoListener onAdsListenner;
    private RewardedAd mRewardedVideoAdPreLoad;
    /**
     * Turns true when a load ends either way; the polling loop waits on it.
     */
    private boolean finishLoadAds;
    /**
     * Amount from the last earned reward, reset to 0 on each successful load so that a close
     * without a reward reads 0.
     */
    private int coins = 0;
    private RewardedAdCallback rewardCallBack = new RewardedAdCallback() {

        @Override
        public void onRewardedAdClosed() {
            super.onRewardedAdClosed();
            // A close with coins at 0 means no reward was earned, so the listener is asked to
            // retry; any non-zero amount unlocks.
            if (coins == 0) {
                if (onAdsListenner != null) {
                    onAdsListenner.onRetryVideoReward();
                }
            } else {
                if (onAdsListenner != null) {
                    onAdsListenner.onUnlockFeatures();
                }
            }
            // Dropping the shown ad makes the next loadAndShowNow build a fresh RewardedAd.
            mRewardedVideoAdPreLoad = null;
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardedItem) {
            // Stores the amount for the close callback; e.g. a reward of 10 makes the close unlock
            // features.
            coins = rewardedItem.getAmount();
        }
    };

    public OneRewardAdsUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.addObserver(OneRewardAdsUtils.this);
    }



    /**
     * Preload path: skipped with no activity, after a purchase or without network; otherwise
     * creates the ad with default server-side verification options and starts loading.
     */
    public void init() {
        if (activity == null)
            return;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnect(activity))
            return;
        mRewardedVideoAdPreLoad = new RewardedAd(activity, AdsTestUtils.getRewardAdsId(activity));
        ServerSideVerificationOptions.Builder optionsBuilder = new ServerSideVerificationOptions.Builder();
        ServerSideVerificationOptions verificationOptions = optionsBuilder.build();
        mRewardedVideoAdPreLoad.setServerSideVerificationOptions(verificationOptions);
        // Reset before loading so a poller cannot take a previous load's result for this one.
        finishLoadAds = false;
        loadAds();
    }


    /**
     * The listener must be non-null, since both the purchase shortcut and the offline branch call
     * it directly.
     */
    public void loadAndShowNow(RewardedVideoListener listener) {
        onAdsListenner = listener;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            onAdsListenner.onUnlockFeatures();
            onAdsListenner = null;
            return;
        }
        if (activity != null && NetworkUtil.isNetworkConnect(activity)) {
            // A ready preload is shown at once, without polling.
            if (mRewardedVideoAdPreLoad != null && mRewardedVideoAdPreLoad.isLoaded()) {
                mRewardedVideoAdPreLoad.show(activity, rewardCallBack);
            } else {
                // A load already running from init is reused; a new ad is built only when none
                // exists, e.g. after the previous one was closed or failed.
                if (mRewardedVideoAdPreLoad == null) {
                    finishLoadAds = false;
                    mRewardedVideoAdPreLoad = new RewardedAd(activity, AdsTestUtils.getRewardAdsId(activity));
                    ServerSideVerificationOptions.Builder optionsBuilder = new ServerSideVerificationOptions.Builder();
                    ServerSideVerificationOptions verificationOptions = optionsBuilder.build();
                    mRewardedVideoAdPreLoad.setServerSideVerificationOptions(verificationOptions);
                    loadAds();
                }
                // Poll every 500 ms until loading finishes, then show or report failure
                Observable.interval(0L, 500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    private Disposable openAppDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        openAppDisposable = d;

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick waits for the load to end, then shows the ad or reports
                        // failure and disposes the subscription so the interval stops.
                        if (finishLoadAds) {
                            // After a failed load the callback has already nulled the ad and
                            // notified and cleared the listener, so the else branch finds a null
                            // listener and reports nothing twice.
                            if (mRewardedVideoAdPreLoad != null && mRewardedVideoAdPreLoad.isLoaded()) {
                                mRewardedVideoAdPreLoad.show(activity, rewardCallBack);
                            } else {
                                if (onAdsListenner != null) {
                                    onAdsListenner.onRewardedVideoAdLoadedFail();
                                    onAdsListenner = null;
                                }
                            }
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
        } else {
            onAdsListenner.onRewardedVideoAdLoadedFail();
            onAdsListenner = null;
        }
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        // Only drops the reference; the ad is not otherwise released.
        mRewardedVideoAdPreLoad = null;
    }

    /**
     * Requires mRewardedVideoAdPreLoad to be non-null; both callers assign it just before calling.
     */
    private void loadAds() {
        if (!mRewardedVideoAdPreLoad.isLoaded()) {
            AdRequest adRequest = AdsTestUtils.getDefaultAdRequest(AppContext.get().getContext());
            RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                    super.onRewardedAdFailedToLoad(loadAdError);
                    // Setting the flag releases the poller, which then finds the ad null.
                    finishLoadAds = true;
                    if (onAdsListenner != null) {
                        onAdsListenner.onRewardedVideoAdLoadedFail();
                        onAdsListenner = null;
                    }
                    mRewardedVideoAdPreLoad = null;
                }

                @Override
                public void onRewardedAdLoaded() {
                    super.onRewardedAdLoaded();
                    finishLoadAds = true;
                    // Clears any amount left from an earlier ad.
                    coins = 0;
                }
            };
            mRewardedVideoAdPreLoad.loadAd(adRequest, loadCallback);

        }
    }

}
