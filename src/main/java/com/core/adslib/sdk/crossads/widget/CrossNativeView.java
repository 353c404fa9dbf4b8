/*
 * Shows one cross-promotion entry as a native-style card with a large promotion image, rounded
 * icon, headline, publisher and action label. A caller sets the tracking listener and then calls
 * initCrossNative. It removes the loading spinner, loads both images, fills the text, makes the
 * label and both images clickable and reports a display tag. Clicks go through setClickAction,
 * which picks a link, store page or site URL, opens it, and then reports a click tag.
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

public class CrossNativeView extends FrameLayout {

    private ImageView ivLogo;
    private ImageView ivPromotion;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private ProgressBar prLoadingAds;
    private TextView tvActionCall;
    private View rlDetailCustom;

    private CrossTrackingListenner mListenner;

    public CrossNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.cross_native_view, this);
        ivPromotion = rootView.findViewById(R.id.ivPromotion);
        ivLogo = rootView.findViewById(R.id.ivLogo);
        prLoadingAds = rootView.findViewById(R.id.prLoadingAds);
        tvHeadline = rootView.findViewById(R.id.tvHeadline);
        tvAdvertiser = rootView.findViewById(R.id.tvAdvertiser);
        tvActionCall = rootView.findViewById(R.id.tvActionCall);
        rlDetailCustom = rootView.findViewById(R.id.rlDetailCustom);
        // Hidden but still taking space until initCrossNative fills the card.
        tvActionCall.setVisibility(INVISIBLE);
    }

    private void setClickAction(CrossEntity entity){
        if(entity == null)
            return;
        // A link of at least 3 characters takes priority, then an appId of at least 3 opens the
        // store listing, otherwise appUrl is opened; e.g. link "ab" and appId "com.a.b" open the
        // listing.
        if (entity.link.length() >= 3) {
            PlayStoreUtil.openUrl(getContext(), entity.link);
        } else if (entity.appId.length() >= 3) PlayStoreUtil.openPlayApp(getContext(), entity.appId);
        else PlayStoreUtil.openUrl(getContext(), entity.appUrl);
        if(mListenner != null){
            try {
                // The click tag appends the entity id, e.g. id 3 gives CROSS_NATIVE_CLICK_3.
                String tagAd = "CROSS_NATIVE_CLICK_" + entity.id;
                mListenner.onClickView(tagAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initCrossNative(CrossEntity entity) {
        // Only the promotion image URL is required here; iconUrl is passed on as it is.
        if (entity == null || entity.nativeUrl == null) return;
        tvActionCall.setVisibility(VISIBLE);
        try {
            // Removed first in the try so the spinner disappears even if an image load throws.
            prLoadingAds.setVisibility(GONE);
            CrossUtils.loadImageGlide(getContext(), entity.nativeUrl, ivPromotion);
            CrossUtils.loadImageGlideRound(getContext(), entity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeadline.setText(entity.appName);
        tvAdvertiser.setText(entity.pubName);
        // "Visit Site" when appId has fewer than 3 characters, otherwise "Install"; link is not
        // considered.
        tvActionCall.setText(entity.appId.length() < 3 ? "Visit Site" : "Install");
        // Three targets share one handler body, each capturing this entity; a new initCrossNative
        // call replaces them.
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

        // Sent only if a listener was set before this call; a later setListenner affects clicks
        // but not this event.
        if(mListenner != null){
            try {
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
     * Consulted at display time and again on every click.
     */
    public void setListenner(CrossTrackingListenner listenner){
        this.mListenner = listenner;
    }

}
