/*
 * Preloads native ads from two networks, Google and Facebook, into static slots in ConstantAds and
 * later inflates them into views. One shared instance keeps the flag it was first created with.
 * Flag 3 tries Google first and falls back to the Facebook chain. Flag 4 tries the Facebook chain
 * first and then, on the main thread, Google. The Facebook chain walks an array of unit ids in
 * order. isFinishLoadAds records per slot whether a load round has ended, and showNativeAdsPreload
 * either shows a cached ad, Google before Facebook, or starts a new preload.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreloadNativeAdsUtils_3_4 {
    private static final String TAG = "PreloadNativeAdsUtils_3_4";
    /**
     * Created by the first getInstance call; later calls return it unchanged.
     */
    private static PreloadNativeAdsUtils_3_4 instance;
    /**
     * Selects the load order in preloadAds and the fallbacks: 3 means Google first and 4 means
     * Facebook first, while any other value makes preloadAds request nothing.
     */
    private final int flag;

    /**
     * Keyed by NativeType ordinal: set false when a round starts and true once an ad is stored or
     * every source has been tried. It is created lazily in preloadAds and in the three-argument
     * preloadNativeFB, so one of those must run before any listener writes to it.
     */
    private SparseBooleanArray isFinishLoadAds;

    private PreloadNativeAdsUtils_3_4(int flag){
        this.flag = flag;
    }

    /**
     * The flag argument matters only on the very first call; for example getInstance(3) followed
     * by getInstance(4) returns an instance still using flag 3.
     */
    public static PreloadNativeAdsUtils_3_4 getInstance(int flag){
        if (instance == null){
            instance = new PreloadNativeAdsUtils_3_4(flag);
        }
        return instance;
    }

    /**
     * Binds the layout's asset views to the ad and fills them. The layout must hold views with ids
     * ad_media, ad_headline, ad_body, ad_call_to_action and ad_app_icon, with headline and
     * call-to-action as TextView and icon as ImageView, since they are cast without checks.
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

        // A missing body or call-to-action is hidden with INVISIBLE, which keeps its space in the
        // layout, while a missing icon below uses GONE and collapses.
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
        // Attaches the ad to the view only after every asset view has been set and filled.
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
     * Loads one Google native ad for the slot from unitId. On success the ad goes into the
     * matching ConstantAds slot. On failure, flag 3 hands the slot to the Facebook chain, and any
     * other flag ends the round.
     */
    public void initNativeAdsMob(Activity activity, NativeType nativeType, String unitId ){
        AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Only one ad is held per slot. The ad being replaced is destroyed before the new
                // one is stored.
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
                }else {
                    // Types other than the two cache slots are dropped without storing the ad or
                    // marking the round finished.
                    return;
                }

                isFinishLoadAds.put(nativeType.ordinal(), true);
            }
        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads start muted.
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
                AdsTestUtils.logs(TAG,"onAdFailedToLoad " + loadAdError.getMessage());
                // With flag 3 Google was the first source, so a failure moves to the Facebook list
                // for the same slot, which starts again at index 0. With flag 4 Google was the
                // fallback after the Facebook list ran out, so the round is marked finished
                // instead of looping back.
                if (flag == 3) {
                    String[] adUnitId;
                    if (nativeType == NativeType.NATIVE_CACHE_1){
                        adUnitId = AdsTestUtils.getNativeFbBottomHomeAds(activity);
                    } else {
                        adUnitId = AdsTestUtils.getNativeFbOtherAds(activity);
                    }

                    preloadNativeFB(activity, adUnitId, nativeType);
                } else {
                    isFinishLoadAds.put(nativeType.ordinal(), true);
                }
            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new PublisherAdRequest.Builder().build());
    }


    /**
     * Returns a view for the slot's cached Facebook ad, or null when the slot is empty or the type
     * is neither cache slot. The cached ad is left in place, so a later call can show it again.
     */
    public View getNativeFacebookView(Context context, NativeType nativeType, int layoutAd) {
        com.facebook.ads.NativeAd nativeAd = null;

        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.nativeAd!=null){
            nativeAd = ConstantAds.nativeAd;
            if (nativeAd!=null) {
                return inflateNativeFacebookAd(nativeAd,context,layoutAd);
            }
        }

        if (nativeType == NativeType.NATIVE_CACHE_2  && ConstantAds.nativeAd2!=null){
            nativeAd = ConstantAds.nativeAd2;
            if (nativeAd!=null) {
                return inflateNativeFacebookAd(nativeAd,context,layoutAd);
            }
        }

        return null;
    }

    private  View inflateNativeFacebookAd(NativeAd nativeAd, Context contextn,int layoutAd){
        NativeAdLayout nativeAdLayout = new NativeAdLayout(contextn);
        // Releases any view the ad was registered with before, so the same cached ad can be bound
        // to this new layout.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(contextn);
        // Inflated with attachToRoot false so it takes layout params from nativeAdLayout, then
        // added explicitly.
        View adView = inflater.inflate(layoutAd, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is added only when the layout provides a container for it, and that
        // container's existing children are removed first.
        if (adChoicesContainer!=null) {
            AdOptionsView adOptionsView = new AdOptionsView(contextn, nativeAd, nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        if (nativeAdTitle!=null)
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
        // Each text view is optional; a field whose view is absent from the layout is skipped.
        if (nativeAdBody!=null)
            nativeAdBody.setText(nativeAd.getAdBodyText() + "");
        if (nativeAdSocialContext!=null)
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        if (nativeAdCallToAction!=null) {
            // The call-to-action view stays in the layout but becomes INVISIBLE when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        }
        if (sponsoredLabel!=null)
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and call-to-action views are passed as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        if (nativeAdIcon!=null)
            nativeAd.registerViewForInteraction(
                    adView, nativeAdMedia, nativeAdIcon, clickableViews);

        // Returns the NativeAdLayout wrapper, not the inflated view, so callers add the wrapper to
        // their container.
        return nativeAdLayout;
    }

    /**
     * Moves adViewNeddShow into addViewIndex, replacing whatever that container held; a null
     * argument does nothing.
     */
    public void addMyViewToContainer(ViewGroup addViewIndex, View adViewNeddShow){
        if (addViewIndex==null) return;
        if (adViewNeddShow==null) return;

        try {
            // A view can have only one parent, so it is detached first; this clears every child of
            // the old parent, not only this view.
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
     * Returns a view for the slot's cached Google ad, or null when there is none. The root of
     * layoutAd must be a UnifiedNativeAdView because the inflated result is cast to it. It is
     * inflated with no parent, so the root's layout params are not applied.
     */
    public View getNativeViewGG(Context context, NativeType nativeType, int layoutAd) {
        UnifiedNativeAd nativeAdChartboost = null;
        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.unifiedNativeAd!=null){
            nativeAdChartboost = ConstantAds.unifiedNativeAd;

        }else if (nativeType == NativeType.NATIVE_CACHE_2  && ConstantAds.unifiedNativeAd2!=null){
            nativeAdChartboost = ConstantAds.unifiedNativeAd2;

        }

        if (nativeAdChartboost!=null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(layoutAd, null);

            populateUnifiedNativeAdView(nativeAdChartboost, adView);
            return adView;
        }
        return null;
    }

    /**
     * Starts a load round for the slot according to flag and marks it unfinished. The Google id
     * lists are read at index 0, so they must not be empty. With flag 3 off the main thread, or
     * with any flag other than 3 or 4, nothing is requested and the slot stays marked false.
     */
    public void preloadAds(Activity activity, NativeType nativeType) {
        if (isFinishLoadAds == null) isFinishLoadAds = new SparseBooleanArray();
        isFinishLoadAds.put(nativeType.ordinal(), false);

        if (flag == 3 && AdsTestUtils.runningOnMainThread()) {
            String idGGTop;
            if (nativeType == NativeType.NATIVE_CACHE_1){
                idGGTop = AdsTestUtils.getNativeBottomHomeAds(activity)[0];
            } else {
                idGGTop = AdsTestUtils.getNativeOtherAds(activity)[0];
            }

            initNativeAdsMob(activity, nativeType, idGGTop);
        } else if (flag == 4){
            String[] idFbBottom;

            if (nativeType == NativeType.NATIVE_CACHE_1){
                idFbBottom = AdsTestUtils.getNativeFbBottomHomeAds(activity);
            } else {
                idFbBottom = AdsTestUtils.getNativeFbOtherAds(activity);
            }

            preloadNativeFB(activity, idFbBottom, nativeType);
        }
    }

    /**
     * Tries adUnitId[index] and, on error, recurses with index + 1, so ids are tried in array
     * order until one loads. Once index passes the end, flag 4 on the main thread falls back to
     * Google; otherwise the round is marked finished. Example: with two ids that both fail, calls
     * run with index 0, 1 and then 2, which reaches the fallback.
     */
    public void preloadNativeFB(Activity activity, int index, String[] adUnitId, NativeType nativeType) {
        if (activity == null || index >= adUnitId.length){
            if (flag == 4 && AdsTestUtils.runningOnMainThread()) {
                String idGGTop;
                if (nativeType == NativeType.NATIVE_CACHE_1){
                    idGGTop = AdsTestUtils.getNativeBottomHomeAds(activity)[0];
                } else {
                    idGGTop = AdsTestUtils.getNativeOtherAds(activity)[0];
                }

                initNativeAdsMob(activity, nativeType, idGGTop);
            } else {
                isFinishLoadAds.put(nativeType.ordinal(), true);
            }

            return;
        }

        // Each attempt builds a new ad object; the listener captures it, so the ad that loaded is
        // the one stored.
        NativeAd nativeAd = new NativeAd(activity, adUnitId[index]);

        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                preloadNativeFB(activity,index+1,adUnitId, nativeType);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // The previous ad in the slot is destroyed before it is replaced, so each slot
                // holds one Facebook ad. Other types are neither stored nor marked finished.
                if (nativeType == NativeType.NATIVE_CACHE_1){
                    if (ConstantAds.nativeAd!=null){
                        ConstantAds.nativeAd.destroy();
                    }
                    isFinishLoadAds.put(nativeType.ordinal(), true);
                    ConstantAds.nativeAd = nativeAd;
                }else if (nativeType == NativeType.NATIVE_CACHE_2){
                    if (ConstantAds.nativeAd2!=null){
                        ConstantAds.nativeAd2.destroy();
                    }
                    isFinishLoadAds.put(nativeType.ordinal(), true);
                    ConstantAds.nativeAd2 = nativeAd;
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }


    /**
     * Entry point for the Facebook chain. It does nothing for a null activity or when
     * isInAppPurchase returns true. Otherwise it marks the slot unfinished and starts at index 0.
     */
    public void preloadNativeFB(Activity activity, String[] adUnitId, NativeType nativeType) {
        if (activity == null || AdsTestUtils.isInAppPurchase(activity)) return;

        if (isFinishLoadAds == null) isFinishLoadAds = new SparseBooleanArray();
        isFinishLoadAds.put(nativeType.ordinal(), false);

        preloadNativeFB(activity, 0, adUnitId,nativeType);
    }


    /**
     * Shows a cached Google ad if the slot has one, and otherwise a cached Facebook ad. If neither
     * exists, nothing is shown now and a preload is started so a later call can find an ad.
     */
    public void showNativeAdsPreload(Activity activity, NativeType nativeType, FrameLayout parent, int layoutGG, int layoutFB){
        if (activity == null || parent == null || AdsTestUtils.isInAppPurchase(activity)) return;

        View view = getNativeViewGG(activity, nativeType, layoutGG);

        if (view == null) view = getNativeFacebookView(activity, nativeType, layoutFB);

        if (view!=null){
            addMyViewToContainer(parent, view);
        } else {
            preloadAds(activity, nativeType);
        }
    }
}
