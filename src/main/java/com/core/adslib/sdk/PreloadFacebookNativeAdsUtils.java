/*
 * Preloads Facebook native ads into two shared slots in ConstantAds and later inflates a cached ad
 * into a caller's container. A preload tries a list of ad unit ids in order, moves on after each
 * error, and keeps the first ad that loads. A per-type flag is cleared when a preload starts and
 * set when an ad loads or the ids run out. showNativeAd does nothing until that flag is set, and
 * starts a new preload if it then finds the slot empty.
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
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.lannera.lostweigh.womenworkout.R;

import java.util.ArrayList;
import java.util.Objects;

public class PreloadFacebookNativeAdsUtils {

    /**
     * Keyed by NativeType ordinal: false while that type's preload chain runs, true once it has
     * ended. It stays null until the two-argument preloadNative first runs.
     */
    private SparseBooleanArray isFinishLoadAds;

    private static PreloadFacebookNativeAdsUtils instance;


    public static PreloadFacebookNativeAdsUtils getInstance() {
        if (instance == null) {
            instance = new PreloadFacebookNativeAdsUtils();
        }
        return instance;
    }

    /**
     * Returns the NativeAdLayout wrapper, not the inflated layout, so the wrapper is what callers
     * add to their container.
     */
    private View inflateNativeFacebookAd(NativeAd ad, Context context, int layout) {
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        // A cached ad can be inflated again for another screen, so this drops its tie to earlier
        // views before the new ones are registered.
        ad.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adChoicesContainer;
        AdOptionsView adOptionsView;
        ImageView nativeAdIcon;
        TextView nativeAdTitle;
        MediaView nativeAdMedia;
        TextView nativeAdSocialContext;
        TextView nativeAdBody;
        TextView sponsoredLabel;
        TextView nativeAdCallToAction;

        ViewGroup adView = (ViewGroup) inflater.inflate(layout, nativeAdLayout, false);

        nativeAdLayout.addView(adView);

        // Add adChoices icon
        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Layouts without this container get no AdOptionsView, and clearing it first keeps a
        // single one.
        if (adChoicesContainer != null) {
            adOptionsView = new AdOptionsView(context, ad, nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }


        // Each lookup is null when the layout has no view with that id, and the text setters below
        // skip those.
        nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        nativeAdBody = adView.findViewById(R.id.native_ad_body);
        sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        if (nativeAdTitle != null)
            nativeAdTitle.setText(ad.getAdvertiserName());
        if (nativeAdBody != null)
            nativeAdBody.setText(ad.getAdBodyText());
        if (nativeAdSocialContext != null)
            nativeAdSocialContext.setText(ad.getAdSocialContext());

        if (nativeAdCallToAction !=null) {
            // INVISIBLE, not GONE, keeps the button's space when the ad has no call to action.
            nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(ad.getAdCallToAction());
        }

        if (sponsoredLabel !=null) {
            sponsoredLabel.setText(ad.getSponsoredTranslation());
        }

        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are registered to take clicks, and the overload
        // with an icon is used only when the layout has one.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.

        if (nativeAdIcon != null)
            ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        else ad.registerViewForInteraction(adView, nativeAdMedia, clickableViews);


        return nativeAdLayout;
    }

    /**
     * Replaces the container's content with adView. A view has one parent, so it is first detached
     * by clearing its old parent, which also removes any siblings there. Errors are logged, not
     * thrown.
     */
    public void addMyViewToContainer(ViewGroup adContainer, View adView) {
        if (adContainer == null || adView == null)
            return;
        try {
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeAllViews();
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            Log.e("Exception", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Returns null when the slot for the type is empty or the type is neither cache type.
     */
    public View getNativeFacebookView(Context context, NativeType nativeType, int layout) {
        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.nativeAd != null) {
            NativeAd nativeFacebookAd = ConstantAds.nativeAd;
            return inflateNativeFacebookAd(nativeFacebookAd, context, layout);
        }
        if (nativeType == NativeType.NATIVE_CACHE_2 && ConstantAds.nativeAd2 != null) {
            NativeAd nativeFacebookAd2 = ConstantAds.nativeAd2;
            return inflateNativeFacebookAd(nativeFacebookAd2, context, layout);
        }
        return null;
    }

    /**
     * Tries the id at countloadIds and, through onError, each later one. With three ids where the
     * first two fail, the third ad fills the slot. If all three fail, the call with index 3 marks
     * the type finished with nothing cached, and a null activity ends the chain the same way.
     */
    public void preloadNative(Activity activity, int countloadIds, String[] arrayNativeAds, NativeType nativeType) {
        if (activity == null || countloadIds >= arrayNativeAds.length){
            isFinishLoadAds.put(nativeType.ordinal(), true);
            return;
        }

        NativeAd nativeAd = new NativeAd(activity, arrayNativeAds[countloadIds]);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                preloadNative(activity, countloadIds + 1, arrayNativeAds, nativeType);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the two cache types store a result, and the slot's old ad is destroyed
                // before the new one replaces it.
                if (nativeType == NativeType.NATIVE_CACHE_1) {
                    if (ConstantAds.nativeAd != null) ConstantAds.nativeAd.destroy();
                    isFinishLoadAds.put(nativeType.ordinal(), true);
                    ConstantAds.nativeAd = nativeAd;
                }
                else if (nativeType == NativeType.NATIVE_CACHE_2) {
                    if (ConstantAds.nativeAd2 != null) ConstantAds.nativeAd2.destroy();
                    isFinishLoadAds.put(nativeType.ordinal(), true);
                    ConstantAds.nativeAd2 = nativeAd;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    public void preloadNative(Activity activity, NativeType nativeType) {
        if (activity == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) return;

        String[] arrayNativeAds = nativeType == NativeType.NATIVE_CACHE_1 ? AdsTestUtils.getNativeFbBottomHomeAds(activity) : AdsTestUtils.getNativeFbOtherAds(activity);

        if (isFinishLoadAds ==null) isFinishLoadAds = new SparseBooleanArray();
        // Cleared before the chain starts, so shows of this type do nothing until the chain ends.
        isFinishLoadAds.put(nativeType.ordinal(), false);

        preloadNative(activity, 0, arrayNativeAds, nativeType);
    }

    public void showNativeAd(Activity activity, NativeType nativeType, FrameLayout frameLayout, int layout){
        if (activity == null || frameLayout == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) return;

        if (isFinishLoadAds ==null) return;
        // A type that was never preloaded reads false here, the same as a load still running.
        if (!isFinishLoadAds.get(nativeType.ordinal())) return;

        View nativeView = getNativeFacebookView(activity,nativeType, layout);
        if (nativeView !=null) addMyViewToContainer(frameLayout,nativeView);
        else preloadNative(activity,nativeType);
    }
}
