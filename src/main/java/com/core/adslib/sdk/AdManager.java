/*
 * Picks which ad network fills each banner, native, interstitial, reward and popup slot for one
 * activity, by reading an entry of the AdsTestUtils.getFlagAds array and branching on it. Flag 1
 * routes to the publisher helpers, flag 2 to the Facebook helpers (usually only after
 * isCheckFacebookAppInstalled passes), and flags 3 and 4 to the PreloadNativeAdsUtils_3_4,
 * PreloadBannerAdsUtils_3_4 or PreloadIntertitialAdsUtils_3_4 singletons. Most methods return
 * early when AdsTestUtils.isInAppPurchase is true; the popup methods call onAdsClose instead, so
 * callers can always continue from that callback. Some calls need an order: initPopupInApp sets
 * popupType and the interstitial helpers before reloadAds or any showPopup method, initRewardAds
 * comes before showRewardAds, and the preload methods fill the caches that the matching
 * show*Preload or showNativeAdCache methods read. The showPopInApp* methods also share static
 * frequency counters in ConstantAds.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;

/**
 * An instance keeps only the activity, its lifecycle, the popup flag and the interstitial and
 * reward helpers it created. The frequency counters it reads and updates are static in
 * ConstantAds, so every AdManager instance sees the same counts.
 */
public class AdManager {
    /**
     * Used as the context for every flag lookup and as the activity passed to every helper; most
     * methods return early when it is null.
     */
    private AppCompatActivity mActivity;
    /**
     * Handed to every helper constructor together with mActivity.
     */
    private Lifecycle mLifecycle;
    /**
     * Set only by initRewardAds; showRewardAds reports a load failure while it is still null.
     */
    private OneRewardAdsUtils oneRewardAdsUtils;
    /**
     * Created by initPopupInApp for popup flags 1, 3 and 4, and read by reloadAds and both
     * showPopupInApp variants.
     */
    private OnePublisherIntertitialAdUtils onePublisherIntertitialAdUtils;
    /**
     * Created by initPopupInApp for popup flag 2, even when the Facebook app check then fails, so
     * only showPopupInApp checks installation again before showing.
     */
    private OneFacebookInterstitialUtils oneFacebookInterstitialUtils;

    /**
     * Copied from getFlagAds index 8 in initPopupInApp. Until that call it stays 0, so reloadAds
     * does nothing and both showPopupInApp variants fall to their default branch, which closes at
     * once.
     */
    private int popupType;

    public AdManager(AppCompatActivity mActivity, Lifecycle mLifecycle) {
        this.mActivity = mActivity;
        this.mLifecycle = mLifecycle;
    }

    private static int countShowPopupDetail = 0;

    /**
     * Puts exactly one view into the container. It does nothing when either argument is null, so a
     * helper that returns no view leaves whatever the container already shows.
     */
    public static void addMyViewToContainer(ViewGroup nativeDefaultContainer, View view) {
        if (nativeDefaultContainer == null || view == null) return;
        try {
            // A View may have only one parent, and addView would throw if it still had one.
            // Clearing the old parent also removes that parent's other children, so a cached view
            // can move from one screen's container to another.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            nativeDefaultContainer.removeAllViews();
            nativeDefaultContainer.addView(view);
        } catch (Exception e) {
            // Any failure while moving the view is logged and dropped, leaving the container in
            // whatever state it reached.
            Log.e("Exception", e.getMessage());
        }

    }

