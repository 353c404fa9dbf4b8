/*
 * Loads Audience Network banner ads by trying a list of placement ids in order, moving to the next
 * id only when one reports no fill. initBannerFacebook places the loaded view into a container and
 * keeps it so the ON_DESTROY lifecycle callback can release it, while preloadBannerFacebook stores
 * it in ConstantAds.BANNER_FACEBOOK_CACHE instead. The constructor registers the instance with the
 * given lifecycle, so those callbacks follow that owner.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class OneFacebookBannerUtils implements LifecycleObserver {


    public interface AdFacebookListener {
        void onAdLoaded(AdView adView);

        void onAdFailed();
    }


    private String TAG = "OneFBBanner ";

    private Activity activity;
    /**
     * The banner currently shown by initBannerFacebook; preloaded banners are never stored here,
     * so onAdDestroy does not destroy them.
     */
    private AdView mAdView;


    public OneFacebookBannerUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
    }


    /**
     * A view can have only one parent, so the banner is detached from its old container before
     * myBanner is cleared and given it; any exception is only logged.
     */
    public void addMyBannerView(Context context, ViewGroup myBanner, AdView nativeAdView) {
        if (myBanner == null || nativeAdView == null)
            return;
        try {
            if (nativeAdView.getParent() != null) {
                ((ViewGroup) nativeAdView.getParent()).removeAllViews();
            }
            myBanner.removeAllViews();
            myBanner.addView(nativeAdView);
        } catch (Exception e) {
            AdsTestUtils.logs(e.getMessage());
        }
    }


    public void initBannerFacebook(final ViewGroup myBanner, final String[] idList, AdSize adSize) {
        AdsTestUtils.logs("initBannerFacebook");
        // Always starts at index 0 of idList, and each call creates new AdView objects, so calling
        // it twice loads twice.
        loadBannerFacebook(activity, idList, adSize, 0, new AdFacebookListener() {
            @Override
            public void onAdLoaded(AdView adView) {
                // A load that ends after the activity is destroyed is dropped.
                if (activity.isDestroyed()) {
                    adView.destroy();
                    return;
                }
                // The previous banner is destroyed before it is replaced, so repeated loads keep
                // one live view per instance.
                if (mAdView != null) mAdView.destroy();
                mAdView = adView;
                addMyBannerView(activity, myBanner, adView);
            }

            @Override
            public void onAdFailed() {

            }
        });
    }


    public void preloadBannerFacebook(String[] idList, AdSize adSize) {
        //Preload banner facebook
        loadBannerFacebook(activity, idList, adSize, 0, new AdFacebookListener() {
            @Override
            public void onAdLoaded(AdView adView) {
                // Overwrites the cache without destroying any banner already held there.
                ConstantAds.BANNER_FACEBOOK_CACHE = adView;
            }

            @Override
            public void onAdFailed() {

            }
        });
    }


    /**
     * Load quang cao lien tuc cho FB
     * qua id thi moi dung lai
     */
    private void loadBannerFacebook(final Context context, final String[] idList, final AdSize adSize,
                                    final int idAdCurrent, final AdFacebookListener listener) {

        // Ends the chain with onAdFailed when no id is left or there is no network; e.g. with
        // three ids, a no-fill at index 0 retries at 1, a no-fill at 2 retries at 3, and that call
        // fails here.
        if (context == null || idList == null || idList.length == 0 || idAdCurrent >= idList.length || !NetworkUtil.isNetworkConnect(context)) {
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }

        final String ad_id = idList[idAdCurrent];
        final AdView adView = new AdView(context, ad_id, adSize);
        AdsTestUtils.logs(TAG, "FBid " + idList[idAdCurrent]);

        // Create a listener to check FB load state
        AdListener adListener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                AdsTestUtils.logs(TAG, "onError :: " + ad_id + " " + adError.getErrorCode() + "msg :: " + adError.getErrorMessage());
                // Each failed view is destroyed before any retry, so only a view that loads
                // reaches the listener.
                adView.destroy();
                // Ad error callback
                if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {

                    // Only no-fill moves on to the next id; any other error code stops the chain,
                    // e.g. a network error on the first id never tries the second.
                    loadBannerFacebook(context, idList, adSize, idAdCurrent + 1, listener);

                } else {

                    if (listener != null) {
                        listener.onAdFailed();
                    }

                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The view is passed on only if the callback is for this view and it has not been
                // invalidated; otherwise the caller gets onAdFailed with no retry on the next id.
                if (adView != null && adView == ad && !adView.isAdInvalidated()) {

                    AdsTestUtils.logs("onAdLoaded");

                    if (listener != null) {
                        listener.onAdLoaded(adView);
                    }
                } else {
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                }

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };


        // The listener is attached through the load config, so each AdView has its own callback
        // bound to its id and index.
        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();
        adView.loadAd(loadAdConfig);
    }

}
