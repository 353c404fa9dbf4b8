/*
 * Builds a non-cancelable exit dialog in the constructor and shows it on request. The constructor
 * inflates the dialog view, sets the optional title, fills the native ad slot through AdManager
 * unless AdsTestUtils reports a purchase, and wires OK to end the app and Cancel to only close. It
 * then creates the dialog once, and showDialog just displays that prebuilt instance, so each call
 * shows the same dialog.
 */
package com.core.adslib.sdk.viewcustom;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;

public class OneDialogExitAdsUtils {
    private AlertDialog.Builder mBuilder;
    private Lifecycle mLifecycle;
    private AppCompatActivity mContext;
    private AlertDialog mAlertDialog;

    private TextView textViewTitle;
    private OneNativeContainer nativeContainer;

    @SuppressLint("InflateParams")
    public OneDialogExitAdsUtils(AppCompatActivity context, Lifecycle mLifecycle, String title) {
        this.mContext = context;
        this.mLifecycle = mLifecycle;
        this.mBuilder = new AlertDialog.Builder(context, R.style.ThemeDialogExit);

        // The view is inflated with a null root, which is why the lint warning is suppressed;
        // setView on the builder gives it its parent later.
        View view = context.getLayoutInflater().inflate(R.layout.layout_dialog_exitads, null);
        nativeContainer = view.findViewById(R.id.dialog_container_native);
        textViewTitle = view.findViewById(R.id.dialog_title);
        // A null or empty title leaves the layout's own text in place.
        if (title != null && !title.isEmpty()) {
            textViewTitle.setText(title);
        }
        this.mBuilder.setView(view);

        //show native ads
        if (AdsTestUtils.isInAppPurchase(context)) {
            // When the purchase check passes, the slot is GONE, which also removes the space it
            // took in the dialog.
            nativeContainer.setVisibility(View.GONE);
        } else {
            // A new AdManager is made here with the lifecycle passed in, and the two layout ids
            // are handed to initNativeExitHome together with the slot.
            AdManager adManager = new AdManager(context, mLifecycle);
            adManager.initNativeExitHome(nativeContainer, R.layout.layout_adsnative_google1, R.layout.layout_adsnative_facebook_high);
        }

        mBuilder.setPositiveButton(mContext.getString(R.string.action_ok), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The 300 ms delay lets the dismissal run first; then the activity is finished and
                // System.exit(0) ends the whole process, not only this screen.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        mContext.finish();
                        System.exit(0);
                    }
                }, 300);
            }
        });
        mBuilder.setNegativeButton(mContext.getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlertDialog = this.mBuilder.create();
        // With cancelable off, back presses and outside touches do nothing, so the user leaves
        // only through OK or Cancel.
        mAlertDialog.setCancelable(false);
    }

    public void showDialog() {
        // Any exception from show, such as a window error when the activity is already gone, is
        // printed and swallowed, so a call never crashes the caller.
        try {
            if (mAlertDialog != null) {
                mAlertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
