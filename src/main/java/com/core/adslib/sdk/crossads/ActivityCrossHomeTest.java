/*
 * Builds the cross-promotion home test screen, which shows a native block, a banner, a row of
 * icons, an exit dialog, a popup dialog and a button to a more-apps list. onCreate first hides
 * every slot, then fills them from stored data and fills them again when CrossUtils.getConfig
 * succeeds. Each fill maps entities by id and looks up each slot's configured ids in that map.
 * Every widget and dialog shares one tracking listener that only logs the keys it receives.
 */
package com.core.adslib.sdk.crossads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.crossads.widget.CrossBannerView;
import com.core.adslib.sdk.crossads.widget.CrossIconView;
import com.core.adslib.sdk.crossads.widget.CrossNativeView;
import com.lannera.lostweigh.womenworkout.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCrossHomeTest extends AppCompatActivity {
    private CrossBannerView crossBannerView;
    private CrossNativeView crossNativeView;
    private CrossIconView crossIconView;
    private Button mButtonCrossMore;
    private CrossDialogExitUtils dialogExitUtils;
    private CrossDialogPopup crossDialogPopup;
    /**
     * Maps entity id to entity for the current fill. It is rebuilt on each fillCrossData call, and
     * only entities with a positive id are in it.
     */
    private HashMap<Integer, CrossEntity> crossEntityHashMap = new HashMap<>();
    /**
     * Shared by the native, banner, icon, exit and popup views. Each callback only writes the key
     * it is given to CrossUtils.logs.
     */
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
        setContentView(R.layout.activity_test_home);
        initCrossView();
        // Stores default data when nothing is stored yet or the stored response has no adsdata
        // list. The next check can then find a list to show.
        if (CrossUtils.getDataInfo(this) == null || (CrossUtils.getDataInfo(this) != null && CrossUtils.getDataInfo(this).adsdata == null)) {
            CrossUtils.setDataDefault(this);
        }
        // Shows stored data right away when it has at least one entity. An empty list would be
        // rejected by fillCrossData anyway.
        if(CrossUtils.getDataInfo(this) != null && CrossUtils.getDataInfo(this).adsdata != null && CrossUtils.getDataInfo(this).adsdata.size() > 0) {
            fillCrossData(CrossUtils.getDataInfo(this));
        }
        // Fills the views a second time with the fetched response. A slot that gets no entity this
        // time keeps what the earlier fill set, because fillCrossData only ever makes views
        // visible and never hides them.
        CrossUtils.getConfig(this, new CrossListenner() {
            @Override
            public void onSuccess(CrossRespose crossRespose) {
                fillCrossData(crossRespose);
            }

            @Override
            public void onError(String messageError) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // The exit dialog is always created in initCrossView, so back opens the dialog instead of
        // closing the screen. The dialog's Exit button then finishes the activity.
        if(dialogExitUtils != null) {
            dialogExitUtils.showDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Must run before fillCrossData, which skips any slot whose view or dialog field is still
     * null. All four slots start GONE so that only slots that receive an entity are shown.
     */
    private void initCrossView() {
        dialogExitUtils = new CrossDialogExitUtils(this);
        crossDialogPopup = new CrossDialogPopup(this);
        crossNativeView = findViewById(R.id.crossNative);
        crossBannerView = findViewById(R.id.crossBanner);
        crossIconView = findViewById(R.id.crossIconView);
        mButtonCrossMore = findViewById(R.id.showCrossMore);
        crossNativeView.setVisibility(View.GONE);
        crossBannerView.setVisibility(View.GONE);
        crossIconView.setVisibility(View.GONE);
        mButtonCrossMore.setVisibility(View.GONE);
        mButtonCrossMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityCrossHomeTest.this, ActivityCrossMoreList.class);
                ActivityCrossHomeTest.this.startActivity(intent);
            }
        });
        findViewById(R.id.showCrossExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogExitUtils != null) {
                    dialogExitUtils.showDialog();
                }
            }
        });
        findViewById(R.id.showCrossPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(crossDialogPopup != null) {
                    crossDialogPopup.showDialog();
                }
            }
        });
    }

    /**
     * Starts one Glide bitmap load per URL. The targets do nothing with the result, so the only
     * effect is the load itself. A null or empty list starts nothing.
     */
    private void downloadImageWithGlide(ArrayList<String> stringArrayList) {
        if (stringArrayList != null && stringArrayList.size() > 0) {
            for (String downloadUrl : stringArrayList) {
                Glide.with(this)
                        .asBitmap()
                        .load(downloadUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }
    }

    private void fillCrossData(CrossRespose crossRespose) {
        // Stops on a null response or an empty or missing adsdata list, so the views and the map
        // keep what the previous call set.
        if (crossRespose == null) return;
        if (crossRespose.adsdata == null || (crossRespose.adsdata != null && crossRespose.adsdata.size() < 1)) {
            return;
        }
        // Clearing first means ids from an earlier response cannot satisfy lookups for this one.
        crossEntityHashMap.clear();
        ArrayList<String> advIdDowload = new ArrayList<>();
        //Download ảnh về trước để ảnh được lưu vào cache
        for (CrossEntity crossEntity : crossRespose.adsdata) {
            if (crossEntity != null) {
                if (crossEntity.popupUrl != null) {
                    advIdDowload.add(crossEntity.popupUrl);
                }
                if (crossEntity.nativeUrl != null) {
                    advIdDowload.add(crossEntity.nativeUrl);
                }
                if (crossEntity.storeUrl != null) {
                    advIdDowload.add(crossEntity.storeUrl);
                }
                if (crossEntity.iconUrlFull != null) {
                    advIdDowload.add(crossEntity.iconUrlFull);
                }
                if (crossEntity.iconUrl != null) {
                    advIdDowload.add(crossEntity.iconUrl);
                }
            }
            // Entities with a zero or negative id are still prefetched but can never be chosen for
            // a slot. When two entities share an id, the later one wins.
            if (crossEntity != null && crossEntity.id > 0) {
                crossEntityHashMap.put(crossEntity.id, crossEntity);
            }
        }
        downloadImageWithGlide(advIdDowload);
        //Lấy adsview id của image cho native
        CrossEntity crossEntityHome = crossEntityHashMap.get(crossRespose.homeNative);
        // homeNative is an entity id. If no mapped entity has that id, the native view stays as it
        // was.
        if (crossEntityHome != null && crossNativeView != null) {
            crossNativeView.setVisibility(View.VISIBLE);
            crossNativeView.initCrossNative(crossEntityHome);
            crossNativeView.setListenner(mTrackingListenner);
        }
        //Lấy adsview id của image cho banner
        CrossEntity crossEntityBanner = crossEntityHashMap.get(crossRespose.homeBanner);
        if (crossEntityBanner != null && crossBannerView != null) {
            crossBannerView.setVisibility(View.VISIBLE);
            crossBannerView.initCrossBanner(crossEntityBanner);
            crossBannerView.setListenner(mTrackingListenner);
        }

        // Keeps the order of homeList and skips ids with no entity. For example, homeList [3, 7,
        // 9] with no entity 7 gives icons for 3 and 9. The icon row appears only if at least one
        // id resolves.
        ArrayList<CrossEntity> otherListIcon = new ArrayList<>();
        //Lấy các adsview cho icon
        if (crossRespose.homeList != null && crossRespose.homeList.size() > 0) {
            for (int adviewId : crossRespose.homeList) {
                CrossEntity crossEntity = crossEntityHashMap.get(adviewId);
                if (crossEntity != null) {
                    otherListIcon.add(crossEntity);
                }
            }
        }
        if(otherListIcon.size() > 0 && crossIconView != null) {
            crossIconView.setVisibility(View.VISIBLE);
            crossIconView.initCrossIcon(otherListIcon);
            crossIconView.setListenner(mTrackingListenner);
        }

        //Lấy advsview cho dialog exit
        if (crossRespose.homeExit != null && crossRespose.homeExit.size() > 0) {
            // Only the first id in homeExit is used. If it does not resolve, the exit dialog keeps
            // its content hidden but still opens on back.
            CrossEntity crossEntity = crossEntityHashMap.get(crossRespose.homeExit.get(0));
            if (crossEntity != null && dialogExitUtils != null) {
                // initCrossData runs before setListenner here, so the exit view itself does not
                // receive the listener from this call. Only the dialog's own display and close
                // reports use it.
                dialogExitUtils.initCrossData(crossEntity);
                dialogExitUtils.setListenner(mTrackingListenner);
            }
        }
        //Lấy id adsview cho popup
        CrossEntity crossEntityPopup = crossEntityHashMap.get(crossRespose.homePopup);
        // The popup dialog can still be opened by its button without data. In that case it shows
        // an uninitialized popup view and reports nothing.
        if (crossEntityPopup != null && crossDialogPopup != null) {
            crossDialogPopup.initCrossData(crossEntityPopup);
            crossDialogPopup.setListenner(mTrackingListenner);
        }
        //LẤy adsview id cho Xem thêm các ứng dụng
        ArrayList<CrossEntity> moreAppList = new ArrayList<>();
        if (crossRespose.otherList != null && crossRespose.otherList.size() > 0) {
            for (int adviewId : crossRespose.otherList) {
                CrossEntity crossEntity = crossEntityHashMap.get(adviewId);
                if (crossEntity != null) {
                    moreAppList.add(crossEntity);
                }
            }
        }
        // The list is built only to decide whether the button is shown. ActivityCrossMoreList
        // rebuilds the same list from stored data when it opens.
        if (moreAppList.size() > 0) {
            if(mButtonCrossMore != null) {
                mButtonCrossMore.setVisibility(View.VISIBLE);
            }
        }
    }
}
