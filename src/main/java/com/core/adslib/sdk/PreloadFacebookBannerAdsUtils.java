/*
 * Preloads a 50-dp-high Facebook Audience Network banner by trying the configured placement IDs in
 * order, keeps the first that loads in the shared ConstantAds.adViewFb field, and later places it
 * in a caller's container. isFinishLoadAds gates showing: a show during loading does nothing, and
 * a show after loading ended without a valid banner starts a new preload instead of showing. Both
 * show methods hand the attach to ShowBannerRunnable on the UI thread.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class PreloadFacebookBannerAdsUtils implements LifecycleObserver {

    private static PreloadFacebookBannerAdsUtils instances;
    private boolean isFinishLoadAds = false;

    public static PreloadFacebookBannerAdsUtils getInstances() {
        if (instances == null) {
            instances = new PreloadFacebookBannerAdsUtils();
        }
        return instances;
    }

    /**
     * True when no Facebook banner is stored or the stored one has been invalidated.
     */
    private boolean isAdsLoadFailed(){
        return (ConstantAds.adViewFb==null || ConstantAds.adViewFb.isAdInvalidated());
    }

    /**
     * These handlers only log; they never pause, resume or destroy the banner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs("ON_RESUME");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs("ON_PAUSE");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        AdsTestUtils.logs("ON_DESTROY");
    }

    /**
     * Walks the placement IDs from index count; every error, of any type, destroys that view and
     * tries the next. After the last ID, or once a purchase is recorded, loading ends with nothing
     * new stored.
     */
    private void preLoadBanner(final Context context, final int count) {
        if ((count < AdsTestUtils.getBannerFbOtherAds(context).length) && !AdsTestUtils.isInAppPurchase(context)) {
            final AdView adView = new AdView(AppContext.get().getContext(), AdsTestUtils.getBannerFbOtherAds(context)[count], AdSize.BANNER_HEIGHT_50);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    adView.destroy();
                    preLoadBanner(context,count+1);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    ConstantAds.adViewFb = adView;
                    isFinishLoadAds = true;
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            isFinishLoadAds = true;
        }
    }

    /**
     * A valid stored banner makes this a no-op and leaves isFinishLoadAds unchanged. The flag is
     * cleared before the context and purchase checks, so an early return there leaves it false and
     * later show calls stop at their loading check.
     */
    public void preLoadBanner(Context context){
        if(!isAdsLoadFailed()){
            return;
        }
        isFinishLoadAds = false;
        if (context == null || AdsTestUtils.isInAppPurchase(context)) {
            return;
        }
        preLoadBanner(context, 0);
    }

    public void showBanner(Activity activity, Lifecycle lifecycle, final ViewGroup viewGroup) {
        if (viewGroup == null || activity == null || AdsTestUtils.isInAppPurchase(activity) ) {
            return;
        }
        // The loading check comes before the failed check, so a show made during a preload cannot
        // start a second chain.
        if (!isFinishLoadAds) {
            return;
        }
        if (isAdsLoadFailed()) {
            preLoadBanner(activity);
            return;
        }
        // Unlike showBanner2, this registers the observer, whose handlers only log.
        lifecycle.addObserver(this);
        activity.runOnUiThread(new ShowBannerRunnable(viewGroup));
    }

    public void showBanner2(Activity activity, final ViewGroup viewGroup) {
        if (viewGroup == null || activity == null || AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        if (!isFinishLoadAds) {
            return;
        }
        if (isAdsLoadFailed()) {
            preLoadBanner(activity);
            return;
        }
        activity.runOnUiThread(new ShowBannerRunnable(viewGroup));
    }
}
