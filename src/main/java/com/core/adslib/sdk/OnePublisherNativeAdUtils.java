/*
 * Loads native ads through the mobile ads AdLoader and binds them into unified native ad views. A
 * caller can start a load with initNativeGoogleAds, which fills a given FrameLayout once the ad
 * arrives. It can instead use initNativeGoogleAdsCache, which parks the ad in one of two static
 * ConstantAds slots, and getNativeView later inflates a layout around such a cached ad. Both load
 * paths go through refreshAd and share populateUnifiedNativeAdView for binding. The two-argument
 * constructor makes the object a lifecycle observer, so the ad it holds is destroyed on ON_DESTROY
 * and the container is hidden on resume after an in-app purchase.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import androidx.lifecycle.OnLifecycleEvent;

public class OnePublisherNativeAdUtils implements LifecycleObserver {
    /**
     * Log tag; the two-argument constructor appends the activity's simple class name, e.g.
     * "OnePublisherNative MainActivity".
     */
    private String TAG = "OnePublisherNative ";
    private Activity activity;
    /**
     * Holds only the NATIVE_NORMAL ad; cached ads live in ConstantAds instead, so onAdDestroy does
     * not destroy them.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Set by initNativeGoogleAds and read on resume to hide the ad slot; it stays null on the
     * cache path.
     */
    private FrameLayout frameLayoutAds;

    /**
     * Leaves activity null and registers no observer, so the lifecycle methods do not run for
     * objects built this way; getNativeView needs no other state.
     */
    public OnePublisherNativeAdUtils() {
    }

    public OnePublisherNativeAdUtils(Activity context, Lifecycle lifecycle) {
        activity = context;
        TAG = TAG + context.getClass().getSimpleName();
        // Registering here lets the annotated ON_RESUME and ON_DESTROY methods fire with the
        // owner's lifecycle.
        lifecycle.addObserver(OnePublisherNativeAdUtils.this);
    }

    /**
     * Returns null until a NATIVE_NORMAL load has succeeded.
     */
    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    /***
     *
     * @param layoutResIdAds: must use a unified ad layout.
     */
    public View getNativeView(Context context, NativeType nativeType, int layoutResIdAds) {
        UnifiedNativeAd mNativeAd = null;
        // Picks the ad stored by an earlier initNativeGoogleAdsCache call for the given slot;
        // NATIVE_NORMAL or an empty slot yields null, and then nothing is inflated.
        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.unifiedNativeAd != null)
            mNativeAd = ConstantAds.unifiedNativeAd;
        else if (nativeType == NativeType.NATIVE_CACHE_2 && ConstantAds.unifiedNativeAd2 != null)
            mNativeAd = ConstantAds.unifiedNativeAd2;
        if (mNativeAd != null) {
            // The layout root must be a UnifiedNativeAdView or this cast throws; inflating with a
            // null parent leaves attaching the view to the caller.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(layoutResIdAds, null);
            populateUnifiedNativeAdView(mNativeAd, adView);
            return adView;
        }
        return null;
    }

    /**
     * Looks up children by fixed ids, so every layout passed in must contain ad_media,
     * ad_headline, ad_body, ad_call_to_action and ad_app_icon, with TextViews for the three texts
     * and an ImageView for the icon.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Missing body or call-to-action text becomes INVISIBLE and keeps its space in the layout,
        // while a missing icon below becomes GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Binds the ad object to the filled view after its assets are set, so the SDK can
        // attribute clicks and impressions to it.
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

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        // Hides the container on return to the screen after an in-app purchase; the ad itself is
        // not destroyed here.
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
        // Only the NATIVE_NORMAL ad is destroyed; ads in the static ConstantAds slots outlive this
        // object.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Remembers the container for onAdResume, then loads with a listener so the ad lands in that
     * container.
     */
    public void initNativeGoogleAds(Activity activity_, String idAds, FrameLayout frameLayoutAds, int layoutResIdAds, NativeType nativeType) {
        this.frameLayoutAds = frameLayoutAds;
        refreshAd(activity_, idAds, frameLayoutAds, true, true, layoutResIdAds, nativeType);
    }

    /**
     * Loads with no container and layout 0; for the cache types the listener only stores the ad in
     * the ConstantAds slot named by nativeType.
     */
    public void initNativeGoogleAdsCache(Activity activity_, String idAds, NativeType nativeType) {
        refreshAd(activity_, idAds, null, true, true, 0, nativeType);
    }

    private void refreshAd(Activity activity_, String idAds, FrameLayout frameLayoutAds, boolean hasListener, boolean loadAds, int layoutResIdAds, NativeType nativeType) {
        // Both callers pass true for both flags, so this early exit is not taken by the calls
        // shown.
        if (!hasListener && !loadAds) {
            return;
        }

        // Users who bought the in-app purchase get no request at all.
        if (AdsTestUtils.isInAppPurchase(activity_)) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity_, idAds);
        if (hasListener) {
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                    // The nativeType captured from the call decides where the loaded ad goes:
                    // cache slot 1, cache slot 2, or this object's own container.
                    if (NativeType.NATIVE_CACHE_1.equals(nativeType)) {
                        ConstantAds.unifiedNativeAd = unifiedNativeAd;
                    } else if (NativeType.NATIVE_CACHE_2.equals(nativeType)) {
                        ConstantAds.unifiedNativeAd2 = unifiedNativeAd;
                    } else if (NativeType.NATIVE_NORMAL.equals(nativeType)) {
                        // Destroys the previous ad before replacing it, so a repeated load does
                        // not keep the old ad's resources.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        OnePublisherNativeAdUtils.this.nativeAd = unifiedNativeAd;
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity_.getLayoutInflater()
                                .inflate(layoutResIdAds, null);
                        populateUnifiedNativeAdView(nativeAd, adView);
                        // Clearing first keeps the container at a single ad view across repeated
                        // loads.
                        if (frameLayoutAds != null) {
                            frameLayoutAds.removeAllViews();
                            frameLayoutAds.addView(adView);
                        }
                    }
                }
            };
            builder.forUnifiedNativeAd(listener);

        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets start muted.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);
        // The network check comes after the builder is configured, so with no connection nothing
        // is requested and no callback fires.
        if (!NetworkUtil.isNetworkConnect(activity_))
            return;
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Failures are only logged; no retry is made, and a cache slot keeps any ad stored
                // earlier.
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + loadAdError.getMessage());

            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new PublisherAdRequest.Builder().build());
    }

}
