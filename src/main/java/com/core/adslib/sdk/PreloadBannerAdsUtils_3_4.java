/*
 * Preloads a single banner view and later puts it into a caller's container. The flag picks the
 * source order: 3 tries Google's ad manager with one ID and falls back to walking the Facebook
 * Audience Network IDs, while 4 walks the Facebook IDs first and falls back to Google. Loaded
 * views live in the shared static fields ConstantAds.publisherAdView and ConstantAds.adViewFb, and
 * isFinishLoadAds tells whether a request chain is still running. showBannerAdsPreload either
 * restarts preloading when nothing usable is stored or attaches the stored view on the UI thread,
 * registering this object so the Google view pauses and resumes with the host.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.lannera.lostweigh.womenworkout.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class PreloadBannerAdsUtils_3_4 implements LifecycleObserver {
    private static PreloadBannerAdsUtils_3_4 instances;
    /**
     * 3 loads from Google first with Facebook as fallback, and 4 does the reverse; with any other
     * value initPreloadAds requests nothing.
     */
    private final int flag;
    /**
     * False while a request chain runs and true once it ends, whether or not a banner was stored.
     * It starts false, so a show made before the first preload neither shows nor starts loading.
     */
    private boolean isFinishLoadAds = false;
    /**
     * Turns the screen width from pixels into dp for the adaptive anchored size, e.g. 1080 px at
     * density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize(){
        DisplayMetrics displayMetrics = AppContext.get().getContext().getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppContext.get().getContext(), adWidth);
    }

    private PreloadBannerAdsUtils_3_4(int flag) {
        this.flag = flag;
    }

    /**
     * Only the first call's flag counts; later calls get the same instance whatever flag they
     * pass.
     */
    public static PreloadBannerAdsUtils_3_4 getInstances(int flag) {
        if (instances == null) {
            instances = new PreloadBannerAdsUtils_3_4(flag);
        }
        return instances;
    }

    /**
     * Runs only after showBannerAdsPreload has registered this object; just the Google view is
     * paused and resumed, and the Facebook view is left as it is.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        if (ConstantAds.publisherAdView != null) {
            ConstantAds.publisherAdView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        if (ConstantAds.publisherAdView != null) {
            ConstantAds.publisherAdView.resume();
        }
    }

    /**
     * Walks the Facebook banner IDs from index count upward, one request at a time, each failure
     * scheduling the next index from its callback.
     */
    private void preLoadBannerFB(int count) {
        if ((count < AdsTestUtils.getBannerFbOtherAds(AppContext.get().getContext()).length) && !AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            isFinishLoadAds = false;
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AppContext.get().getContext(), AdsTestUtils.getBannerFbOtherAds(AppContext.get().getContext())[count], com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    adView.destroy();
                    // In test mode every error moves on to the next ID; otherwise only the NO_FILL
                    // error does, and any other error ends the chain with no new banner.
                    if (AdsTestUtils.isIsAdsTest() || (adError == AdError.NO_FILL)) {
                        preLoadBannerFB(count + 1);
                    } else {
                        isFinishLoadAds = true;
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The earlier Facebook banner is destroyed before the new one takes its place
                    // in the shared field.
                    if (ConstantAds.adViewFb != null) ConstantAds.adViewFb.destroy();
                    ConstantAds.adViewFb = adView;
                    isFinishLoadAds = true;
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            // Reached when the IDs are used up or a purchase is recorded. With flag 4 on the main
            // thread the chain falls back to Google; with flag 3 Google has already failed, so
            // loading ends here and the two fallbacks cannot bounce back and forth.
            if (flag == 4 && AdsTestUtils.runningOnMainThread()) {
                initAdmob();
            } else {
                isFinishLoadAds = true;
            }
        }
    }

    /**
     * Without a network this requests nothing and marks loading finished, so a later show starts
     * over. It always uses the first banner ID.
     */
    public void initAdmob(){
        if(!NetworkUtil.isNetworkConnect(AppContext.get().getContext())){
            isFinishLoadAds = true;
            return;
        }
        isFinishLoadAds = false;
        final PublisherAdView publisherAdView = new PublisherAdView(AppContext.get().getContext());
        // Only the first Google banner ID is requested; there is no walk through the list as on
        // the Facebook side.
        publisherAdView.setAdUnitId(AdsTestUtils.getBannerOtherAds(AppContext.get().getContext())[0]);
        publisherAdView.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdLoaded() {
                                              super.onAdLoaded();
                                              isFinishLoadAds = true;
                                              ConstantAds.publisherAdView = publisherAdView;
                                          }

                                          @Override
                                          public void onAdFailedToLoad(LoadAdError loadAdError) {
                                              super.onAdFailedToLoad(loadAdError);
                                              // With flag 3 a failed Google load falls back to the
                                              // Facebook chain; with flag 4 Facebook was already
                                              // tried, so loading ends.
                                              if(flag == 3){
                                                  initFAN();
                                              }else{
                                                  isFinishLoadAds = true;
                                              }
                                          }
                                      }
        );
        publisherAdView.setBackgroundResource(R.drawable.bg_banner_ads);
        publisherAdView.setAdSizes(getAdSize());
        if(!publisherAdView.isLoading()) {
            publisherAdView.loadAd(AdsTestUtils.getDefaultPublisherAdRequest(AppContext.get().getContext()));
        }
    }

    public void initFAN(){
        if(!NetworkUtil.isNetworkConnect(AppContext.get().getContext())){
            isFinishLoadAds = true;
            return;
        }
        preLoadBannerFB(0);
    }

    public void initPreloadAds() {
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }
        // Google loading starts only on the main thread; with flag 3 off it nothing is requested
        // and isFinishLoadAds keeps its value.
        if (flag == 3 && AdsTestUtils.runningOnMainThread()) {
            initAdmob();
        } else if (flag == 4) {
            initFAN();
        }
    }

    public void showBannerAdsPreload(Activity activity, Lifecycle lifecycle, ViewGroup viewGroup) {
        if (viewGroup == null || activity == null || AdsTestUtils.isInAppPurchase(AppContext.get().getContext()) || !NetworkUtil.isConnectInternet(AppContext.get().getContext())) {
            return;
        }
        // Loading has ended but nothing usable is stored: restart the preload and show nothing
        // this time. A Google view counts as usable whenever it is non-null, while a Facebook view
        // must also not be invalidated.
        if (isFinishLoadAds && ConstantAds.publisherAdView == null && (ConstantAds.adViewFb == null || ConstantAds.adViewFb.isAdInvalidated())) {
            initPreloadAds();
            return;
        }
        // A chain is still running, or none has run yet, so the call is dropped rather than
        // queued.
        if (!isFinishLoadAds) {
            return;
        }
        // Registered so that onAdPause and onAdResume follow this host's lifecycle.
        lifecycle.addObserver(this);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Google view wins when both kinds are stored.
                View view = ConstantAds.publisherAdView;
                if (view == null) {
                    view = ConstantAds.adViewFb;
                }
                // A view can have only one parent and addView throws if it already has one, so the
                // shared view is first taken out of the container of an earlier show.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                viewGroup.addView(view);
            }
        });
    }
}
