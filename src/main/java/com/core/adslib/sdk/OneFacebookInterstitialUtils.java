/*
 * Loads a Facebook interstitial ad by trying an array of placement ids in order, and shows it on
 * request while reporting open and close to a caller's listener. The instance watches the given
 * lifecycle: pause and destroy mark the screen as in background so showFacebookAd does nothing,
 * while create and resume clear that mark, and destroy also releases the ad. showFacebookAd stores
 * the listener that the load callbacks later read, so display and dismiss events go to the
 * listener passed most recently. When no loaded ad is ready, the close callback fires at once so
 * the caller's flow can go on.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class OneFacebookInterstitialUtils implements LifecycleObserver, InterstitialAdListener {
    public static long lastTimeShownAd = 0;

    private InterstitialAd interstitialAd;
    private OnAdsPopupListenner mListener;
    /**
     * True after ON_PAUSE or ON_DESTROY and false after ON_CREATE or ON_RESUME; while true,
     * showFacebookAd returns without showing anything and without calling the listener.
     */
    private boolean isAppInBackground = false;
    private String TAG = "OneFBInter ";
    private Activity mActivity;

    public OneFacebookInterstitialUtils(Activity activity, Lifecycle lifecycle) {
        this.mActivity = activity;
        // The activity's simple name is appended so that log lines from several screens can be
        // told apart.
        this.TAG = TAG + activity.getClass().getSimpleName();
        // Registering is what makes the annotated private methods below receive this lifecycle's
        // events.
        lifecycle.addObserver(this);
    }

    private void loadFacebookAd(Context context, String[] listAdsId, int countReLoad) {
        // Ends silently with nothing loaded; for example, with two ids, a no-fill on index 1 calls
        // again with index 2, which fails the length check here and stops the chain.
        if (context == null || listAdsId == null || listAdsId.length == 0 || countReLoad >= listAdsId.length || !NetworkUtil.isNetworkConnect(mActivity))
            return;
        // An ad that is loaded but not yet shown is kept, so repeated load calls do not replace
        // it.
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            return;
        String idFb = listAdsId[countReLoad];
        // The earlier, unloaded ad is destroyed before its reference is overwritten so that it is
        // released.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, idFb);
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On no fill, try the next ad id
                if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                    // Any other error code ends the chain with no retry and no callback to the
                    // caller.
                    loadFacebookAd(context, listAdsId, countReLoad + 1);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // mListener is null until showFacebookAd has been called.
                if (mListener != null) mListener.onAdOpened();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (mListener != null) mListener.onAdsClose();
            }
        }).build());
    }

    public void loadFacebookOnly(Context context, String[] listAdsId) {
        loadFacebookAd(context, listAdsId, 0);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (mListener != null) mListener.onAdOpened();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (mListener != null) mListener.onAdsClose();
    }

    public synchronized void showFacebookAd(OnAdsPopupListenner mListener) {
        // The listener is stored even when the call returns early below, so a later display or
        // dismiss of this ad still reaches it.
        this.mListener = mListener;
        if (isAppInBackground)
            return;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            // With no ready ad, close is reported at once, and the caller proceeds as though an ad
            // had been dismissed.
            if (mListener != null) mListener.onAdsClose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
        isAppInBackground = false;
        AppOpenManager.setIsIntertialAdsShowing(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
        isAppInBackground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");
        isAppInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        isAppInBackground = true;
        if (interstitialAd != null) interstitialAd.destroy();
    }
}
