/*
 * The smaller variant of the native container: it inflates ad_native_container_small into itself
 * and keeps its tag label, FrameLayout slot and CrossNativeViewSmall behind getters. It looks them
 * up with the same ids as OneNativeContainer, so both layouts must define oneNativeTag,
 * oneNativeContainer and oneCrossNative.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.core.adslib.sdk.crossads.widget.CrossNativeViewSmall;
import com.lannera.lostweigh.womenworkout.R;

public class OneNativeSmallContainer extends FrameLayout {

    private TextView tvTagAd;
    private FrameLayout frameContainer;
    private CrossNativeViewSmall crossNativeViewSmall;

    /**
     * Only the XML-inflation constructor exists, so this view is always declared in a layout.
     */
    public OneNativeSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the views here and returns this container, which
        // the lookups below search.
        View layout = inflater.inflate(R.layout.ad_native_container_small, this);

        tvTagAd = layout.findViewById(R.id.oneNativeTag);
        frameContainer = layout.findViewById(R.id.oneNativeContainer);
        crossNativeViewSmall = layout.findViewById(R.id.oneCrossNative);
    }

    public CrossNativeViewSmall getCrossNativeViewSmall() {
        return crossNativeViewSmall;
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