    /**
     * Fills a container from ads that were already loaded. NATIVE_CACHE_1 reads flag index 4 and
     * every other type reads index 6, the same split that initNativeCache and preLoadNativeAds use
     * when loading, so the show path matches the load path.
     */
    public static void showNativeAdCache(Context context, NativeType type, FrameLayout
            nativeAdContainer, int layoutGoogleNativeAd, int layoutCustomNativeAd) {
        int nativeTypeFlam;
        if (type == NativeType.NATIVE_CACHE_1) nativeTypeFlam = AdsTestUtils.getFlagAds(context)[4];
        else nativeTypeFlam = AdsTestUtils.getFlagAds(context)[6];

        // The container's cross-promotion view gets the home cross native data, with its tag
        // hidden, before any network branch runs. This happens even when the flag matches no case.
        if (nativeAdContainer instanceof OneNativeContainer) {
            ((OneNativeContainer) nativeAdContainer).getCrossNativeView().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) nativeAdContainer).getCrossNativeView().setTagAd(false);
        } else if (nativeAdContainer instanceof OneNativeSmallContainer) {
            ((OneNativeSmallContainer) nativeAdContainer).getCrossNativeViewSmall().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeSmallContainer) nativeAdContainer).getCrossNativeViewSmall().setTagAd(false);
        }
        // Flag values outside 1 to 4 add nothing.
        switch (nativeTypeFlam) {
            default:
                break;
            case 2:
            case 1: {
                // Flag 1 shows the publisher view first; both flags then try the Facebook view
                if (nativeTypeFlam == 1) {
                    // Because addMyViewToContainer empties the container first, a Facebook view
                    // added below replaces this publisher view. A null Facebook view is ignored,
                    // so the publisher view stays.
                    View viewAdmob = new OnePublisherNativeAdUtils().getNativeView(context, type, layoutGoogleNativeAd);
                    addMyViewToContainer(nativeAdContainer, viewAdmob);
                }

                // For flag 2 this is the only view tried, so the container shows nothing new if
                // the Facebook app check fails.
                if (AdsTestUtils.isCheckFacebookAppInstalled(context)) {
                    View viewFAN = new OneFacebookNativeUtils().getNativeFacebookView(context, type, layoutCustomNativeAd);
                    addMyViewToContainer(nativeAdContainer, viewFAN);
                }

                break;
            }
            case 3:
            case 4:
                // Flags 3 and 4 cast the context to Activity, so callers must pass an Activity
                // here or the cast throws. The flag value also picks which of the two
                // PreloadNativeAdsUtils_3_4 instances is asked.
                if (nativeTypeFlam == 3) {
                    PreloadNativeAdsUtils_3_4.getInstance(3).showNativeAdsPreload((Activity) context
                            , type, nativeAdContainer, layoutGoogleNativeAd, layoutCustomNativeAd);
                } else {
                    PreloadNativeAdsUtils_3_4.getInstance(4).showNativeAdsPreload((Activity) context
                            , type, nativeAdContainer, layoutGoogleNativeAd, layoutCustomNativeAd);
                }
                break;

        }

    }


    /**
     * Loads the banner for flag index 2 into nativeDefaultContainer. bannerContainer only receives
     * the cross-promotion setup, and the home cross banner data is used here too.
     */
    public void initBannerExit(OneBannerContainer bannerContainer, ViewGroup nativeDefaultContainer) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        // Index 2 of the flag array; flag values other than 1 and 2 load nothing.
        int bannerFlam = AdsTestUtils.getFlagAds(mActivity)[2];

        // A null bannerContainer skips only the cross-promotion setup, and the network banner is
        // still requested.
        if (bannerContainer != null) {
            bannerContainer.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            bannerContainer.getCrossBannerView().showTagAd(false);
        }

        switch (bannerFlam) {
            default:
                break;
            case 1:
                // The publisher path takes only the first ID of the exit list and uses the
                // helper's initBannerExit rather than the adaptive banner that the other slots
                // use.
                new OnePublisherBannerAdUtils(mActivity, mLifecycle).
                        initBannerExit(nativeDefaultContainer, AdsTestUtils.getBannerExitAds(mActivity)[0]);
                break;
            case 2:
                // The Facebook path gets the whole ID list and a fixed 50-dp-high banner size. It
                // is skipped when the Facebook app check fails, which leaves only the
                // cross-promotion setup.
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    com.facebook.ads.AdSize adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
                    new OneFacebookBannerUtils(mActivity, mLifecycle).
                            initBannerFacebook(nativeDefaultContainer, AdsTestUtils.getBannerFbExitAds(mActivity), adSize);
                }
                break;


        }
    }

    /**
     * Same flow as initBannerExit but driven by flag index 0, with an adaptive publisher banner
     * from the first home ID and the Facebook home ID list.
     */
    public void initBannerHome(OneBannerContainer bannerContainer, ViewGroup nativeDefaultContainer) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int bannerFlam = AdsTestUtils.getFlagAds(mActivity)[0];

        if (bannerContainer != null) {
            bannerContainer.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            bannerContainer.getCrossBannerView().showTagAd(false);
        }

        switch (bannerFlam) {

            case 1:
                new OnePublisherBannerAdUtils(mActivity, mLifecycle).
                        initBannerAdaptive(nativeDefaultContainer,
                                AdsTestUtils.getBannerHomeAds(mActivity)[0]);
                break;
            case 2:
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    com.facebook.ads.AdSize adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
                    new OneFacebookBannerUtils(mActivity, mLifecycle).
                            initBannerFacebook(nativeDefaultContainer, AdsTestUtils.getBannerFbHomeAds(mActivity), adSize);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same flow driven by flag index 1, using the first "other" publisher ID for an adaptive
     * banner or the Facebook "other" ID list.
     */
    public void initBannerOther(OneBannerContainer bannerContainer, ViewGroup nativeDefaultContainer) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int bannerFlam = AdsTestUtils.getFlagAds(mActivity)[1];

        if (bannerContainer != null) {
            bannerContainer.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            bannerContainer.getCrossBannerView().showTagAd(false);
        }

        switch (bannerFlam) {

            case 1:
                new OnePublisherBannerAdUtils(mActivity, mLifecycle).
                        initBannerAdaptive(nativeDefaultContainer,
                                AdsTestUtils.getBannerOtherAds(mActivity)[0]);
                break;
            case 2:
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    com.facebook.ads.AdSize adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
                    new OneFacebookBannerUtils(mActivity, mLifecycle).
                            initBannerFacebook(nativeDefaultContainer, AdsTestUtils.getBannerFbOtherAds(mActivity), adSize);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a Facebook banner load for the index-1 ID list without a container. Unlike the init
     * methods, it checks neither mActivity, in-app purchase nor the Facebook app.
     */
    public void initFacebookBannerOther() {
        com.facebook.ads.AdSize adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        new OneFacebookBannerUtils(mActivity, mLifecycle).
                preloadBannerFacebook(AdsTestUtils.getBannerFbOtherAds(mActivity), adSize);
    }

    /**
     * Reads the same index-1 flag as initBannerOther but only acts on flag 1. Flag 2 is handled
     * for this index by showFacebookBannerOther and onResume.
     */
    public void initBannerOtherWithCacheFAN(OneBannerContainer bannerContainer, ViewGroup nativeDefaultContainer) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int bannerFlam = AdsTestUtils.getFlagAds(mActivity)[1];

        if (bannerContainer != null) {
            bannerContainer.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            bannerContainer.getCrossBannerView().showTagAd(false);
        }

        switch (bannerFlam) {

            case 1:
                new OnePublisherBannerAdUtils(mActivity, mLifecycle).
                        initBannerAdaptive(nativeDefaultContainer,
                                AdsTestUtils.getBannerOtherAds(mActivity)[0]);
                break;

            default:
                break;
        }
    }

    /**
     * Loads a native ad for flag index 4, the same index that the NATIVE_CACHE_1 paths use, with
     * NATIVE_NORMAL as its type. The Google layout serves the publisher path and the custom layout
     * serves the Facebook path.
     */
    public void initNativeBottomHome(FrameLayout nativeAdContainer, int layoutGoogleNativeAd, int layoutCustomNativeAd) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int nativeTypeFlam = AdsTestUtils.getFlagAds(mActivity)[4];

        // Only the two known container subclasses get the home cross native data; a plain
        // FrameLayout skips this step.
        if (nativeAdContainer instanceof OneNativeContainer) {
            OneNativeContainer nativeContainer = (OneNativeContainer) nativeAdContainer;
            nativeContainer.getCrossNativeView().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            nativeContainer.getCrossNativeView().setTagAd(false);
        } else if (nativeAdContainer instanceof OneNativeSmallContainer) {
            OneNativeSmallContainer smallNativeContainer = (OneNativeSmallContainer) nativeAdContainer;
            smallNativeContainer.getCrossNativeViewSmall().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            smallNativeContainer.getCrossNativeViewSmall().setTagAd(false);
        }


        // Flag 1 passes the first bottom-home publisher ID, and flag 2 passes the full Facebook
        // bottom-home list, only when the Facebook app check passes.
        switch (nativeTypeFlam) {

            case 1:
                new OnePublisherNativeAdUtils(mActivity, mLifecycle).
                        initNativeGoogleAds(mActivity,
                                AdsTestUtils.getNativeBottomHomeAds(mActivity)[0],
                                nativeAdContainer, layoutGoogleNativeAd,
                                NativeType.NATIVE_NORMAL);
                break;
            case 2:
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    new OneFacebookNativeUtils(mActivity, mLifecycle).
                            initNativeFacebook(nativeAdContainer, layoutCustomNativeAd,
                                    AdsTestUtils.getNativeFbBottomHomeAds(mActivity),
                                    NativeType.NATIVE_NORMAL);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads a native ad for flag index 6, the index that non-CACHE_1 types use, from the exit ID
     * lists.
     */
    public void initNativeExitHome(FrameLayout nativeAdContainer, int layoutGoogleNativeAd, int layoutCustomNativeAd) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int nativeTypeFlam = AdsTestUtils.getFlagAds(mActivity)[6];

        // Unlike the home variants, only OneNativeContainer is prepared, and it uses the "other"
        // cross native data. A small container gets no cross-promotion setup here.
        if (nativeAdContainer instanceof OneNativeContainer) {
            OneNativeContainer nativeContainer = (OneNativeContainer) nativeAdContainer;
            nativeContainer.getCrossNativeView().initCrossNative(CrossAdManagerUtils.get().getCrossNativeOther());
            nativeContainer.getCrossNativeView().setTagAd(false);
        }


        switch (nativeTypeFlam) {

            case 1:
                new OnePublisherNativeAdUtils(mActivity, mLifecycle).
                        initNativeGoogleAds(mActivity,
                                AdsTestUtils.getNativeExitAds(mActivity)[0],
                                nativeAdContainer, layoutGoogleNativeAd,
                                NativeType.NATIVE_NORMAL);
                break;
            case 2:
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    new OneFacebookNativeUtils(mActivity, mLifecycle).
                            initNativeFacebook(nativeAdContainer, layoutCustomNativeAd,
                                    AdsTestUtils.getNativeFbExitAds(mActivity),
                                    NativeType.NATIVE_NORMAL);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Loads a native ad for flag index 3 from the top-home ID lists. The two flag branches match
     * initNativeBottomHome in the opposite order.
     */
    public void initNativeTopHome(FrameLayout nativeAdContainer, int layoutGoogleNativeAd, int layoutCustomNativeAd) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int nativeTypeFlam = AdsTestUtils.getFlagAds(mActivity)[3];

        if (nativeAdContainer instanceof OneNativeContainer) {
            OneNativeContainer nativeContainer = (OneNativeContainer) nativeAdContainer;
            nativeContainer.getCrossNativeView().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            nativeContainer.getCrossNativeView().setTagAd(false);
        } else if (nativeAdContainer instanceof OneNativeSmallContainer) {
            OneNativeSmallContainer smallNativeContainer = (OneNativeSmallContainer) nativeAdContainer;
            smallNativeContainer.getCrossNativeViewSmall().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            smallNativeContainer.getCrossNativeViewSmall().setTagAd(false);
        }

        switch (nativeTypeFlam) {
            case 2:
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    new OneFacebookNativeUtils(mActivity, mLifecycle).
                            initNativeFacebook(nativeAdContainer, layoutCustomNativeAd,
                                    AdsTestUtils.getNativeFbTopHomeAds(mActivity),
                                    NativeType.NATIVE_NORMAL);
                }
                break;
            case 1:
                new OnePublisherNativeAdUtils(mActivity, mLifecycle).
                        initNativeGoogleAds(mActivity,
                                AdsTestUtils.getNativeTopHomeAds(mActivity)[0],
                                nativeAdContainer, layoutGoogleNativeAd, NativeType.NATIVE_NORMAL);

                break;

            default:
                break;
        }
    }

    /**
     * Loads a native ad into the helpers' cache without showing it. NATIVE_CACHE_1 uses flag index
     * 4 and the bottom-home IDs, and any other type uses index 6 and the "other" IDs.
     */
    public void initNativeCache(NativeType nativeType) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;

        int nativeFlam;

        if (nativeType == NativeType.NATIVE_CACHE_1)
            nativeFlam = AdsTestUtils.getFlagAds(mActivity)[4];
        else nativeFlam = AdsTestUtils.getFlagAds(mActivity)[6];


        switch (nativeFlam) {
            case 1:
                String nativeAdId;

                // The publisher cache load needs a single ID, so only the first entry of the
                // chosen list is used.
                if (nativeType == NativeType.NATIVE_CACHE_1)
                    nativeAdId = AdsTestUtils.getNativeBottomHomeAds(mActivity)[0];
                else nativeAdId = AdsTestUtils.getNativeOtherAds(mActivity)[0];


                new OnePublisherNativeAdUtils(mActivity, mLifecycle).
                        initNativeGoogleAdsCache(mActivity, nativeAdId, nativeType);
                break;

            case 2:
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {

                    String[] FBListNativeIds;

                    if (nativeType == NativeType.NATIVE_CACHE_1)
                        FBListNativeIds = AdsTestUtils.getNativeFbBottomHomeAds(mActivity);
                    else FBListNativeIds = AdsTestUtils.getNativeFbOtherAds(mActivity);

                    // A null container and layout 0 make the Facebook helper load for the given
                    // cache type with nothing to draw into.
                    new OneFacebookNativeUtils(mActivity, mLifecycle).
                            initNativeFacebook(null, 0,
                                    FBListNativeIds,
                                    nativeType);
                }
                break;
            case 3:
            case 4:
                // Both flags 3 and 4 reach the matching PreloadNativeAdsUtils_3_4 instance on the
                // calling thread; preLoadNativeAds posts the same call to the UI thread instead.
                PreloadNativeAdsUtils_3_4.getInstance(nativeFlam).preloadAds(mActivity, nativeType);


                break;
            default:
                break;
        }
    }


    /**
     * Creates a new reward helper and starts it on each call, replacing any earlier one. Skipped
     * when in-app purchase is active, so showRewardAds then grants features directly.
     */
    public void initRewardAds() {
        if (AdsTestUtils.isInAppPurchase(mActivity)) return;
        oneRewardAdsUtils = new OneRewardAdsUtils(mActivity, mLifecycle);
        oneRewardAdsUtils.init();
    }

    /**
     * Warms the interstitial cache by index 8 of the flag array on the UI thread, so
     * showIntertitialAdsPreload has something to show.
     */
    public void preloadIntertitialAds() {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        final int intertitialFlam = AdsTestUtils.getFlagAds(mActivity)[8];
        if (intertitialFlam == 1) return;
        // Flags 2, 3 and 4 all use the Facebook interstitial singleton; other values post nothing.
        switch (intertitialFlam) {

            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadAdmobIntertitialAdsUtils.getInstance().init();
                    }
                });
                break;
            case 2:
            case 3:
            case 4:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadFacebookIntertitialsAdsUtils.getInstances().init();
                    }
                });
                break;
        }
    }

    /**
     * Must run before reloadAds or any showPopup method, because those branch on the popupType
     * stored here and need the helper created here. It reads the same index 8 as the preload
     * interstitial methods.
     */
    public void initPopupInApp() {
        if (mActivity == null) return;
        popupType = AdsTestUtils.getFlagAds(mActivity)[8];

        switch (popupType) {
            case 1:
            case 3:
            case 4:
                // Flags 1, 3 and 4 share one publisher helper, built and given the first popup ID
                // even under in-app purchase. Only the ad request below is skipped in that case.
                onePublisherIntertitialAdUtils = new OnePublisherIntertitialAdUtils(mActivity, mLifecycle);
                onePublisherIntertitialAdUtils.init(AdsTestUtils.getPopInAppAds(mActivity)[0]);
                if (AdsTestUtils.isInAppPurchase(mActivity)) return;
                onePublisherIntertitialAdUtils.reloadAds();
                break;
            case 2:
                // The Facebook helper is created before the installation and purchase checks, so
                // it exists even when no load starts.
                oneFacebookInterstitialUtils = new OneFacebookInterstitialUtils(mActivity, mLifecycle);
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) return;
                if (AdsTestUtils.isInAppPurchase(mActivity)) return;
                // Loads with the full Facebook popup ID list.
                oneFacebookInterstitialUtils.loadFacebookOnly(mActivity, AdsTestUtils.getPopInAppFbAds(mActivity));
                break;


        }

    }

    /**
     * Requests the next interstitial after one has been used, following the type chosen in
     * initPopupInApp. It does nothing if initPopupInApp never ran or never created the matching
     * helper.
     */
    public void reloadAds() {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;

        switch (popupType) {
            case 1:
            case 3:
            case 4: {
                if (onePublisherIntertitialAdUtils == null) return;
                onePublisherIntertitialAdUtils.reloadAds();
                break;
            }
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) return;
                if (oneFacebookInterstitialUtils == null) return;
                oneFacebookInterstitialUtils.loadFacebookOnly(mActivity, AdsTestUtils.getPopInAppFbAds(mActivity));
                break;


        }

    }

    /**
     * Shows an interstitial for all four popup flags, using the cached Facebook singleton for flag
     * 2 rather than oneFacebookInterstitialUtils. Every path that cannot show calls onAdsClose, so
     * the listener always hears back from this method.
     */
    public void showPopupInAppWithCacheFAN(boolean isShowAdWithCount, boolean isShowAdWithDelay, OnAdsPopupListenner onAdsPopupListenner) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }

        // Both gates must be true; a count or delay miss closes at once without touching any
        // helper.
        if (isShowAdWithCount && isShowAdWithDelay) {
            switch (popupType) {
                case 2:
                    if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                        onAdsPopupListenner.onAdsClose();
                    else {
                        // Flag 2 shows from PreloadFacebookIntertitialsAdsUtils, which
                        // preloadIntertitialAds fills.
                        PreloadFacebookIntertitialsAdsUtils.getInstances().showInterstitialAds(mActivity, onAdsPopupListenner);
                    }
                    break;
                case 1:
                    if (onePublisherIntertitialAdUtils == null) {
                        onAdsPopupListenner.onAdsClose();
                        return;
                    }
                    onePublisherIntertitialAdUtils.showInterstitialAds(onAdsPopupListenner);
                    break;
                case 3:
                    if (onePublisherIntertitialAdUtils == null) {
                        onAdsPopupListenner.onAdsClose();
                        return;
                    }
                    // Flag 3 asks the publisher helper to try its own ad first, with the Facebook
                    // ad as its alternative.
                    onePublisherIntertitialAdUtils.showAdmobBeforeFAN(onAdsPopupListenner, mActivity);
                    break;
                case 4:
                    if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                        onAdsPopupListenner.onAdsClose();
                    else {
                        // Flag 4 asks the Facebook singleton first and passes the publisher helper
                        // as its alternative. That helper may be null if initPopupInApp has not
                        // run.
                        PreloadFacebookIntertitialsAdsUtils.getInstances().showFANAdsBeforeAdmob(mActivity,
                                onAdsPopupListenner, onePublisherIntertitialAdUtils);
                    }
                    break;
                default:
                    onAdsPopupListenner.onAdsClose();
                    break;
            }
        } else onAdsPopupListenner.onAdsClose();
    }

    /**
     * Shows an interstitial through the helpers that initPopupInApp created, for flags 1 and 2
     * only.
     */
    public void showPopupInApp(boolean isShowAdWithCount, boolean isShowAdWithDelay, OnAdsPopupListenner onAdsPopupListenner) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }

        // The two gate results normally come from the showPopInApp* callers below: a frequency
        // counter hit and enough time since the last ad.
        if (isShowAdWithCount && isShowAdWithDelay) {
            switch (popupType) {
                case 2:
                    // A missing helper means initPopupInApp ran with another flag or never ran, so
                    // the popup closes instead of failing.
                    if (oneFacebookInterstitialUtils == null) {
                        onAdsPopupListenner.onAdsClose();
                        return;
                    }
                    if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                        oneFacebookInterstitialUtils.showFacebookAd(onAdsPopupListenner);
                    else onAdsPopupListenner.onAdsClose();
                    break;
                case 1:
                    if (onePublisherIntertitialAdUtils == null) {
                        onAdsPopupListenner.onAdsClose();
                        return;
                    }
                    onePublisherIntertitialAdUtils.showInterstitialAds(onAdsPopupListenner);
                    break;
                // Flags 3 and 4 are not shown here, even though initPopupInApp loads a publisher
                // ad for them; showPopupInAppWithCacheFAN handles those values.
                default:
                    onAdsPopupListenner.onAdsClose();
                    break;
            }
        } else onAdsPopupListenner.onAdsClose();
    }


    /// Reward
    public void showRewardAds(RewardedVideoListener rewardedVideoListener) {
        // Under in-app purchase the reward is granted through onUnlockFeatures without any ad.
        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            rewardedVideoListener.onUnlockFeatures();
            return;
        }
        // Without initRewardAds the caller gets a load-failure callback.
        if (oneRewardAdsUtils == null || mActivity == null) {
            rewardedVideoListener.onRewardedVideoAdLoadedFail();
            return;
        }
        oneRewardAdsUtils.loadAndShowNow(rewardedVideoListener);
    }

    /**
     * Puts the preloaded Facebook banner back into the container when the index-1 banner flag is 2
     * and the Facebook app check passes. In every other case it leaves the container alone.
     */
    public void onResume(ViewGroup nativeDefaultContainer) {
        if (nativeDefaultContainer == null) return;

        if (AdsTestUtils.getFlagAds(mActivity)[1] != 2) return;

        if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) return;
        PreloadFacebookBannerAdsUtils.getInstances().showBanner2(mActivity, nativeDefaultContainer);
    }

    /**
     * Posts a native preload to the UI thread, choosing flag index 4 for NATIVE_CACHE_1 and index
     * 6 otherwise. The passed activity goes to the preload singletons, while mActivity is used for
     * the flag lookup and the thread hop.
     */
    public void preLoadNativeAds(Activity activity, NativeType nativeType) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int nativeFlam;
        if (nativeType == NativeType.NATIVE_CACHE_1) {
            nativeFlam = AdsTestUtils.getFlagAds(this.mActivity)[4];
        } else {
            nativeFlam = AdsTestUtils.getFlagAds(this.mActivity)[6];
        }
        // Flag 1 fills the publisher preload cache, flag 2 the Facebook cache, and flags 3 and 4
        // the matching PreloadNativeAdsUtils_3_4 instance. Any other value posts nothing.
        switch (nativeFlam) {
            case 1:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadPublisherNativeAdsUtils.instance().preloadNative(activity, nativeType);
                    }
                });
                break;
            case 2:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadFacebookNativeAdsUtils.getInstance().preloadNative(activity, nativeType);
                    }
                });
                break;
            case 3:
            case 4:
                int finalNativeFlam = nativeFlam;
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadNativeAdsUtils_3_4.getInstance(finalNativeFlam).preloadAds(activity, nativeType);
                    }
                });

                break;
        }
    }

    /**
     * Only index-1 flag value 2 gets past the early return, so the call that runs is
     * PreloadFacebookBannerAdsUtils.preLoadBanner, posted to the UI thread.
     */
    public void preLoadBannerAds() {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int bannerFlam = AdsTestUtils.getFlagAds(this.mActivity)[1];
        if (bannerFlam != 2) return;
        switch (bannerFlam) {
            case 1:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadAdmobPublisherBannerAdUtils.getInstance().init(mActivity);
                    }
                });
                break;
            case 2:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadFacebookBannerAdsUtils.getInstances().preLoadBanner(mActivity);
                    }
                });
                break;
            case 3:
            case 4:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadBannerAdsUtils_3_4.getInstances(bannerFlam).initPreloadAds();
                    }
                });
                break;

        }
    }

    /**
     * Shows a preloaded banner chosen by flag index 1, passing the lifecycle so the singleton
     * helpers can bind the shown banner to it. A null container returns before the cross-promotion
     * setup.
     */
    public void showBannerPreload(OneBannerContainer bannerContainer, ViewGroup nativeDefaultContainer) {
        if (mActivity == null || nativeDefaultContainer == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        if (bannerContainer != null) {
            bannerContainer.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            bannerContainer.getCrossBannerView().showTagAd(false);
        }
        // The flag is read through the application-wide context from AppContext rather than
        // mActivity.
        int bannerFlam = AdsTestUtils.getFlagAds(AppContext.get().getContext())[1];
        // Unlike the init methods, flag 2 here does not check whether the Facebook app is
        // installed. Values outside 1 to 4 show nothing and give no callback.
        switch (bannerFlam) {
            case 1:
                PreloadAdmobPublisherBannerAdUtils.getInstance().showPublisherBanner(mActivity, mLifecycle, nativeDefaultContainer);
                break;
            case 2:
                PreloadFacebookBannerAdsUtils.getInstances().showBanner(mActivity, mLifecycle, nativeDefaultContainer);
                break;
            case 3:
            case 4:
                PreloadBannerAdsUtils_3_4.getInstances(bannerFlam).showBannerAdsPreload(mActivity, mLifecycle, nativeDefaultContainer);
                break;

        }

    }

    /**
     * Flags 1 and 2 are shown on the calling thread, and flags 3 and 4 are posted to the UI
     * thread. Any other flag calls onAdsClose at once.
     */
    public void showIntertitialAdsPreload(OnAdsPopupListenner onAdsPopupListenner) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        // Index 8 is the same flag that preloadIntertitialAds uses to fill these caches, read here
        // through AppContext.
        int intertitialFlam = AdsTestUtils.getFlagAds(AppContext.get().getContext())[8];
        switch (intertitialFlam) {
            case 1:
                PreloadAdmobIntertitialAdsUtils.getInstance().showInterstitialAds(mActivity, onAdsPopupListenner);
                break;
            case 2:
                PreloadFacebookIntertitialsAdsUtils.getInstances().showInterstitialAds(mActivity, onAdsPopupListenner);
                break;
            case 3:
            case 4:
                // intertitialFlam is effectively final, so the lambda can capture it to pick the 3
                // or 4 instance.
                mActivity.runOnUiThread(() -> {
                    PreloadIntertitialAdsUtils_3_4.getInstances(intertitialFlam).showInterstitialAds(onAdsPopupListenner, mLifecycle);
                });
                break;
            default:
                onAdsPopupListenner.onAdsClose();
                break;

        }
    }

    /**
     * Shows a cached native ad in the container from whichever helper the flag selects, with index
     * 4 for NATIVE_CACHE_1 and index 6 otherwise. This mirrors preLoadNativeAds, which must have
     * filled that cache first.
     */
    public void showNativePreload(Activity activity, FrameLayout nativeAdContainer, NativeType nativeType, int layoutGoogleNativeAd, int layoutCustomNativeAd) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        if (nativeAdContainer instanceof OneNativeContainer) {
            OneNativeContainer oneNativeContainer = (OneNativeContainer) nativeAdContainer;
            oneNativeContainer.getCrossNativeView().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            oneNativeContainer.getCrossNativeView().setTagAd(false);
        } else if (nativeAdContainer instanceof OneNativeSmallContainer) {
            OneNativeSmallContainer oneNativeSmallContainer = (OneNativeSmallContainer) nativeAdContainer;
            oneNativeSmallContainer.getCrossNativeViewSmall().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            oneNativeSmallContainer.getCrossNativeViewSmall().setTagAd(false);
        }
        int nativeTypeFlam;

        if (nativeType == NativeType.NATIVE_CACHE_1)
            nativeTypeFlam = AdsTestUtils.getFlagAds(this.mActivity)[4];
        else nativeTypeFlam = AdsTestUtils.getFlagAds(this.mActivity)[6];


        switch (nativeTypeFlam) {

            // Flag 1 uses only the Google layout and flag 2 only the custom layout; flags 3 and 4
            // receive both layouts.
            case 1:
                PreloadPublisherNativeAdsUtils.instance().showNativeCache(activity, nativeType, nativeAdContainer, layoutGoogleNativeAd);
                break;
            case 2:
                PreloadFacebookNativeAdsUtils.getInstance().showNativeAd(activity, nativeType, nativeAdContainer, layoutCustomNativeAd);
                break;
            case 3:
                PreloadNativeAdsUtils_3_4.getInstance(3).showNativeAdsPreload(activity
                        , nativeType, nativeAdContainer, layoutGoogleNativeAd, layoutCustomNativeAd);

                break;
            case 4:
                PreloadNativeAdsUtils_3_4.getInstance(4).showNativeAdsPreload(activity
                        , nativeType, nativeAdContainer, layoutGoogleNativeAd, layoutCustomNativeAd);

                break;
            default:
                break;
        }
    }

    /**
     * Moves the cached Facebook banner view into the given container when the index-1 flag is 2.
     * Because addMyViewToContainer detaches the view from its old parent first, the one cached
     * view can be shown on each screen in turn.
     */
    public void showFacebookBannerOther(ViewGroup nativeDefaultContainer) {
        int bannerAd = AdsTestUtils.getFlagAds(this.mActivity)[1];
        if (bannerAd != 2) return;
        if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) return;
        if (ConstantAds.BANNER_FACEBOOK_CACHE != null) {
            addMyViewToContainer(nativeDefaultContainer, ConstantAds.BANNER_FACEBOOK_CACHE);
        }
    }

    ///POPUP
    public void showPopInAppEditor(OnAdsPopupListenner onAdsPopupListenner) {
        // The editor popup counts calls in ConstantAds.countEditor and shows an ad only on calls
        // where that counter is a multiple of getCount_editor.
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        // A configured count of 0 turns this popup off, and it also prevents the modulo below from
        // dividing by zero.
        if (AdsTestUtils.getCount_editor(mActivity) == 0) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        // Example: with a count of 3 and countEditor at 4, 4 % 3 = 1, so the counter moves to 5
        // and the popup closes. At 6, 6 % 3 = 0 and the call goes on to showPopupInApp.
        int countDetail = ConstantAds.countEditor % AdsTestUtils.getCount_editor(mActivity);
        boolean isShowAdWithCount = countDetail == 0;
        // getAdstime_delay is multiplied by 1000 to match the millisecond difference. Example: a
        // delay of 30 needs 30000 ms, so if the last ad showed 20 s ago, 20000 < 30000 and
        // showPopupInApp closes without an ad.
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        // The counter advances only on skipped calls. A call that passes the count check but fails
        // the delay check leaves it unchanged, so the next call passes the count check again.
        if (isShowAdWithCount == false) {
            ConstantAds.countEditor++;
            onAdsPopupListenner.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, onAdsPopupListenner);
    }

    /**
     * Same count-and-delay gate as the editor popup, using getCount_discard and its own
     * ConstantAds.countDiscard counter.
     */
    public void showPopInAppDiscard(OnAdsPopupListenner onAdsPopupListenner) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_discard(mActivity) == 0) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        int countDetail = ConstantAds.countDiscard % AdsTestUtils.getCount_discard(mActivity);
        boolean isShowAdWithCount = countDetail == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countDiscard++;
            onAdsPopupListenner.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, onAdsPopupListenner);
    }


    /**
     * Uses the editor count setting like showPopInAppEditor but keeps a separate counter,
     * ConstantAds.countEditorMore, so the two screens are counted independently.
     */
    public void showPopInAppMore(OnAdsPopupListenner onAdsPopupListenner) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_editor(mActivity) == 0) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        int countDetail = ConstantAds.countEditorMore % AdsTestUtils.getCount_editor(mActivity);
        boolean isShowAdWithCount = countDetail == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (isShowAdWithCount == false) {
            ConstantAds.countEditorMore++;
            onAdsPopupListenner.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, onAdsPopupListenner);
    }

    /**
     * Gated by getCount_preview_back and ConstantAds.countPreviewPhoto, then shown through
     * showPopupInApp, which serves popup flags 1 and 2.
     */
    public void showPopInAppPreviewBack(OnAdsPopupListenner onAdsPopupListenner) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_preview_back(mActivity) == 0) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        int countDetail = ConstantAds.countPreviewPhoto % AdsTestUtils.getCount_preview_back(mActivity);
        boolean isShowAdWithCount = countDetail == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (isShowAdWithCount == false) {
            ConstantAds.countPreviewPhoto++;
            onAdsPopupListenner.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, onAdsPopupListenner);
    }

    /**
     * Shares countPreviewPhoto and the preview-back count setting with showPopInAppPreviewBack, so
     * calls to either method advance the same counter. It hands off to showPopupInAppWithCacheFAN,
     * which can also show for popup flags 3 and 4.
     */
    public void showPopupInappWithCacheFAN(OnAdsPopupListenner onAdsPopupListenner) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_preview_back(mActivity) == 0) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        int countDetail = ConstantAds.countPreviewPhoto % AdsTestUtils.getCount_preview_back(mActivity);
        boolean isShowAdWithCount = countDetail == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (isShowAdWithCount == false) {
            ConstantAds.countPreviewPhoto++;
            onAdsPopupListenner.onAdsClose();
            return;
        }
        showPopupInAppWithCacheFAN(isShowAdWithCount, isShowAdWithDelay, onAdsPopupListenner);
    }

    /**
     * Gated by getCount_preview_camera and the ConstantAds.countSaveCamera counter, with the same
     * delay check and showPopupInApp hand-off as the other popup methods.
     */
    public void showPopInAppPreviewCamera(OnAdsPopupListenner onAdsPopupListenner) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_preview_camera(mActivity) == 0) {
            onAdsPopupListenner.onAdsClose();
            return;
        }
        int countDetail = ConstantAds.countSaveCamera % AdsTestUtils.getCount_preview_camera(mActivity);
        boolean isShowAdWithCount = countDetail == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (isShowAdWithCount == false) {
            ConstantAds.countSaveCamera++;
            onAdsPopupListenner.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, onAdsPopupListenner);
    }


}
