/*
 * Shows a list of CrossEntity promotion entries as RecyclerView rows, each with a banner image, a
 * rounded icon, a name, a short description and an action label. Tapping the label, the banner or
 * the icon calls setClickAction. It opens the entry's destination, either a direct link, a Play
 * app id or an app URL. It then reports a click event to the listener, if one was given through
 * setListenner. The adapter keeps the list it was given and reads it on every bind.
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

public class CrossMoreAdapter extends RecyclerView.Adapter<CrossMoreAdapter.CrossIconHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    private List<CrossEntity> mores;
    public Context context;
    private int selected = 0;
    /**
     * Stays null until setListenner is called; clicks still open their destination but report
     * nothing.
     */
    private CrossTrackingListenner mListenner;

    public CrossMoreAdapter(Context context, List<CrossEntity> mores) {
        this.mores = mores;
        this.context = context;
    }

    @Override
    public CrossIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it to the parent twice.
        View view = inflater.inflate(R.layout.cross_more_view_child, parent, false);
        CrossIconHolder viewHolder = new CrossIconHolder(view);
        // Each view is looked up once per holder and kept in its fields, so binding a recycled row
        // does no further searches.
        viewHolder.ivPromotion = view.findViewById(R.id.ivPromotion);
        viewHolder.ivLogo = view.findViewById(R.id.ivLogo);
        viewHolder.prLoadingAds = view.findViewById(R.id.prLoadingAds);
        viewHolder.tvHeadline = view.findViewById(R.id.tvHeadline);
        viewHolder.tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        viewHolder.tvActionCall = view.findViewById(R.id.tvActionCall);
        viewHolder.rlDetailCustom = view.findViewById(R.id.rlDetailCustom);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mores == null ? 0 : mores.size();
    }

    private void setClickAction(CrossEntity crossEntity) {
        if (crossEntity == null) return;
        // Destination order is link first, then appId, then appUrl, and a value counts only when
        // it has at least 3 characters. For example, link "" and appId "a.b.c" opens the Play app
        // page. Both link and appId must be non-null, because their length is read.
        if (crossEntity.link.length() >= 3) {
            PlayStoreUtil.openUrl(context, crossEntity.link);
        } else {
            if (crossEntity.appId.length() >= 3) {
                PlayStoreUtil.openPlayApp(context, crossEntity.appId);
            } else {
                PlayStoreUtil.openUrl(context, crossEntity.appUrl);
            }
        }
        if(mListenner != null){
            try {
                // The event name carries the entry id, so an entry with id 7 reports
                // "CROSS_MORE_CLICK_7".
                String event = "CROSS_MORE_CLICK_" + crossEntity.id;
                mListenner.onClickView(event);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(CrossIconHolder holder, final int position) {
        final CrossEntity crossEntity = mores.get(position);
        try {
            // The spinner is hidden at once, because Glide shows a placeholder until each image
            // arrives.
            holder.prLoadingAds.setVisibility(View.GONE);
            CrossUtils.loadImageGlide(context, crossEntity.storeUrl, holder.ivPromotion);
            CrossUtils.loadImageGlideRound(context, crossEntity.iconUrl, holder.ivLogo);
        } catch (Exception e){
            e.printStackTrace();
        }
        holder.tvHeadline.setText(crossEntity.appName);
        holder.tvAdvertiser.setText(crossEntity.shortDesc);
        // The label tests only appId length, while setClickAction checks link before appId.
        holder.tvActionCall.setText(crossEntity.appId.length() < 3 ? "Visit Site" : "Install");

        // Listeners are set again on every bind, so a recycled holder always acts on the entry now
        // shown in it.
        holder.tvActionCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickAction(crossEntity);
            }
        });

        holder.ivPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickAction(crossEntity);
            }
        });

        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickAction(crossEntity);
            }
        });
    }

    /**
     * The fields are private, but the enclosing adapter can still read and write them because this
     * is an inner class.
     */
    public class CrossIconHolder extends RecyclerView.ViewHolder {
        private ImageView ivPromotion;
        private ImageView ivLogo;
        private ProgressBar prLoadingAds;
        private TextView tvHeadline;
        private TextView tvAdvertiser;
        private TextView tvActionCall;
        private View rlDetailCustom;

        public CrossIconHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Can be called at any time; later clicks use whichever listener was set last.
     */
    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }
}
