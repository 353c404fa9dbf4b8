/*
 * Shows one cross-promotion entry as a full exit card with a large promotion image, rounded icon,
 * headline, publisher, description and action label. A loading spinner shows until initCrossExit
 * receives an entity with both image URLs, then it is removed and the views are filled. The action
 * label, promotion image and icon all route clicks through setClickAction, which opens a link,
 * store page or site URL and then reports a click tag. Filling the view sends no display event to
 * the tracking listener; only clicks are reported.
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

public class CrossExitView extends FrameLayout {

    private ImageView ivLogo;
    private ImageView ivPromotion;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private ProgressBar prLoadingAds;
    private TextView tvDesc;
    private TextView tvActionCall;
    private View rlDetailCustom;

    private CrossTrackingListenner mListenner;

    public CrossExitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.cross_exit_view, this);
        ivPromotion = rootView.findViewById(R.id.ivPromotion);
        ivLogo = rootView.findViewById(R.id.ivLogo);
        prLoadingAds = rootView.findViewById(R.id.prLoadingAds);
        tvHeadline = rootView.findViewById(R.id.tvHeadline);
        tvAdvertiser = rootView.findViewById(R.id.tvAdvertiser);
        tvDesc = rootView.findViewById(R.id.tvDesc);
        tvActionCall = rootView.findViewById(R.id.tvActionCall);
        rlDetailCustom = rootView.findViewById(R.id.rlDetailCustom);
        // The label stays hidden, keeping its space, until initCrossExit fills the card.
        tvActionCall.setVisibility(INVISIBLE);
    }

    private void setClickAction(CrossEntity entity){
        if(entity == null)
            return;
        // Target order: a link of at least 3 characters, then an appId of at least 3 for the store
        // listing, else appUrl; e.g. empty link and appId "ab" fall through to appUrl.
        if (entity.link.length() >= 3) {
            PlayStoreUtil.openUrl(getContext(), entity.link);
        } else if (entity.appId.length() >= 3) PlayStoreUtil.openPlayApp(getContext(), entity.appId);
        else PlayStoreUtil.openUrl(getContext(), entity.appUrl);
        if(mListenner != null){
            try {
                // Reported after navigation with the entity id appended, e.g. id 5 gives
                // CROSS_EXIT_CLICK_5; listener errors are printed and dropped.
                String tagAd = "CROSS_EXIT_CLICK_" + entity.id;
                mListenner.onClickView(tagAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initCrossExit(CrossEntity crossEntity) {
        // Both the promotion image URL and the icon URL are required; if either is null the
        // spinner stays and nothing is filled.
        if (crossEntity == null || crossEntity.nativeUrl == null || crossEntity.iconUrl == null)
            return;
        tvActionCall.setVisibility(VISIBLE);
        prLoadingAds.setVisibility(INVISIBLE);
        try {
            // Removing the spinner first in the try means it is gone even if an image load throws.
            prLoadingAds.setVisibility(GONE);
            CrossUtils.loadImageGlide(getContext(), crossEntity.nativeUrl, ivPromotion);
            CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvHeadline.setText(crossEntity.appName);
        tvAdvertiser.setText(crossEntity.pubName);
        // The description appears only in this view, from shortDesc.
        tvDesc.setText(crossEntity.shortDesc);
        // The label shows "Visit Site" when appId is shorter than 3 characters, else "Install".
        tvActionCall.setText(crossEntity.appId.length() < 3 ? "Visit Site" : "Install");

        // Every handler captures this entity; calling initCrossExit again replaces them with
        // handlers for the new one.
        tvActionCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });

        ivPromotion.setOnClickListener(new OnClickListener() {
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

    }

    /**
     * Read only when a click happens, so it may be set before or after initCrossExit.
     */
    public void setListenner(CrossTrackingListenner listenner){
        this.mListenner = listenner;
    }

}
