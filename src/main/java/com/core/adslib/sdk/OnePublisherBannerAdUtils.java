package com.core.adslib.sdk;

import android.app.Activity;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;

import d.n.b.e.a.b_2;
import d.n.b.e.a.f_2;
import d.n.b.e.a.n;
import d.n.b.e.a.v.d_2;
import d.n.b.e.e.a.tj2;
import d.n.b.e.e.a.tk;
import d.n.b.e.e.a.yh2;

import java.util.Objects;

public class OnePublisherBannerAdUtils implements LifecycleObserver {
    private Activity activity;
    private boolean initialLayoutComplete = false;
    private ViewGroup frameLayoutAds;
    private String TAG = "OnePublisherBanner ";

    private d_2 publisherAdView;

    private f_2  getAdSize(Activity activity, ViewGroup adContainerView) {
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
        f_2 adSize = f_2.a;
        adSize = tk.b(activity, adWidth,1);
        adSize.n = true;
        return adSize;
    }

    public OnePublisherBannerAdUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        // The activity's simple class name is appended so log lines from different screens can be
        // told apart.
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    public d_2 getPublisherAdView() {
        return publisherAdView;
    }

    /**
     * A null activity, container or unit id, or an in-app purchase, returns before any view is
     * created and leaves publisherAdView as it was. Each call replaces publisherAdView, and the
     * lifecycle methods reach only the most recent view.
     */
    private void loadBanner(Activity activity, ViewGroup adContainerView,String idAds, f_2 adSize) {
        if(activity == null)
            return;
        if(adContainerView == null)
            return;
        if(idAds == null)
            return;
        if(AdsTestUtils.isInAppPurchase(activity))
            return;
        AdsTestUtils.logs("loadBanner");
        publisherAdView = new d_2(activity);
        publisherAdView.setAdUnitId(idAds);
        b_2 adListener = new b_2() {
            @Override
            public void onAdFailedToLoad(n loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsTestUtils.logs(TAG,"onAdFailedToLoad " + loadAdError.b);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The view is attached only after a successful load, so the container keeps its
                // earlier content when loading fails. Clearing it first stops banners from
                // stacking on repeated loads.
                adContainerView.removeAllViews();
                adContainerView.addView(publisherAdView);
                AdsTestUtils.logs(TAG,"onAdLoaded " + idAds);
            }
        };
        publisherAdView.setAdListener(adListener);
        publisherAdView.setBackgroundResource(R.drawable.bg_banner_ads);

        publisherAdView.setAdSizes(adSize);

        // Without a network the view is still configured but no request is sent. onAdLoaded then
        // never runs, so the view is never attached.
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        if( !publisherAdView.a())
            publisherAdView.b( AdsTestUtils.getDefaultPublisherAdRequest(activity));

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy(){
        AdsTestUtils.logs(TAG,"onAdDestroy");
        // Does nothing if no banner was ever created. requireNonNull throws if the view has no
        // delegate in field c.
        if(publisherAdView != null) {
            // Destroy the underlying remote ad view
            tj2 adViewDelegate = publisherAdView.c;
            Objects.requireNonNull(adViewDelegate);
            // A RemoteException is logged rather than rethrown, so teardown cannot crash the
            // activity's destroy.
            try {
                yh2 remoteAdView = adViewDelegate.h;
                if (remoteAdView != null)
                    remoteAdView.destroy();
            } catch (RemoteException e) {
                d.n.b.e.b.i_2.P2("#007 Could not call remote method.", e);
            }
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
            publisherAdView.c();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume(){
        AdsTestUtils.logs(TAG,"onAdResume");
        // Hides the container if a purchase was made while the screen was away. The container is
        // never shown again here.
        if(frameLayoutAds!=null){
            if(AdsTestUtils.isInAppPurchase(activity)){
                frameLayoutAds.setVisibility(View.GONE);
            }
        }
        if(publisherAdView != null)
            publisherAdView.d();
    }

    public void initBannerAdaptive(ViewGroup frameLayoutAds, String BANNER_ID) {
        // The container is stored before the guards, so onAdResume can hide it even when no banner
        // was requested.
        this.frameLayoutAds = frameLayoutAds;
        if(activity == null)
            return;
        if(frameLayoutAds == null)
            return;
        if(AdsTestUtils.isInAppPurchase(activity))
            return;

        d.n.b.a.a_2.f(activity);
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
        d.n.b.a.a_2.f(activity);
        // Uses the same size constant as initBannerExit.
        loadBanner(activity, frameLayoutAds, BANNER_ID, f_2.e);
    }

    public void initBannerExit(ViewGroup frameLayoutAds,String BANNER_ID) {
        this.frameLayoutAds = frameLayoutAds;
        if(activity == null)
            return;
        if(frameLayoutAds == null)
            return;
        if(AdsTestUtils.isInAppPurchase(activity))
            return;
        d.n.b.a.a_2.f(activity);
        loadBanner(activity, frameLayoutAds, BANNER_ID,f_2.e);
    }
}
