/*
 * Same behavior as the full native card but inflated from a smaller layout: promotion image,
 * rounded icon, headline, publisher and action label. initCrossNative removes the spinner, loads
 * both images, fills the text, wires clicks on the label and both images, and reports a display
 * tag if a listener is already set. setClickAction picks a link, store page or site URL, opens it,
 * and reports a click tag. Both tags use the same CROSS_NATIVE prefixes as the full-size card, so
 * tracking cannot tell the two apart by tag.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.crossads.PlayStoreUtil;
import com.lannera.lostweigh.womenworkout.R;

public class CrossNativeViewSmall extends FrameLayout {

    private ImageView ivLogo;
    private ImageView ivPromotion;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private ProgressBar prLoadingAds;
    private TextView tvActionCall;
    private View rlDetailCustom;

    private CrossTrackingListenner mListenner;

    public CrossNativeViewSmall(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating into this view returns this view, so the child lookups that follow resolve
        // within the small layout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.cross_native_view_small, this);
        ivPromotion = rootView.findViewById(R.id.ivPromotion);
        ivLogo = rootView.findViewById(R.id.ivLogo);
        prLoadingAds = rootView.findViewById(R.id.prLoadingAds);
        tvHeadline = rootView.findViewById(R.id.tvHeadline);
        tvAdvertiser = rootView.findViewById(R.id.tvAdvertiser);
        tvActionCall = rootView.findViewById(R.id.tvActionCall);
        rlDetailCustom = rootView.findViewById(R.id.rlDetailCustom);
        // Hidden with its space kept until a usable entity arrives.
        tvActionCall.setVisibility(INVISIBLE);
    }

    private void setClickAction(CrossEntity entity){
        if(entity == null)
            return;
        // Choice order: a link of at least 3 characters, then an appId of at least 3 for the store
        // listing, else appUrl; e.g. empty link and empty appId open appUrl.
        if (entity.link.length() >= 3) {
            PlayStoreUtil.openUrl(getContext(), entity.link);
        } else if (entity.appId.length() >= 3) PlayStoreUtil.openPlayApp(getContext(), entity.appId);
        else PlayStoreUtil.openUrl(getContext(), entity.appUrl);
        if(mListenner != null){
            try {
                // Sent after navigation; an exception from the listener is printed and does not
                // stop the click.
                String tagAd = "CROSS_NATIVE_CLICK_" + entity.id;
                mListenner.onClickView(tagAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initCrossNative(CrossEntity entity) {
        // A null entity or missing promotion image URL leaves the spinner showing and the label
        // hidden.
        if (entity == null || entity.nativeUrl == null) return;
        tvActionCall.setVisibility(VISIBLE);
        try {
            // Hidden before the image loads so it is removed even if loading throws.
            prLoadingAds.setVisibility(GONE);
            CrossUtils.loadImageGlide(getContext(), entity.nativeUrl, ivPromotion);
            CrossUtils.loadImageGlideRound(getContext(), entity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeadline.setText(entity.appName);
        tvAdvertiser.setText(entity.pubName);
        // The label depends on appId alone: under 3 characters gives "Visit Site", else "Install".
        tvActionCall.setText(entity.appId.length() < 3 ? "Visit Site" : "Install");
        // Each handler captures this entity; calling again installs handlers for the new one.
        tvActionCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(entity);
            }
        });
        ivPromotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(entity);
            }
        });
        ivLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(entity);
            }
        });

        if(mListenner != null){
            try {
                // The display tag appends the entity id, e.g. id 9 gives CROSS_NATIVE_DISPLAY_9.
                String tagAd = "CROSS_NATIVE_DISPLAY_" + entity.id;
                mListenner.onDisplayView(tagAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTagAd(boolean isShow){
    }

    /**
     * Read during initCrossNative and on each click, so set it first to get the display event.
     */
    public void setListenner(CrossTrackingListenner listenner){
        this.mListenner = listenner;
    }

}
