// Stand-in for Facebook Audience Network's NativeAd (loads fail with NO_FILL, see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Registers nothing here; the SDK tracks clicks and impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, ImageView adIconView, List<View> clickableViews) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }
}
