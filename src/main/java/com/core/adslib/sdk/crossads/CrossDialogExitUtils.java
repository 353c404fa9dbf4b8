/*
 * Wraps an AlertDialog that asks whether to leave the host activity, optionally showing one
 * promoted entity in a CrossExitView. The dialog is built once in the constructor. initCrossData
 * fills and reveals the exit view, setListenner supplies tracking, and showDialog opens it and
 * reports a display. Exit dismisses the dialog and finishes the activity. Cancel dismisses it and
 * reports a close.
 */
package com.core.adslib.sdk.crossads;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.crossads.widget.CrossExitView;
import com.lannera.lostweigh.womenworkout.R;

public class CrossDialogExitUtils {
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private Activity mContext;
    private CrossTrackingListenner mListenner;
    private CrossEntity mCrossEntity;
    private CrossExitView crossExitView;

    /**
     * The exit view starts INVISIBLE, not GONE, so it keeps its space in the layout until
     * initCrossData reveals it.
     */
    public CrossDialogExitUtils(Activity mContext) {
        this.mContext = mContext;
        mBuilder = new AlertDialog.Builder(mContext, R.style.CrossDialogExit);
        View view = mContext.getLayoutInflater().inflate(R.layout.cross_dialog_exit, null);
        crossExitView = view.findViewById(R.id.crossExitView);
        // custom content view of the dialog
        mBuilder.setView(view);
        crossExitView.setVisibility(View.INVISIBLE);
        // positive button
        mBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Finishes the activity 300 ms after dismissing. The Handler posts to the looper
                // of the thread that built the dialog, so that thread must have one, as the main
                // thread does.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                }, 300);
            }
        });
        // negative button
        mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (mListenner != null && mCrossEntity != null) {
                    try {
                        // The key is the prefix followed by the entity id, for example
                        // CROSS_EXIT_CLOSE_12 for id 12. No key is sent when no entity was set.
                        String keyCache = "CROSS_EXIT_CLOSE_" + mCrossEntity.id;
                        mListenner.onCloseView(keyCache);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mAlertDialog = mBuilder.create();
        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        mAlertDialog.setCancelable(false);
    }

    /**
     * A null entity leaves the previous entity and view state unchanged. The listener is copied to
     * the exit view only here, so setListenner has to be called first for the view to report
     * through it.
     */
    public void initCrossData(CrossEntity entity) {
        if(entity != null && this.crossExitView != null) {
            this.mCrossEntity = entity;
            this.crossExitView.setVisibility(View.VISIBLE);
            this.crossExitView.initCrossExit(entity);
            if(mListenner != null) {
                this.crossExitView.setListenner(mListenner);
            }
        }
    }

    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }

    /**
     * Opens the dialog even when no entity was set. A display key such as CROSS_EXIT_DISPLAY_12 is
     * reported on every show that has an entity.
     */
    public void showDialog() {
        try {
            if (mAlertDialog != null) {
                mAlertDialog.show();
            }
            if (mListenner != null && mCrossEntity != null) {
                try {
                    String keyCache = "CROSS_EXIT_DISPLAY_" + mCrossEntity.id;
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
