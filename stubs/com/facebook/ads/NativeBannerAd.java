// Stand-in for Facebook Audience Network's NativeBannerAd (loads fail with NO_FILL, see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Registers nothing here, unlike the SDK's click tracking.
     */
    public void registerViewForInteraction(View view, ImageView adIconView, List<View> clickableViews) {
    }
}
