/*
 * A FrameLayout that inflates the ad_banner_container layout into itself when built and keeps
 * three of its children (a tag label, a plain container group and a CrossBannerView), handing each
 * out through a getter so callers fill whichever slot they need. The children are looked up once
 * in init, and a getter returns null if the layout has no view with the matching id.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.core.adslib.sdk.crossads.widget.CrossBannerView;
import com.lannera.lostweigh.womenworkout.R;

public class OneBannerContainer extends FrameLayout {

    private TextView tvTagAd;
    private ViewGroup frameContainer;
    private CrossBannerView crossBannerView;

    /**
     * Only the two-argument constructor exists, the one the layout inflater calls, so instances
     * come from XML.
     */
    public OneBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the inflated views to this container, and inflate then
        // returns this container itself, so the lookups below search its new children.
        View layout = inflater.inflate(R.layout.ad_banner_container, this);

        tvTagAd = layout.findViewById(R.id.oneBannerTag);
        frameContainer = layout.findViewById(R.id.oneBannerContainer);
        crossBannerView = layout.findViewById(R.id.oneCrossBanner);
    }

    public CrossBannerView getCrossBannerView() {
        return crossBannerView;
    }

    public ViewGroup getFrameContainer() {
        return frameContainer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
