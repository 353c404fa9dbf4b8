/*
 * Gives activities a shared loading dialog for ad waits: onCreate builds one non-cancelable dialog
 * with a custom view, and subclasses call showLoadingAds and hideLoadingAds around ad loading. A
 * subclass that overrides onCreate must call super.onCreate, or the dialog stays null and both
 * calls do nothing.
 */
package com.core.adslib.sdk;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lannera.lostweigh.womenworkout.R;

/**
 * Override lai ham onCreate
 */
public abstract class BaseAppAdsActivity extends AppCompatActivity {

    private AlertDialog mAlertDialog;
    private AlertDialog.Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createLoadingDialog();
    }


    /**
     * Runs once per activity instance, so every show and hide works on the same dialog object.
     */
    private void createLoadingDialog() {
        mBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        // Custom loading view, dialog not cancelable
        mBuilder.setView(R.layout.layout_dialog_loading_ads);
        mBuilder.setCancelable(false);
        mAlertDialog = mBuilder.create();
        Window window = mAlertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.corner_dialog);
            try {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Any exception from show is printed and swallowed, so a failed show leaves the activity
     * running without the dialog.
     */
    public void showLoadingAds() {
        try {
            if (mAlertDialog != null) {
                mAlertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The isShowing check turns a call on a hidden or never-built dialog into a no-op.
     */
    public void hideLoadingAds() {
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
    }

}
