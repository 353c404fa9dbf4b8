/*
 * Loads Facebook native ads and native banner ads for one activity and places them into containers
 * using a caller-supplied layout resource. Each load walks an array of placement ids from index 0,
 * moving to the next id only on a no-fill error, and reports the outcome through
 * NativeFacebookAdListener. initNativeFacebook either inflates the loaded ad into the container
 * or, for the cache types, stores it in one of two static ConstantAds slots, from which
 * getNativeFacebookView can later build a view in any context. initNativeBannerFacebook always
 * inflates into its container. The instance fields hold the last requested ad of each kind for the
 * ON_DESTROY handler.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.lannera.lostweigh.womenworkout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Facebook native and native banner ads for one activity. The last requested ad of each kind
 * is destroyed when the activity is destroyed, unless it went to the shared cache.
 */
public class OneFacebookNativeUtils implements LifecycleObserver {
    /**
     * Overwritten by every load attempt, retries included; onAdLoaded compares the callback's ad
     * with this field, so only the newest request can succeed.
     */
    private NativeAd nativeAd;
    private NativeBannerAd nativeBannerAd;
    private Activity activity;
    private String TAG = "OneFBNative ";

    public OneFacebookNativeUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        // The activity's simple name is appended so that log lines from several screens can be
        // told apart.
        this.TAG = TAG + activity.getClass().getSimpleName();
        // Registering is what makes the annotated private methods receive this lifecycle's events,
        // including the ON_DESTROY cleanup.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        // An ad handed to the shared cache outlives this activity, so it is left alive.
        if (nativeAd != null && nativeAd != ConstantAds.nativeAd && nativeAd != ConstantAds.nativeAd2) nativeAd.destroy();
    }

    /**
     * Leaves activity null and registers no observer, so initNativeFacebook and
     * initNativeBannerFacebook fail at once through onAdFailedToLoad, and no cleanup runs on
     * destroy; addMyNativeView and getNativeFacebookView do not use the activity.
     */
    public OneFacebookNativeUtils() {
    }

    public void addMyNativeView(final Context context, final ViewGroup nativeContainer, final View nativeView) {
        try {
            if (nativeContainer == null || nativeView == null)
                return;
            // A view can have only one parent, and addView throws if it still has one; note this
            // clears every child of the old parent, not just this view.
            if (nativeView.getParent() != null) {
                ((ViewGroup) nativeView.getParent()).removeAllViews();
            }
            nativeContainer.removeAllViews();
            nativeContainer.addView(nativeView);
        } catch (Exception e) {
            // Exceptions are only logged, which can leave the container already emptied but
            // without the new view.
            Log.e("excription", e.getMessage());
        }
    }

    /**
     * Inflate a native facebook ad into a NativeAdLayout
     */
    private View inflateNativeFacebookAd(NativeAd nativeAd, Context mActivity, int layoutResourceId) {
        // The wrapper is passed to AdOptionsView and returned as the root, so callers get the
        // NativeAdLayout and not the inflated view.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(mActivity);
        // Releases views registered by an earlier inflation, because a cached ad can be inflated
        // again for a new screen.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflating with a parent but attachToRoot false gives the wrapper's layout params, and
        // the view is then added explicitly.
        ViewGroup adView = (ViewGroup) inflater.inflate(layoutResourceId, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Every id lookup is optional, and a layout that lacks an id skips that part.
        if (adChoicesContainer != null) {
            AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeAd, nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        if (nativeAdTitle != null) nativeAdTitle.setText(nativeAd.getAdvertiserName());
        if (nativeAdBody != null) nativeAdBody.setText(nativeAd.getAdBodyText());
        if (nativeAdSocialContext != null)
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        if (nativeAdCallToAction != null) {
            // INVISIBLE keeps the button's space in the layout, so the layout does not shift when
            // there is no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        }
        if (sponsoredLabel != null) sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Title and call to action are added as they are, even when the lookups returned null.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        if (nativeAdIcon != null)
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        else nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);
        return nativeAdLayout;
    }

    /**
     * Inflate a native banner facebook ad into a NativeAdLayout
     */
    private View inflateNativeBannerFacebookAd(NativeBannerAd nativeBannerAd, Context mActivity, int layoutResourceId) {
        // Same steps as inflateNativeFacebookAd, except that banner ads have no media view.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(mActivity);
        nativeBannerAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        ViewGroup adView = (ViewGroup) inflater.inflate(layoutResourceId, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        if (adChoicesContainer != null) {
            AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeBannerAd, nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        if (nativeAdTitle != null) {
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        }
        if (nativeAdBody != null) {
            nativeAdBody.setText(nativeBannerAd.getAdBodyText());
        }
        if (nativeAdSocialContext != null) {
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        }
        if (nativeAdCallToAction != null) {
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        }
        if (sponsoredLabel != null) sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        if (nativeAdIcon != null)
            nativeBannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
        return nativeAdLayout;
    }

    private void loadNativeNormalFacebookAd(Context context, int layoutNativeFacebookResourceId, String[] listAdsId, int countReLoad, NativeFacebookAdListener listener) {
        // Unlike the interstitial loader, these failures notify the listener; for example, with
        // ids {a, b} and no-fill on both, the calls run with index 0, 1 and 2, and the third one
        // calls onAdFailedToLoad here.
        if (context == null || listAdsId == null || listAdsId.length == 0 || countReLoad >= listAdsId.length || !NetworkUtil.isNetworkConnect(context)) {
            listener.onAdFailedToLoad();
            return;
        }
        String adId = listAdsId[countReLoad];
        // Each attempt creates a new ad and overwrites the field, so ON_DESTROY sees only the last
        // one.
        nativeAd = new NativeAd(context, adId);

        // MediaCacheFlag.ALL asks the SDK to cache the ad's media as part of the load, before the
        // ad is reported as loaded.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdsTestUtils.logs(TAG, "onError :: " + adId + " " + adError.getErrorCode() + "msg :: " + adError.getErrorMessage());

                // On no fill, try the next ad id
                if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                    // Retrying passes the same listener along, so the caller gets a single outcome
                    // at the end of the chain, not one per id.
                    loadNativeNormalFacebookAd(context, layoutNativeFacebookResourceId, listAdsId, countReLoad + 1, listener);
                } else {
                    if (listener != null) listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks that come from an ad a later attempt has replaced, or from an ad
                // the SDK has invalidated.
                if (nativeAd == null || nativeAd != ad || nativeAd.isAdInvalidated()) {
                    listener.onAdFailedToLoad();
                    return;
                }
                listener.onAdLoaded(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void loadNativeBannerFacebookAd(Context context, int layoutNativeFacebookResourceId, String[] listAdsId, int countReLoad, NativeFacebookAdListener listener) {
        if (context == null || listAdsId == null || listAdsId.length == 0 || countReLoad >= listAdsId.length || !NetworkUtil.isNetworkConnect(context)) {
            listener.onAdFailedToLoad();
            return;
        }
        String adId = listAdsId[countReLoad];
        // Each attempt overwrites the banner field in the same way as the native loader.
        nativeBannerAd = new NativeBannerAd(context, adId);

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On no fill, try the next ad id
                if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                    loadNativeBannerFacebookAd(context, layoutNativeFacebookResourceId, listAdsId, countReLoad + 1, listener);
                } else {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeBannerAd == null || nativeBannerAd != ad || nativeBannerAd.isAdInvalidated()) {
                    listener.onAdFailedToLoad();
                    return;
                }
                // The view built here is not used; the listener in initNativeBannerFacebook
                // inflates again, and since inflating starts with unregisterView, that later view
                // stays registered.
                inflateNativeBannerFacebookAd(nativeBannerAd, context, layoutNativeFacebookResourceId);
                listener.onAdLoadedNativeBanner(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public View getNativeFacebookView(Context context, NativeType nativeType, int layoutNativeFacebookResourceId) {
        // Returns null for NATIVE_NORMAL or when the chosen slot is still empty, so callers must
        // handle null; the cached ad stays in its slot and can be inflated again.
        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.nativeAd != null) {
            return inflateNativeFacebookAd(ConstantAds.nativeAd, context, layoutNativeFacebookResourceId);
        }
        if (nativeType == NativeType.NATIVE_CACHE_2 && ConstantAds.nativeAd2 != null) {
            return inflateNativeFacebookAd(ConstantAds.nativeAd2, context, layoutNativeFacebookResourceId);
        }
        return null;
    }

    /**
     * Load failure is ignored here, so the container keeps whatever it held before.
     */
    public void initNativeFacebook(final ViewGroup nativeContainer, int layoutNativeFacebookResourceId, String[] facebookAdIds, NativeType nativeType) {
        loadNativeNormalFacebookAd(activity, layoutNativeFacebookResourceId, facebookAdIds, 0, new NativeFacebookAdListener() {
            @Override
            public void onAdLoadedNativeBanner(NativeBannerAd nativeBannerAd) {
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                // NATIVE_NORMAL shows the ad now; the cache types only store it, and nothing is
                // added to the container.
                if (NativeType.NATIVE_NORMAL.equals(nativeType)) {
                    View view = inflateNativeFacebookAd(nativeAd, activity, layoutNativeFacebookResourceId);
                    addMyNativeView(activity, nativeContainer, view);
                } else if (NativeType.NATIVE_CACHE_1.equals(nativeType)) {
                    // Because the stored ad is the same object as this.nativeAd, onAdDestroy sees
                    // the match and does not destroy it.
                    ConstantAds.nativeAd = nativeAd;
                } else if (NativeType.NATIVE_CACHE_2.equals(nativeType)) {
                    ConstantAds.nativeAd2 = nativeAd;
                }
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });
    }

    /**
     * Failures are ignored, and the container is filled only on success.
     */
    public void initNativeBannerFacebook(final ViewGroup nativeContainer, int layoutNativeFacebookResourceId, String[] facebookAdIds) {
        loadNativeBannerFacebookAd(activity, layoutNativeFacebookResourceId, facebookAdIds, 0, new NativeFacebookAdListener() {
            @Override
            public void onAdLoadedNativeBanner(NativeBannerAd nativeBannerAd) {
                View view = inflateNativeBannerFacebookAd(nativeBannerAd, activity, layoutNativeFacebookResourceId);
                addMyNativeView(activity, nativeContainer, view);
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });
    }

    /**
     * The native loader calls onAdLoaded and the banner loader calls onAdLoadedNativeBanner;
     * onAdFailedToLoad ends a chain when the ids run out, the network is down, an error other than
     * no-fill occurs, or a loaded ad is stale or invalid.
     */
    public interface NativeFacebookAdListener {
        void onAdLoadedNativeBanner(NativeBannerAd nativeBannerAd);

        void onAdLoaded(NativeAd nativeAd);

        void onAdFailedToLoad();
    }
}
