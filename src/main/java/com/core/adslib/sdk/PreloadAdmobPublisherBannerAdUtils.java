/*
 * Preloads one adaptive banner in a process-wide singleton and moves it into whichever container
 * asks for it. init builds a PublisherAdView sized to the screen width, and after a successful
 * load the listener publishes the view in ConstantAds.publisherAdView. showPublisherBanner reads
 * only that static field, so until the first success it shows nothing and only triggers another
 * load. Each screen that shows the banner registers the singleton on its lifecycle, which pauses
 * and resumes the shared view.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.lannera.lostweigh.womenworkout.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class PreloadAdmobPublisherBannerAdUtils implements LifecycleObserver {

    private PublisherAdView publisherAdView;
    private static PreloadAdmobPublisherBannerAdUtils instance;
    private boolean isReloadAds = false;


    public static PreloadAdmobPublisherBannerAdUtils getInstance() {
        if (instance == null)
            instance = new PreloadAdmobPublisherBannerAdUtils();
        return instance;
    }


    /**
     * The context must be an Activity or the cast throws. Example: 1080 px wide at density 2.625
     * gives 411 dp, which the SDK turns into an anchored adaptive banner for the current
     * orientation.
     */
    private AdSize getAdSize(Context context) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public void init(Activity activity) {
        // Built with the application context, so the view is not tied to the activity passed in;
        // the activity supplies only the unit id and the size.
        publisherAdView = new PublisherAdView(AppContext.get().getContext());
        publisherAdView.setAdUnitId(AdsTestUtils.getBannerOtherAds(activity)[0]);
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Retries once on no fill. isReloadAds is never reset, so there is only one
                // retry for the whole singleton.
                if (!isReloadAds && loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                    isReloadAds = true;
                    loadAds();
                }
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdsTestUtils.logs(TAG, "onAdLoaded ");
                // Publishing only on success keeps showPublisherBanner from placing a view with no
                // loaded ad.
                ConstantAds.publisherAdView = publisherAdView;
            }
        });
        publisherAdView.setBackgroundResource(R.drawable.bg_banner_ads);
        publisherAdView.setAdSizes(getAdSize(activity));
        // Without network the view is configured but not loaded; a later showPublisherBanner call
        // starts the load.
        if (!NetworkUtil.isNetworkConnect(activity))
            return;

        loadAds();
    }

    private void loadAds() {
        // Skips while a load is running, so repeated calls do not stack requests.
        if (publisherAdView != null && !publisherAdView.isLoading())
            publisherAdView.loadAd(AdsTestUtils.getDefaultPublisherAdRequest(AppContext.get().getContext()));
    }

    private static final String TAG = "ContentValues";

    public void showPublisherBanner(Activity activity, Lifecycle lifecycle, ViewGroup adsContainer) {
        if (activity == null || adsContainer == null)
            return;
        if (ConstantAds.publisherAdView == null) {
            loadAds();
            return;
        }
        // The androidx registry ignores an observer that is already added, so repeated calls from
        // one screen register it once.
        lifecycle.addObserver(PreloadAdmobPublisherBannerAdUtils.this);
        // Move the preloaded banner into the given container
        activity.runOnUiThread(() -> {
            // A view can have only one parent, so it is detached from the previous screen's
            // container first; otherwise addView would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) ConstantAds.publisherAdView.getParent();
            if (parent != null) {
                parent.removeView(ConstantAds.publisherAdView);
            }
            adsContainer.removeAllViews();
            adsContainer.addView(ConstantAds.publisherAdView);
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        // Pause and resume act on the one shared view for whichever registered screen's lifecycle
        // fires.
        if (ConstantAds.publisherAdView != null)
            ConstantAds.publisherAdView.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        if (ConstantAds.publisherAdView != null)
            ConstantAds.publisherAdView.pause();
    }
}
