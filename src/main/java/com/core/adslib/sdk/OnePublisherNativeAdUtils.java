package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.n.b.e.a.b_2;
import d.n.b.e.a.n;
import d.n.b.e.a.s;
import d.n.b.e.a.t;
import d.n.b.e.a.v.c_2;
import d.n.b.e.a.w.d_2;
import d.n.b.e.a.w.k_2;
import d.n.b.e.e.a.ch2;
import d.n.b.e.e.a.dg2;
import d.n.b.e.e.a.e5;
import d.n.b.e.e.a.hh2;
import d.n.b.e.e.a.p5;
import d.n.b.e.e.a.vg2;
import d.n.b.e.e.a.vh2;
import d.n.b.e.e.a.x2;
import d.n.b.e.e.a.ya;

import java.util.Objects;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle observer that loads native ads either into a given container or into the shared
 * ConstantAds cache slots, and releases the ad it holds itself when the owner is destroyed.
 */
public class OnePublisherNativeAdUtils implements LifecycleObserver {
    private String TAG = "OnePublisherNative ";
    private Activity activity;
    private k_2 nativeAd;
    private FrameLayout frameLayoutAds;

    public OnePublisherNativeAdUtils() {
    }

    /**
     * Registering with the lifecycle lets the annotated handlers run. TAG gets the activity's
     * simple name appended, e.g. "OnePublisherNative MainActivity".
     */
    public OnePublisherNativeAdUtils(Activity context, Lifecycle lifecycle) {
        activity = context;
        TAG = TAG + context.getClass().getSimpleName();
        lifecycle.addObserver(OnePublisherNativeAdUtils.this);
    }

    public k_2 getNativeAd() {
        return nativeAd;
    }

    /***
     *
     * @param layoutResIdAds: must use a unified ad layout.
     */
    public View getNativeView(Context context, NativeType nativeType, int layoutResIdAds) {
        k_2 mNativeAd = null;
        // Only the two cache types read the shared slots. NATIVE_NORMAL or an empty slot returns
        // null, so callers must handle a null view.
        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.unifiedNativeAd != null)
            mNativeAd = ConstantAds.unifiedNativeAd;
        else if (nativeType == NativeType.NATIVE_CACHE_2 && ConstantAds.unifiedNativeAd2 != null)
            mNativeAd = ConstantAds.unifiedNativeAd2;
        if (mNativeAd != null) {
            // The view is inflated without a parent, so the caller decides where to attach it.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(layoutResIdAds, null);
            populateUnifiedNativeAdView(mNativeAd, adView);
            return adView;
        }
        return null;
    }

    private void populateUnifiedNativeAdView(k_2 nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        adView.getMediaView().setMediaContent(nativeAd.e());

        // A missing body or call-to-action uses INVISIBLE and keeps its space in the layout. A
        // missing icon uses GONE and collapses.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // This cast assumes the loaded ad is an e5; any other type throws ClassCastException here.
        e5 icon = (e5) nativeAd;
        if (icon.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        s videoController = nativeAd.f();
        if (videoController.a()) {
            videoController.b(new s.a_2() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        // On resume the container is hidden once the in-app purchase check passes, so a purchase
        // made while away removes the ad.
        if (frameLayoutAds != null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds.setVisibility(View.GONE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        // Only the NATIVE_NORMAL ad is held in this field. Ads stored in ConstantAds are not
        // released here.
        if (nativeAd != null) {
            nativeAd.a();
        }
    }

    public void initNativeGoogleAds(Activity activity_, String idAds, FrameLayout frameLayoutAds, int layoutResIdAds, NativeType nativeType) {
        this.frameLayoutAds = frameLayoutAds;
        // Both entry points pass hasListener and loadAds as true, so the early return in refreshAd
        // never fires for them.
        refreshAd(activity_, idAds, frameLayoutAds, true, true, layoutResIdAds, nativeType);
    }

    public void initNativeGoogleAdsCache(Activity activity_, String idAds, NativeType nativeType) {
        // Cache mode has no container and no layout. The result only lands in the ConstantAds slot
        // for nativeType.
        refreshAd(activity_, idAds, null, true, true, 0, nativeType);
    }

    private void refreshAd(Activity activity_, String idAds, FrameLayout frameLayoutAds, boolean hasListener, boolean loadAds, int layoutResIdAds, NativeType nativeType) {
        if (!hasListener && !loadAds) {
            return;
        }

        // Users who pass the in-app purchase check get no request at all.
        if (AdsTestUtils.isInAppPurchase(activity_)) {
            return;
        }
        d.n.b.e.b.i_2.o(activity_, "context cannot be null");
        vg2 zzu = hh2.a.c;
        ya zzbrf = new ya();
        Objects.requireNonNull(zzu);
        vh2 lVar = (vh2) new ch2(zzu, activity_, idAds, zzbrf).b(activity_, false);
        if (hasListener) {
            k_2.a_2 listener = new k_2.a_2() {
                @Override
                public void onUnifiedNativeAdLoaded(k_2 unifiedNativeAd) {

                    if (NativeType.NATIVE_CACHE_1.equals(nativeType)) {
                        ConstantAds.unifiedNativeAd = unifiedNativeAd;
                    } else if (NativeType.NATIVE_CACHE_2.equals(nativeType)) {
                        ConstantAds.unifiedNativeAd2 = unifiedNativeAd;
                    } else if (NativeType.NATIVE_NORMAL.equals(nativeType)) {
                        // The previous NATIVE_NORMAL ad is released before it is replaced, so each
                        // instance holds at most one.
                        if (nativeAd != null) {
                            nativeAd.a();
                        }
                        OnePublisherNativeAdUtils.this.nativeAd = unifiedNativeAd;
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity_.getLayoutInflater()
                                .inflate(layoutResIdAds, null);
                        // This reads the field, which now holds the ad just loaded.
                        populateUnifiedNativeAdView(nativeAd, adView);
                        if (frameLayoutAds != null) {
                            frameLayoutAds.removeAllViews();
                            frameLayoutAds.addView(adView);
                        }
                    }
                }
            };
            try {
                lVar.I5(new p5(listener));
            } catch (RemoteException e2) {
                d.n.b.e.b.i_2.I2("Failed to add google native ad listener", e2);
            }

        }

        t.a_2 t_Builder = new t.a_2();
        t_Builder.a = true;
        t build = t_Builder.a();

        d_2.a_2 a_builder = new d_2.a_2();
        a_builder.e = build;
        d_2 request = a_builder.a();

        try {
            lVar.Q3(new x2(request));
        } catch (RemoteException e3) {
            d.n.b.e.b.i_2.I2("Failed to specify native ad options", e3);

        }
        // The loader is configured before this check. With no connection nothing is requested and
        // no callback fires.
        if (!NetworkUtil.isNetworkConnect(activity_))
            return;
        b_2 adListener = new b_2() {
            @Override
            public void onAdFailedToLoad(n i) {
                super.onAdFailedToLoad(i);
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + i.b);

            }
        };
        try {
            lVar.F0(new dg2(adListener));
        } catch (RemoteException e) {
            d.n.b.e.b.i_2.I2("Failed to set AdListener.", e);
        }
        d.n.b.e.a.d_2 adLoader = null;
        try {
            adLoader = new d.n.b.e.a.d_2(activity_, lVar.E4());
        } catch (RemoteException e) {
            d.n.b.e.b.i_2.B2("Failed to build AdLoader.", e);
            return;
        }
        adLoader.a(new c_2.a_2().a());
    }

}
