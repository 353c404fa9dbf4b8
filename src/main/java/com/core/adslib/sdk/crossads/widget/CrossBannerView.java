/*
 * Shows one cross-promotion entry as a small banner with a rounded icon, headline, publisher name
 * and action label. A caller sets the tracking listener, then passes an entity to initCrossBanner.
 * That call fills the views, makes the label and icon clickable and reports a display tag. Each
 * click goes through setClickAction, which opens a link, store page or site URL and then reports a
 * click tag. The listener is read at each of these moments, so it must be set before
 * initCrossBanner for the display event to be sent.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.crossads.PlayStoreUtil;
import com.lannera.lostweigh.womenworkout.R;

public class CrossBannerView extends FrameLayout {

    private ImageView ivLogo;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private TextView tvActionCall;
    private View rlDetailCustom;

    private CrossTrackingListenner mListenner;

    public CrossBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating with this view as the root attaches the layout to it and returns it, so the
        // lookups below search its new children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.cross_banner_view, this);
        ivLogo = rootView.findViewById(R.id.ivLogo);
        tvHeadline = rootView.findViewById(R.id.tvHeadline);
        tvAdvertiser = rootView.findViewById(R.id.tvAdvertiser);
        tvActionCall = rootView.findViewById(R.id.tvActionCall);
        rlDetailCustom = rootView.findViewById(R.id.rlDetailCustom);
        // INVISIBLE keeps the label's space in the layout while it waits for initCrossBanner to
        // receive a usable entity.
        tvActionCall.setVisibility(INVISIBLE);
    }

    private void setClickAction(CrossEntity entity){
        if(entity == null)
            return;
        // A link of at least 3 characters wins, then an appId of at least 3 opens the store
        // listing, else appUrl is opened; e.g. link "" with appId "com.a.b" opens the listing for
        // com.a.b.
        if (entity.link.length() >= 3) {
            PlayStoreUtil.openUrl(getContext(), entity.link);
        } else if (entity.appId.length() >= 3) PlayStoreUtil.openPlayApp(getContext(), entity.appId);
        else PlayStoreUtil.openUrl(getContext(), entity.appUrl);
        if(mListenner != null){
            try {
                // The tag is a fixed prefix plus the entity id, e.g. id 12 gives
                // CROSS_BANNER_CLICK_12.
                String tagAd = "CROSS_BANNER_CLICK_" + entity.id;
                mListenner.onClickView(tagAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initCrossBanner(CrossEntity crossEntity) {
        // Without an icon URL the call does nothing, so the label stays hidden and no click
        // handlers are set.
        if (crossEntity == null || crossEntity.iconUrl == null) return;
        tvActionCall.setVisibility(VISIBLE);
        try {
            CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeadline.setText(crossEntity.appName);
        tvAdvertiser.setText(crossEntity.pubName);
        // The label text checks only appId against the 3-character threshold, not link.
        tvActionCall.setText(crossEntity.appId.length() < 3 ? "Visit Site" : "Install");
        tvActionCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });
        ivLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });

        if(mListenner != null){
            try {
                String tagAd = "CROSS_BANNER_DISPLAY_" + crossEntity.id;
                mListenner.onDisplayView(tagAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showTagAd(boolean isShow){
    }

    /**
     * Holds the listener read by initCrossBanner and by every later click.
     */
    public void setListenner(CrossTrackingListenner listenner){
        this.mListenner = listenner;
    }

}
