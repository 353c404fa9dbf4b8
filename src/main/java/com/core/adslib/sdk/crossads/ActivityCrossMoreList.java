/*
 * Shows a full-screen list of other promoted apps. It reads only the data stored through
 * CrossUtils.getDataInfo and does not fetch config. Entities are mapped by id, the ids in
 * otherList are resolved in order, and the result is passed to a CrossMoreView. The view gets a
 * tracking listener that only logs.
 */
package com.core.adslib.sdk.crossads;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.crossads.widget.CrossMoreView;
import com.lannera.lostweigh.womenworkout.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCrossMoreList extends AppCompatActivity {
    private HashMap<Integer, CrossEntity> crossEntityHashMap = new HashMap<>();
    private CrossMoreView crossMoreView;
    private CrossTrackingListenner mTrackingListenner = new CrossTrackingListenner() {
        @Override
        public void onDisplayView(String key) {
            CrossUtils.logs("onDisplayView " + key);
        }

        @Override
        public void onClickView(String key) {
            CrossUtils.logs("onClickView " + key);
        }

        @Override
        public void onCloseView(String key) {
            CrossUtils.logs("onCloseView " + key);
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_list);
        crossMoreView = findViewById(R.id.crossMoreView);
        findViewById(R.id.btnCrossBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is set before the data is filled, so the view already has it when
        // initCrossMore runs.
        crossMoreView.setListenner(mTrackingListenner);
        // With no stored data, or an empty entity list, the list view is left without items.
        if(CrossUtils.getDataInfo(this) != null && CrossUtils.getDataInfo(this).adsdata != null && CrossUtils.getDataInfo(this).adsdata.size() > 0) {
            fillCrossData(CrossUtils.getDataInfo(this));
        }
    }

    private void fillCrossData(CrossRespose crossRespose) {
        if (crossRespose == null) return;
        if (crossRespose.adsdata == null || (crossRespose.adsdata != null && crossRespose.adsdata.size() < 1)) {
            return;
        }
        crossEntityHashMap.clear();

        // Each element is dereferenced without a null check. Entities with an id of zero or below
        // are left out of the map, and a repeated id keeps the last entity.
        for (CrossEntity crossEntity : crossRespose.adsdata) {
            if (crossEntity.id > 0) {
                crossEntityHashMap.put(crossEntity.id, crossEntity);
            }
        }

        ArrayList<CrossEntity> otherListIcon = new ArrayList<>();
        //Lấy các adsview cho Xem thêm các ứng dụng
        if (crossRespose.otherList != null && crossRespose.otherList.size() > 0) {
            // Resolves otherList ids in order and drops any id missing from the map. For example,
            // [4, 2, 8] with no entity 2 gives 4 then 8.
            for (int adviewId : crossRespose.otherList) {
                CrossEntity crossEntity = crossEntityHashMap.get(adviewId);
                if (crossEntity != null) {
                    otherListIcon.add(crossEntity);
                }
            }
        }

        if (otherListIcon.size() > 0 && crossMoreView != null) {
            crossMoreView.initCrossMore(otherListIcon);
        }
    }
}
