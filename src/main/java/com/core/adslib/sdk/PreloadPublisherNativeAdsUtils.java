/*
 * Runs the same preload-and-show flow with Google only. A lazily created shared instance loads one
 * native ad per slot into ConstantAds.unifiedNativeAd or unifiedNativeAd2. showNativeCache
 * inflates the cached ad into a container or, when the slot is empty, starts a load. Unit ids come
 * from the bottom-home list for NATIVE_CACHE_1 and from the other list for every other type,
 * always taking the first id. No finish state is tracked, and a failed load is only logged.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

public class PreloadPublisherNativeAdsUtils {
    private static final String TAG = "PreloadPublisherNativeAdsUtils";
    private static PreloadPublisherNativeAdsUtils instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static PreloadPublisherNativeAdsUtils instance(){
        if (instance == null){
            instance = new PreloadPublisherNativeAdsUtils();
        }
        return instance;
    }

    /**
     * Binds and fills the asset views of a layout that must contain ad_media, ad_headline,
     * ad_body, ad_call_to_action and ad_app_icon, cast without checks to TextView or ImageView
     * where text or an image is set. A missing body or call-to-action becomes INVISIBLE and keeps
     * its space, while a missing icon becomes GONE.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody()==null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction()==null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText( nativeAd.getCallToAction());
        }

        if(nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Attaches the ad only after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();

        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();

                }

            });

        }
    }

    /**
     * Requests one ad from the first id of the matching list, so that list must not be empty.
     * Video starts muted.
     */
    public void preloadNative(Activity activity, NativeType nativeType) {
        String idGGTop;
        if (nativeType == NativeType.NATIVE_CACHE_1){
            idGGTop = AdsTestUtils.getNativeBottomHomeAds(activity)[0];
        } else {
            idGGTop = AdsTestUtils.getNativeOtherAds(activity)[0];
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, idGGTop);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Only one ad is held per slot; the one it replaces is destroyed first. Other
                // types load an ad and then discard it.
                if (nativeType == NativeType.NATIVE_CACHE_1){
                    if (ConstantAds.unifiedNativeAd!=null){
                        ConstantAds.unifiedNativeAd.destroy();
                    }
                    ConstantAds.unifiedNativeAd = unifiedNativeAd;

                }
                else if (nativeType == NativeType.NATIVE_CACHE_2){
                    if (ConstantAds.unifiedNativeAd2!=null){
                        ConstantAds.unifiedNativeAd2.destroy();
                    }
                    ConstantAds.unifiedNativeAd2 = unifiedNativeAd;

                }

            }
        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        builder.withNativeAdOptions(adOptions);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Failure is only logged, with no retry and no other network, so the slot keeps
                // its previous ad, if any, until a later load succeeds.
                AdsTestUtils.logs(TAG,"onAdFailedToLoad " + loadAdError.getMessage());
            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new PublisherAdRequest.Builder().build());
    }

    /**
     * Replaces the container's contents with the view; a null argument does nothing.
     */
    public void addMyViewToContainer(ViewGroup addViewIndex, View adViewNeddShow){
        if (addViewIndex==null) return;
        if (adViewNeddShow==null) return;

        try {
            // Detaches the view from any earlier parent by clearing all of that parent's children,
            // since a view can have only one parent.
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


    /**
     * Returns a view built from the slot's cached ad, or null when the slot is empty or the type
     * is neither cache slot. The cached ad is kept, so the same ad may be inflated again later.
     */
    public View getNativeView(Context context, NativeType nativeType, int layoutAd) {
        UnifiedNativeAd nativeAdChartboost = null;

        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.unifiedNativeAd!=null){
            nativeAdChartboost = ConstantAds.unifiedNativeAd;

        }else if (nativeType == NativeType.NATIVE_CACHE_2  && ConstantAds.unifiedNativeAd2!=null){
            nativeAdChartboost = ConstantAds.unifiedNativeAd2;
        }

        if (nativeAdChartboost!=null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The root of the layout must be a UnifiedNativeAdView for this cast, and it is
            // inflated with no parent.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(layoutAd, null);

            populateUnifiedNativeAdView(nativeAdChartboost, adView);
            return adView;
        }
        return null;
    }

    /**
     * Does nothing for a null activity or container, or when isInAppPurchase returns true. If the
     * slot is empty, nothing is shown now and a load starts so a later call can show it.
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
