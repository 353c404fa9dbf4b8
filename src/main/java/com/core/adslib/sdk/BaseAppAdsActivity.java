package com.core.adslib.sdk;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertController;

import b.b.c.h_2;
import b.b.c.i_2;

import com.lannera.lostweigh.womenworkout.R;

/**
 * Override lai ham onCreate
 */
public abstract class BaseAppAdsActivity extends i_2 {

    private h_2 mAlertDialog;
    private h_2.a_2 mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per onCreate, after super, so showLoadingAds and hideLoadingAds can be called
        // at any point after creation.
        createLoadingDialog();
    }


    private void createLoadingDialog() {
        mBuilder = new h_2.a_2(this, R.style.MyAlertDialogTheme);
        // Custom loading view, dialog not cancelable
        AlertController.b_2 params = mBuilder.a;
        params.q = null;
        params.p = R.layout.layout_dialog_loading_ads;
        params.k = false;
        mAlertDialog = mBuilder.a();
        Window window = mAlertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.corner_dialog);
            // A failure to resize is only logged, and the dialog stays usable at its default size.
            try {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void showLoadingAds() {
        // Any failure from show() is logged and swallowed, so callers never see an exception.
        try {
            if (mAlertDialog != null) {
                mAlertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideLoadingAds() {
        // The isShowing check turns repeated hide calls into no-ops.
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
    }

}
