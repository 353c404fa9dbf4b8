package com.core.adslib.sdk.viewcustom;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.Lifecycle;

import b.b.c.h_2;
import b.b.c.i_2;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;

public class OneDialogExitAdsUtils {
    private b.b.c.h_2.a_2 mBuilder;
    private Lifecycle mLifecycle;
    private i_2 mContext;
    private h_2 mAlertDialog;

    private TextView textViewTitle;
    private OneNativeContainer nativeContainer;

    @SuppressLint("InflateParams")
    public OneDialogExitAdsUtils(i_2 context, Lifecycle mLifecycle, String title) {
        this.mContext = context;
        this.mLifecycle = mLifecycle;
        this.mBuilder = new h_2.a_2(context, R.style.ThemeDialogExit);

        View view = context.getLayoutInflater().inflate(R.layout.layout_dialog_exitads, null);
        nativeContainer = view.findViewById(R.id.dialog_container_native);
        textViewTitle = view.findViewById(R.id.dialog_title);
        if (title != null && !title.isEmpty()) {
            textViewTitle.setText(title);
        }
        AlertController.b_2 mAlert = this.mBuilder.a;
        mAlert.q = view;
        mAlert.p = 0;

        //show native ads
        if (AdsTestUtils.isInAppPurchase(context)) {
            nativeContainer.setVisibility(View.GONE);
        } else {
            AdManager adManager = new AdManager(context, mLifecycle);
            adManager.initNativeExitHome(nativeContainer, R.layout.layout_adsnative_google1, R.layout.layout_adsnative_facebook_high);
        }

        mBuilder.c(mContext.getString(R.string.action_ok), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        mContext.finish();
                        System.exit(0);
                    }
                }, 300);
            }
        });
        mBuilder.b(mContext.getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlertDialog = this.mBuilder.a();
        mAlertDialog.setCancelable(false);
    }

    public void showDialog() {
        try {
            if (mAlertDialog != null) {
                mAlertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
