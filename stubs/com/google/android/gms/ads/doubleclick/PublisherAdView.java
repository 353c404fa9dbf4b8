// Stand-in for Google Mobile Ads' PublisherAdView: a plain view whose every load fails with "no fill"
// (code 3) through its AdListener, later on the main looper; after destroy() nothing is delivered.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class PublisherAdView extends FrameLayout {
    private AdListener adListener;
    private boolean loading;
    private boolean destroyed;

    public PublisherAdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK rejects setting it a second time.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(PublisherAdRequest request) {
        // There is no check that sizes and unit id are set; the SDK throws IllegalStateException
        // from loadAd without them.
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(
                        new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        loading = false;
    }
}
