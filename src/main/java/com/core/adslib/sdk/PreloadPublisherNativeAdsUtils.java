package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import d.n.b.e.b.i_2;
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

/**
 * Google-only variant with no fallback and no finish tracking. It writes the same
 * ConstantAds.unifiedNativeAd slots as PreloadNativeAdsUtils_3_4, so loads from either class
 * replace each other's cached ad.
 */
public class PreloadPublisherNativeAdsUtils {
    private static final String TAG = "PreloadPublisherNativeAdsUtils";
    private static PreloadPublisherNativeAdsUtils instance;

    /**
     * Lazily creates a single shared instance.
     */
    public static PreloadPublisherNativeAdsUtils instance(){
        if (instance == null){
            instance = new PreloadPublisherNativeAdsUtils();
        }
        return instance;
    }

    /**
     * The layout's asset views must be registered before setNativeAd is called. Headline, body and
     * call to action must be TextViews, and the icon an ImageView, or the casts fail.
     */
    private void populateUnifiedNativeAdView(k_2 nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        adView.getMediaView().setMediaContent(nativeAd.e());

        if (nativeAd.b()==null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c()==null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText( nativeAd.c());
        }

        if(((e5) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((e5) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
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

    /**
     * NATIVE_CACHE_1 uses the first bottom-home id; every other type uses the first "other" id.
     */
    public void preloadNative(Activity activity, NativeType nativeType) {
        String idGGTop;
        if (nativeType == NativeType.NATIVE_CACHE_1){
            idGGTop = AdsTestUtils.getNativeBottomHomeAds(activity)[0];
        } else {
            idGGTop = AdsTestUtils.getNativeOtherAds(activity)[0];
        }

        i_2.o(activity, "context cannot be null");
        vg2 clientFactory = hh2.a.c;
        ya adapterCreator = new ya();
        Objects.requireNonNull(clientFactory);
        vh2 builder = (vh2) new ch2(clientFactory, activity, idGGTop, adapterCreator).b(activity,false);
        try {
            builder.I5(new p5(new k_2.a_2() {

                @Override
                public void onUnifiedNativeAdLoaded(k_2 unifiedNativeAd) {
                    // Only one ad is held per slot; the one it replaces gets a() first. Other
                    // types load an ad and then discard it.
                    if (nativeType == NativeType.NATIVE_CACHE_1){
                        if (ConstantAds.unifiedNativeAd!=null){
                            ConstantAds.unifiedNativeAd.a();
                        }
                        ConstantAds.unifiedNativeAd = unifiedNativeAd;

                    }
                    else if (nativeType == NativeType.NATIVE_CACHE_2){
                        if (ConstantAds.unifiedNativeAd2!=null){
                            ConstantAds.unifiedNativeAd2.a();
                        }
                        ConstantAds.unifiedNativeAd2 = unifiedNativeAd;

                    }

                }
            }));
        } catch (RemoteException e) {
            i_2.I2("Failed to add google native ad listener", e);
        }
        t.a_2 videoOptionsBuilder = new t.a_2();
        videoOptionsBuilder.a = true;
        t videoOptions = videoOptionsBuilder.a();
        d_2.a_2 adOptionsBuilder = new d_2.a_2();
        adOptionsBuilder.e = videoOptions;
        d_2 adOptions = adOptionsBuilder.a();
        try {
            builder.Q3(new x2(adOptions));
        } catch (RemoteException e) {
            i_2.I2("Failed to specify native ad options", e);
        }
        d.n.b.e.a.d_2 adLoader = null;
        // Failure is only logged. No retry or fallback follows, so the slot stays as it was.
        b_2 adListener = new b_2() {
            @Override
            public void onAdFailedToLoad(n loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsTestUtils.logs(TAG,"onAdFailedToLoad " + loadAdError.b);
            }
        };
        try {
            builder.F0(new dg2(adListener));
        } catch (RemoteException e) {
            i_2.I2("Failed to set AdListener.", e);
        }
        try {
            adLoader = new d.n.b.e.a.d_2(activity, builder.E4());
        } catch (RemoteException e) {
            i_2.B2("Failed to build AdLoader.", e);
            return;
        }
        adLoader.a(new c_2.a_2().a());
    }

    /**
     * A view can have only one parent, so it is detached first, which clears every child of its
     * old parent. Does nothing if either argument is null.
     */
    public void addMyViewToContainer(ViewGroup addViewIndex, View adViewNeddShow){
        if (addViewIndex==null) return;
        if (adViewNeddShow==null) return;

        try {
            if (adViewNeddShow.getParent() != null) {
                ViewGroup parent = (ViewGroup) (adViewNeddShow).getParent();
                parent.removeAllViews();
            }
            addViewIndex.removeAllViews();
            addViewIndex.addView(adViewNeddShow);
        }catch (Exception e){
            Log.e("Exception", Objects.requireNonNull(e.getMessage()));
        }
    }


    public View getNativeView(Context context, NativeType nativeType, int layoutAd) {
        k_2 nativeAdChartboost = null;

        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.unifiedNativeAd!=null){
            nativeAdChartboost = ConstantAds.unifiedNativeAd;

        }else if (nativeType == NativeType.NATIVE_CACHE_2  && ConstantAds.unifiedNativeAd2!=null){
            nativeAdChartboost = ConstantAds.unifiedNativeAd2;
        }

        if (nativeAdChartboost!=null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null root, the layout's root LayoutParams are dropped. The root element must
            // be a UnifiedNativeAdView.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(layoutAd, null);

            populateUnifiedNativeAdView(nativeAdChartboost, adView);
            return adView;
        }
        return null;
    }

    /**
     * Shows the cached ad for the slot if one exists; otherwise starts a load so a later call can
     * show it.
     */
    public void showNativeCache(Activity activity, NativeType nativeType, FrameLayout parent, int layoutGG){
        if (activity == null || parent == null || AdsTestUtils.isInAppPurchase(activity)) return;

        View view = getNativeView(activity, nativeType, layoutGG);

        if (view!=null){
            addMyViewToContainer(parent, view);
        } else {
            preloadNative(activity, nativeType);
        }
    }
}
