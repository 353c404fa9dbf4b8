/*
 * Attaches a lifecycle-aware banner ad to an activity's container view. The constructor registers
 * the object as a lifecycle observer. Each init method records the container, returns early on a
 * null activity, a null container or a purchase, initializes MobileAds, and passes a size to
 * loadBanner. loadBanner builds a fresh PublisherAdView and inserts it into the container only
 * once an ad has loaded. The pause, resume and destroy callbacks act on whichever view was built
 * last.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class OnePublisherBannerAdUtils implements LifecycleObserver {
    private Activity activity;
    private boolean initialLayoutComplete = false;
    /**
     * Set by every init method before its null and purchase checks, and read on resume to hide the
     * container after a purchase.
     */
    private ViewGroup frameLayoutAds;
    private String TAG = "OnePublisherBanner ";

    /**
     * Replaced on each loadBanner call, so only the most recent view is paused, resumed and
     * destroyed by the lifecycle callbacks.
     */
    private PublisherAdView publisherAdView;

    /**
     * Converts the available width from pixels to dp for the adaptive size. Before layout the
     * container width is 0, so the screen width is used instead; for example 1080 px at density
     * 2.625 gives 411 dp after the cast truncates 411.43.
     */
    private AdSize  getAdSize(Activity activity, ViewGroup adContainerView) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public OnePublisherBannerAdUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        // Appends the activity's simple class name, so logs from different screens can be told
        // apart, e.g. "OnePublisher Banner MainActivity".
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    public PublisherAdView getPublisherAdView() {
        return publisherAdView;
    }

    private void loadBanner(Activity activity, ViewGroup adContainerView,String idAds, AdSize adSize) {
        if(activity == null)
            return;
        if(adContainerView == null)
            return;
        if(idAds == null)
            return;
        if(AdsTestUtils.isInAppPurchase(activity))
            return;
        AdsTestUtils.logs("loadBanner");
        // The view is created and configured before the network check, so with no connection the
        // field still holds a view that is never loaded or attached.
        publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdUnitId(idAds);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsTestUtils.logs(TAG,"onAdFailedToLoad " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clears whatever the container held before, so after a load it contains only this
                // banner.
                adContainerView.removeAllViews();
                adContainerView.addView(publisherAdView);
                AdsTestUtils.logs(TAG,"onAdLoaded " + idAds);
            }
        };
        publisherAdView.setAdListener(adListener);
        publisherAdView.setBackgroundResource(R.drawable.bg_banner_ads);

        publisherAdView.setAdSizes(adSize);

        if (!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        // Guards the freshly built view so no second request is sent while one is in flight.
        if( !publisherAdView.isLoading())
            publisherAdView.loadAd( AdsTestUtils.getDefaultPublisherAdRequest(activity));

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy(){
        AdsTestUtils.logs(TAG,"onAdDestroy");
        // Does nothing if no banner was ever created.
        if(publisherAdView != null) {
            publisherAdView.destroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate(){
        AdsTestUtils.logs(TAG,"onAdCreate");

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause(){
        AdsTestUtils.logs(TAG,"onAdPause");
        if(publisherAdView != null)
            publisherAdView.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume(){
        // A purchase made while the activity was paused hides the container here; the banner view
        // itself is still resumed below.
        AdsTestUtils.logs(TAG,"onAdResume");
        if(frameLayoutAds!=null){
            if(AdsTestUtils.isInAppPurchase(activity)){
                frameLayoutAds.setVisibility(View.GONE);
            }
        }
        if(publisherAdView != null)
            publisherAdView.resume();
    }

    public void initBannerAdaptive(ViewGroup frameLayoutAds, String BANNER_ID) {
        this.frameLayoutAds = frameLayoutAds;
        if(activity == null)
            return;
        if(frameLayoutAds == null)
            return;
        if(AdsTestUtils.isInAppPurchase(activity))
            return;

        MobileAds.initialize(activity);
        // Uses the container's current width, so calling this before layout falls back to the full
        // screen width.
        loadBanner(activity, frameLayoutAds, BANNER_ID,getAdSize(activity, frameLayoutAds));
    }

    public void initBannerRect(ViewGroup frameLayoutAds, String BANNER_ID) {
        this.frameLayoutAds = frameLayoutAds;
        if(activity == null)
            return;
        if(frameLayoutAds == null)
            return;
        if(AdsTestUtils.isInAppPurchase(activity))
            return;
        MobileAds.initialize(activity);
        // Uses the fixed medium rectangle size instead of an adaptive one.
        loadBanner(activity, frameLayoutAds, BANNER_ID, AdSize.MEDIUM_RECTANGLE);
    }

    /**
     * Runs the same steps as initBannerRect with the same medium rectangle size.
     */
    public void initBannerExit(ViewGroup frameLayoutAds,String BANNER_ID) {
        this.frameLayoutAds = frameLayoutAds;
        if(activity == null)
            return;
        if(frameLayoutAds == null)
            return;
        if(AdsTestUtils.isInAppPurchase(activity))
            return;
        MobileAds.initialize(activity);
        loadBanner(activity, frameLayoutAds, BANNER_ID,AdSize.MEDIUM_RECTANGLE);
    }
}
