/*
 * Shows a promotion popup for one CrossEntity. The constructor inflates the layout and binds its
 * views, and initCrossPopup then fills the images, texts and click handlers from the entity. Close
 * taps go to PopupListenner.onClose, and open taps go through setClickAction to a
 * CrossTrackingListenner. Each listener is checked for null at tap time, so either may be set
 * before or after the popup is filled.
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

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.crossads.PlayStoreUtil;
import com.lannera.lostweigh.womenworkout.R;

public class CrossPopupView extends FrameLayout {
    private ImageView ivPromotion, ivLogo;
    private ProgressBar prLoadingAds;
    private TextView tvHeadline,tvRating, tvDownload;
    private TextView tvAdvertiser;
    private TextView tvActionCall, tvActionClose;
    private View rlDetailCustom,mCloseAds;
    /**
     * Receives close taps from both the close text and the close icon.
     */
    private PopupListenner listenner;
    /**
     * Receives the tracking event name after a promotion has been opened; it is optional.
     */
    private CrossTrackingListenner mListenner;

    public void setListenner(CrossTrackingListenner listenner) {
        mListenner = listenner;
    }

    public CrossPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }


    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, so the findViewById calls below search inside it.
        View mView = inflater.inflate(R.layout.cross_popup_view, this);


        ivPromotion = mView.findViewById(R.id.ivPromotion);
        ivLogo = mView.findViewById(R.id.ivLogo);


        prLoadingAds = mView.findViewById(R.id.prLoadingAds);
        tvHeadline = mView.findViewById(R.id.tvHeadline);
        tvAdvertiser = mView.findViewById(R.id.tvAdvertiser);
        tvActionCall = mView.findViewById(R.id.tvActionCall);
        tvActionClose = mView.findViewById(R.id.tvActionClose);
        rlDetailCustom = mView.findViewById(R.id.rlDetailCustom);
        mCloseAds = mView.findViewById(R.id.icCloseCross);

        tvRating = mView.findViewById(R.id.tvCrossPopupRating);
        tvDownload = mView.findViewById(R.id.tvCrossPopupDownload);


        tvActionClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenner != null) {
                    listenner.onClose();
                }
            }
        });
        mCloseAds.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenner != null) {
                    listenner.onClose();
                }
            }
        });

    }

    /**
     * Opens the promotion, trying link first, then appId, then appUrl, and treats a length of at
     * least 3 as usable. It then reports CROSS_POPUP_CLICK_ plus the entity id. Example: link ""
     * and appId "com.a.b" call openPlayApp with com.a.b.
     */
    private void setClickAction(CrossEntity crossEntity) {
        if (crossEntity == null) {
            return;
        }
        if (crossEntity.link.length() >= 3) {
            PlayStoreUtil.openUrl(getContext(), crossEntity.link);

        } else if (crossEntity.appId.length() >= 3) {
            PlayStoreUtil.openPlayApp(getContext(), crossEntity.appId);
        } else {
            PlayStoreUtil.openUrl(getContext(), crossEntity.appUrl);
        }
        if (mListenner != null) {
            // A failing tracking listener is printed and swallowed, so the tap still opens the
            // promotion.
            try {
                String event = "CROSS_POPUP_CLICK_" + crossEntity.id;
                mListenner.onClickView(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is bound unless the entity, its popup image URL and its icon URL are all present.
     * Calling this again replaces the three click handlers with ones for the new entity.
     */
    public void initCrossPopup(CrossEntity crossEntity) {
        if (crossEntity == null || crossEntity.popupUrl == null || crossEntity.iconUrl == null) {
            return;
        }
        try {
            // If an image load throws, the exception is printed and the text fields below are
            // still filled.
            prLoadingAds.setVisibility(GONE);
            CrossUtils.loadImageGlide(getContext(), crossEntity.popupUrl, ivPromotion);
            CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeadline.setText(crossEntity.appName);
        tvAdvertiser.setText(crossEntity.pubName);
        tvRating.setText(crossEntity.ratingCount);
        tvDownload.setText(crossEntity.downloadCount);

        // The label depends only on appId: fewer than 3 characters gives Visit Site, and anything
        // longer gives Install.
        if (crossEntity.appId.length() < 3) {
            tvActionCall.setText("Visit Site");
        } else {
            tvActionCall.setText("Install");
        }
        // The button, the promotion image and the logo share one action, so a tap on any of them
        // opens the promotion.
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


    public void setPopupListenner(PopupListenner listener) {
        this.listenner = listener;
    }

    public interface PopupListenner {
        void onClose();
    }
}
