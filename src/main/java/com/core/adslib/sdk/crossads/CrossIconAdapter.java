/*
 * Feeds a RecyclerView with one row per promoted entity, each showing the app name and a rounded
 * icon from iconUrlFull. Tapping the icon opens the entity's destination through PlayStoreUtil and
 * then reports a click key to the optional tracking listener. The list is held as given and is not
 * copied or watched for changes.
 */
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;

import java.util.List;

public class CrossIconAdapter extends RecyclerView.Adapter<CrossIconAdapter.CrossIconHolder> {
    private List<CrossEntity> icons;
    public Context context;
    private CrossTrackingListenner mListenner;
    private int selected = 0;

    public CrossIconAdapter(Context context, List<CrossEntity> icons) {
        this.icons = icons;
        this.context = context;
    }

    @Override
    public CrossIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder's child views are looked up once here, so binding only has to set their
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.cross_icon_view_child, parent, false);
        CrossIconHolder sampleHolder = new CrossIconHolder(view);
        sampleHolder.iconUrl = view.findViewById(R.id.ivPromotion);
        sampleHolder.appName = view.findViewById(R.id.tvCrossIconTitle);
        sampleHolder.progressBar = view.findViewById(R.id.prLoadingAds);
        sampleHolder.viewRoot = view.findViewById(R.id.rlDetailCustom);
        return sampleHolder;
    }

    @Override
    public void onBindViewHolder(CrossIconHolder holder, int position) {
        // The progress bar is hidden on every bind. The click listener is replaced on every bind,
        // so a recycled row opens the entity now bound to it.
        final CrossEntity crossIcon = icons.get(position);
        holder.progressBar.setVisibility(View.GONE);
        holder.appName.setText(crossIcon.appName);
        CrossUtils.loadImageGlideRound(context, crossIcon.iconUrlFull, holder.iconUrl);
        holder.iconUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickAction(crossIcon);
            }
        });
    }

    private void setClickAction(CrossEntity aIcon) {
        if(aIcon == null) return;
        // Picks the destination by priority: link, then appId, then appUrl. A value counts only if
        // it has at least three characters. For example, an empty link and a non-empty appId such
        // as com.a.b opens the store page for that app. link and appId must be non-null, because
        // their lengths are read directly.
        if (aIcon.link.length() >= 3) {
            PlayStoreUtil.openUrl(context, aIcon.link);
        } else if (aIcon.appId.length() >= 3) {
            PlayStoreUtil.openPlayApp(context, aIcon.appId);
        } else {
            PlayStoreUtil.openUrl(context, aIcon.appUrl);
        }
        if (mListenner != null) {
            try {
                // The click is reported after the destination is opened, with a key such as
                // CROSS_ICON_CLICK_3 for id 3.
                String keyCache = "CROSS_ICON_CLICK_" + aIcon.id;
                this.mListenner.onClickView(keyCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data exists.
        return icons == null ? 0 : icons.size();
    }

    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }

    /**
     * The fields are assigned by onCreateViewHolder, not by the constructor. A holder built
     * elsewhere would have null views.
     */
    public class CrossIconHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public ProgressBar progressBar;
        public ImageView iconUrl;
        public View viewRoot;

        public CrossIconHolder(View itemView) {
            super(itemView);
        }
    }
}
