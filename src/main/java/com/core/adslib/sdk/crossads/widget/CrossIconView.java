/*
 * Shows a horizontally scrolling row of cross-promotion entries, one item per entity, through a
 * CrossIconAdapter. initCrossIcon builds a new adapter for each non-empty list, hands it the
 * tracking listener if one is already set, and then reports a display tag.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossIconAdapter;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;
import com.lannera.lostweigh.womenworkout.R;

import java.util.ArrayList;

public class CrossIconView extends FrameLayout {

    private TextView tvCrossIconTitle;
    private RecyclerView rvCrossIcon;
    private CrossIconAdapter mIconAdapter;
    private CrossTrackingListenner mListenner;

    public CrossIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.cross_icon_view, this);
        tvCrossIconTitle = rootView.findViewById(R.id.tvCrossIconTitle);
        rvCrossIcon = rootView.findViewById(R.id.rvCrossIcon);
        // Horizontal and not reversed, so the first entity sits at the start edge.
        rvCrossIcon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void initCrossIcon(ArrayList<CrossEntity> mICons) {
        // A null or empty list leaves any current adapter in place and sends no display event.
        if(mICons != null && mICons.size() > 0) {
            try {
                // A fresh adapter replaces the previous one on each call.
                mIconAdapter = new CrossIconAdapter(getContext(), mICons);
                // The listener reaches the adapter only here, so one set after this call is not
                // seen by the current adapter.
                if(mListenner != null) mIconAdapter.setListenner(mListenner);
                rvCrossIcon.setAdapter(mIconAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the adapter try, so the display event is sent for any non-empty list even if
            // adapter setup threw.
            if(mListenner != null){
                try {
                    // The tag carries no entity id because it covers the whole row.
                    mListenner.onDisplayView("CROSS_ICON_DISPLAY_");
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    public void setListenner(CrossTrackingListenner listenner){
        this.mListenner = listenner;
    }

}
