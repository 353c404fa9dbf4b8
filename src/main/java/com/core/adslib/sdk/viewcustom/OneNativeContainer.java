/*
 * A FrameLayout that inflates ad_native_container into itself when built and keeps its tag label,
 * plain FrameLayout slot and CrossNativeView, handing each out through a getter. The lookups run
 * once in init, and a getter returns null if the layout lacks the matching id.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.core.adslib.sdk.crossads.widget.CrossNativeView;
import com.lannera.lostweigh.womenworkout.R;

public class OneNativeContainer extends FrameLayout {

    private TextView tvTagAd;
    private FrameLayout frameContainer;
    private CrossNativeView crossNativeView;

    /**
     * Only the constructor the layout inflater uses exists, so this view comes from XML.
     */
    public OneNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With this as root the inflated views become children of this container, and the returned
        // view is this container, which the lookups below then search.
        View layout = inflater.inflate(R.layout.ad_native_container, this);

        tvTagAd = layout.findViewById(R.id.oneNativeTag);
        frameContainer = layout.findViewById(R.id.oneNativeContainer);
        crossNativeView = layout.findViewById(R.id.oneCrossNative);
    }

    public CrossNativeView getCrossNativeView() {
        return crossNativeView;
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
