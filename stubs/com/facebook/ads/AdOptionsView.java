// Stand-in for Facebook Audience Network's AdOptionsView (the AdChoices icon row): a plain layout.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * nativeAd and iconSizeDp are ignored here, unlike the SDK.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout, Orientation orientation, int iconSizeDp) {
        super(context);
        setOrientation(orientation == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }
}
