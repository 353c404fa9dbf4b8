/*
 * Shows a vertical list of cross-promotion entries through a CrossMoreAdapter. initCrossMore
 * creates a new adapter for each non-empty list, passes it the tracking listener if one is set,
 * installs it, and reports one display tag for the list.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossMoreAdapter;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;
import com.lannera.lostweigh.womenworkout.R;

import java.util.ArrayList;

public class CrossMoreView extends FrameLayout {

    /**
     * Bound to the rvCrossMore list in the layout, whatever its field name says.
     */
    private RecyclerView rvCrossIcon;
    private CrossMoreAdapter mMoreAdapter;
    private CrossTrackingListenner mListenner;

    public CrossMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.cross_more_view, this);
        rvCrossIcon = rootView.findViewById(R.id.rvCrossMore);
        rvCrossIcon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void initCrossMore(ArrayList<CrossEntity> mORE) {
        // A null or empty list changes nothing and sends no display event.
        if(mORE != null && mORE.size() > 0) {
            try {
                mMoreAdapter = new CrossMoreAdapter(getContext(), mORE);
                // The adapter only gets the listener present at this moment; setting one later
                // needs another initCrossMore call to reach the items.
                if(mListenner != null) mMoreAdapter.setListenner(mListenner);
                rvCrossIcon.setAdapter(mMoreAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even if adapter setup above threw, as long as the list is non-empty.
            if(mListenner != null){
                try {
                    mListenner.onDisplayView("CROSS_MORE_DISPLAY_");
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
