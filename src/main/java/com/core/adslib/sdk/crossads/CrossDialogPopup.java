/*
 * Wraps a full-screen AlertDialog around a CrossPopupView that shows one promoted entity. The
 * constructor builds the dialog and hooks the popup view's close callback. initCrossData supplies
 * the entity, setListenner supplies tracking, and showDialog opens the dialog and reports a
 * display. Closing through the popup view dismisses the dialog and reports a close.
 */
package com.core.adslib.sdk.crossads;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.crossads.widget.CrossPopupView;
import com.lannera.lostweigh.womenworkout.R;

public class CrossDialogPopup {
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private Activity mContext;
    private CrossTrackingListenner mListenner;
    private CrossEntity mCrossEntity;
    private CrossPopupView crossPopupView;

    public CrossDialogPopup(Activity mContext) {
        this.mContext = mContext;
        // The light no-title theme makes the dialog fill the screen, unlike the exit dialog's
        // custom style.
        mBuilder = new AlertDialog.Builder(mContext, android.R.style.Theme_Light_NoTitleBar);
        View view = mContext.getLayoutInflater().inflate(R.layout.cross_dialog_popup, null);
        crossPopupView = view.findViewById(R.id.crossPopupView);
        // custom content view of the dialog
        mBuilder.setView(view);
        mAlertDialog = mBuilder.create();
        // Back and outside touches can dismiss this dialog. Those dismissals skip onClose, so no
        // close key is reported for them.
        mAlertDialog.setCancelable(true);
        crossPopupView.setPopupListenner(new CrossPopupView.PopupListenner() {
            @Override
            public void onClose() {
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                if (mListenner != null && mCrossEntity != null) {
                    try {
                        // The key is CROSS_POPUP_CLOSE_ followed by the entity id. It is sent only
                        // once an entity and a listener are both set.
                        String keyCache = "CROSS_POPUP_CLOSE_" + mCrossEntity.id;
                        mListenner.onCloseView(keyCache);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Unlike the exit dialog, this does not pass the listener to the popup view. Tracking happens
     * only through the display and close keys built here.
     */
    public void initCrossData(CrossEntity entity) {
        if (entity != null && crossPopupView != null) {
            this.mCrossEntity = entity;
            this.crossPopupView.initCrossPopup(entity);
        }
    }

    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }


    /**
     * Opens the dialog even if initCrossData never ran. A display such as CROSS_POPUP_DISPLAY_5 is
     * reported only when an entity is present.
     */
    public void showDialog() {
        try {
            if (mAlertDialog != null) {
                mAlertDialog.show();
            }
            if (mListenner != null && mCrossEntity != null) {
                try {
                    String keyCache = "CROSS_POPUP_DISPLAY_" + mCrossEntity.id;
                    mListenner.onDisplayView(keyCache);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
