/*
 * Shows a custom rate-the-app dialog with three choices: good, normal and not good. Choosing good
 * and confirming opens the Play Store and records through AdsTestUtils that rating is done, while
 * normal or not good opens an email chooser addressed to the support address. A visit counter kept
 * in the package-named SharedPreferences file decides when the dialog appears: showAfter
 * increments it on every call, and the Later button resets it to zero. Setters return this, so
 * callers configure the dialog in a chain and finish with showAfter.
 */
package com.core.adslib.sdk.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.lannera.lostweigh.womenworkout.R;

/**
 * Class that allows to create, manage and show a custom 5 stars dialog easily and review on GooglePlay.
 */
public class FiveStarsDialog implements DialogInterface.OnClickListener {

    /**
     * A process-wide static counter; in this class it is only reset, by restartCountShowRate.
     */
    public static int COUNT_SHOW_RATE = 0;

    private final Context context;
    /**
     * Key of the visit counter that showAfter increments and the Later and negative buttons reset
     * to zero.
     */
    private static final String SP_NUM_OF_ACCESS = "numOfAccess";
    private static final String DEFAULT_TITLE = "Rate this app",
            DEFAULT_TEXT = "How much do you love our app?",
            DEFAULT_POSITIVE = "Ok",
            DEFAULT_NEGATIVE = "Not Now",
            DEFAULT_NEVER = "Never",
            TAG = FiveStarsDialog.class.getSimpleName();

    /**
     * When true, moving the rating bar to upperBound or above opens the store straight away, with
     * no button tap.
     */
    private boolean isForceMode = false;

    private String title = null,
            rateText = null;

    /**
     * starColor starts at 0 unless setStarColor is called, and setActionsDialog skips tinting only
     * when it equals -1. upperBound is compared with the rating using >=.
     */
    private int starColor, upperBound = 4;

    private String supportEmail;

    private String titleSupport;

    private AlertDialog alertDialog;

    private ReviewListener reviewListener;

    private NegativeReviewListener negativeReviewListener;


    private String textNegative = "", textPositive = "", textNeutral = "";
    private RatingBar ratingBar;

    private View dialogView;
    private TextView contentTextView, titleTextView, tvNever, tvLater, tvOk, tvChoose;

    private ImageView ivSelectGood, ivSelectNormal, ivSelectNotGood;

    private LinearLayout viewGood, viewNormal, viewNotGood;

    /**
     * Set only by chooseGood, chooseNormal and chooseNotGood, and read by the OK button to pick
     * the action.
     */
    private int choose = 0;//0 good, 1 normal, 2 not good

    public FiveStarsDialog(Context context, String supportEmail, String titleSupport) {
        this.context = context;
        // The preferences file is named after the app package and opened in private mode;
        // showAfter and the reset buttons all use this same file.
        sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.supportEmail = supportEmail;
        this.titleSupport = titleSupport;
    }

    /**
     * Every view field is null until this has run, so it must come before any choose method or
     * show. The transparent window background lets the layout's own background show.
     */
    private void build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_beauty, null);

        initViewsDialog();
        setActionsDialog();

        builder.setView(dialogView);

        alertDialog = builder.create();
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void disable() {
    }

    /**
     * The title falls back to a string resource when setTitle was not called. The final chooseGood
     * call makes good the preselected option, with choose set to 0.
     */
    private void initViewsDialog() {
        contentTextView = dialogView.findViewById(R.id.text_content);
        titleTextView = dialogView.findViewById(R.id.text_title);
        ratingBar = dialogView.findViewById(R.id.ratingBar);
        tvNever = dialogView.findViewById(R.id.tv_no);
        tvLater = dialogView.findViewById(R.id.tv_again);
        tvOk = dialogView.findViewById(R.id.tv_ok);
        tvChoose = dialogView.findViewById(R.id.text_choose);
        viewGood = dialogView.findViewById(R.id.view_good);
        viewNormal = dialogView.findViewById(R.id.view_normal);
        viewNotGood = dialogView.findViewById(R.id.view_not_good);
        ivSelectGood = dialogView.findViewById(R.id.iv_select_good);
        ivSelectNormal = dialogView.findViewById(R.id.iv_select_normal);
        ivSelectNotGood = dialogView.findViewById(R.id.iv_select_not_good);

        String titleStr = title;
        if (titleStr == null) {
            titleStr = context.getString(R.string.lbl_title_rates);
        }
        titleTextView.setText(titleStr);

        chooseGood();
    }

    /**
     * Tries the market scheme first; if no installed app handles it, opens the web Play Store page
     * for the same package instead.
     */
    private void openMarket() {
        final String myAppPackageName = context.getPackageName();

        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + myAppPackageName));
            context.startActivity(marketIntent);

        } catch (ActivityNotFoundException e) {

            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + myAppPackageName));
            context.startActivity(webIntent);
        }
    }

    public static void restartCountShowRate() {
        COUNT_SHOW_RATE = 0;
    }

    /**
     * The subject is built from the package name, for example "App Report (com.example)", and the
     * body is empty.
     */
    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App Report (" + context.getPackageName() + ")");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    private void setActionsDialog() {


        // Does not check fromUser, so rating changes made in code also trigger it. For example, in
        // force mode with upperBound 4, a rating of 4.0 opens the store and reports 4 to
        // reviewListener, while 3.5 does nothing.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d(TAG, "Rating changed : " + rating);

                if (isForceMode && rating >= upperBound) {
                    openMarket();
                    if (reviewListener != null) {
                        reviewListener.onReview((int) ratingBar.getRating());
                    }
                }
            }
        });

        // Layers 1 and 2 of the rating bar's progress drawable get the tint. The cast throws if
        // that drawable is not a LayerDrawable.
        if (starColor != -1) {
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(1).setColorFilter(starColor, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(starColor, PorterDuff.Mode.SRC_ATOP);
        }

        // disable() has an empty body, so Never only closes the dialog and writes nothing to
        // preferences.
        tvNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                alertDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 rates in the store; 1 and 2 both open the feedback email. Any other value
                // skips straight to dismiss.
                switch (choose) {
                    case 0:
                        sureRate();
                        break;
                    case 1:
                        feedbackEmail(context);
                        break;
                    case 2:
                        feedbackEmail(context);
                        disable();
                        break;
                }
                alertDialog.dismiss();
            }
        });
        // Resetting the counter to zero means the threshold must be reached again from the start;
        // for example, with showAfter(3) the next two calls stay silent and the third shows the
        // dialog.
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt(SP_NUM_OF_ACCESS, 0);
                editor.apply();
                alertDialog.dismiss();
                if (reviewListener != null) {
                    reviewListener.onCancel();
                }

            }
        });
        viewGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseGood();
            }
        });
        viewNotGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseNotGood();
            }
        });
        viewNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseNormal();
            }
        });
    }

    /**
     * build runs again here, so each show creates a fresh dialog and a fresh set of views.
     */
    private void show() {
        build();
        alertDialog.show();
    }

    /**
     * Returns without effect on a null context. The title reads as the enjoying label, then the
     * app name, then "?". Force mode stays off, so only the OK button can open the store, and
     * access is the visit threshold passed to showAfter.
     */
    public static void showDialogRateApp(Context mContext, int access, String emailReportDev, String subjectHeader, ReviewListener reviewListener) {
        if (mContext == null) {
            return;
        }
        String message = mContext.getString(R.string.lbl_enjoining) + " " + mContext.getString(R.string.app_name) + "?";
        new FiveStarsDialog(mContext, emailReportDev, subjectHeader)
                .setTitle(message)
                .setForceMode(false)
                .setReviewListener(reviewListener)
                .showAfter(access);
    }

    /**
     * Besides opening the store, this persists a rate-disabled flag through
     * AdsTestUtils.setRateAppDisable.
     */
    private void sureRate() {
        openMarket();
        disable();
        AdsTestUtils.setRateAppDisable(context, true);
    }

    /**
     * Uses supportEmail as the recipient and titleSupport as the subject, then lets the user pick
     * a mail app through a chooser.
     */
    public void feedbackEmail(Context context) {
        Intent intentSend = new Intent(Intent.ACTION_SEND);
        intentSend.setType("text/email");
        intentSend.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        intentSend.putExtra(Intent.EXTRA_SUBJECT, titleSupport);
        context.startActivity(Intent.createChooser(intentSend, context.getString(R.string.lbl_send_feedback)));
    }

    /**
     * chooseGood, chooseNotGood and chooseNormal each highlight one option, hide the other two
     * check icons, and set the label, the HTML message from AdsTestUtils and the OK text. Each
     * also sets choose to 0, 2 or 1.
     */
    private void chooseGood() {
        viewNotGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectNotGood.setVisibility(View.INVISIBLE);
        viewNormal.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectNormal.setVisibility(View.INVISIBLE);
        viewGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate);
        ivSelectGood.setVisibility(View.VISIBLE);
        tvChoose.setText(context.getString(R.string.lbl_great));
        tvChoose.setTextColor(context.getResources().getColor(R.color.red_text_rate));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppGood(context)));
        tvOk.setText(context.getString(R.string.lbl_ok_sure));
        choose = 0;
    }

    private void chooseNotGood() {
        viewNotGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate);
        ivSelectNotGood.setVisibility(View.VISIBLE);
        viewNormal.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectNormal.setVisibility(View.INVISIBLE);
        viewGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectGood.setVisibility(View.INVISIBLE);
        tvChoose.setText(context.getString(R.string.lbl_not_good));
        tvChoose.setTextColor(context.getResources().getColor(R.color.red_text_rate));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppNotGood(context)));
        tvOk.setText(context.getString(R.string.lbl_ok_send_feedback));
        choose = 2;
    }

    private void chooseNormal() {
        viewNotGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectNotGood.setVisibility(View.INVISIBLE);
        viewNormal.setBackgroundResource(R.drawable.bg_btn_click_item_rate);
        ivSelectNormal.setVisibility(View.VISIBLE);
        viewGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectGood.setVisibility(View.INVISIBLE);
        tvChoose.setText(context.getString(R.string.lbl_normal));
        tvChoose.setTextColor(context.getResources().getColor(R.color.blue_text_rate));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppNormal(context)));
        tvOk.setText(context.getString(R.string.lbl_ok_send_feedback));
        choose = 1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive opens the store and reports the rating as a truncated int, so 4.5 becomes 4;
        // neutral calls the empty disable; negative resets the visit counter.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            openMarket();
            disable();
            if (reviewListener != null) {
                reviewListener.onReview((int) ratingBar.getRating());
            }
        }

        if (which == DialogInterface.BUTTON_NEUTRAL) {
            disable();
        }

        if (which == DialogInterface.BUTTON_NEGATIVE) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt(SP_NUM_OF_ACCESS, 0);
            editor.apply();
        }

        // Hides rather than dismisses the dialog, so it can be shown again without being rebuilt.
        alertDialog.hide();
    }

    /**
     * Like the other setters, this returns this for chaining, and it only takes effect if called
     * before build, which showAfter runs first.
     */
    public FiveStarsDialog setForceMode(boolean forceMode) {
        isForceMode = forceMode;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener negativeReviewListener) {
        this.negativeReviewListener = negativeReviewListener;
        return this;
    }

    public FiveStarsDialog setRateText(String text) {
        this.rateText = text;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener reviewListener) {
        this.reviewListener = reviewListener;
        return this;
    }

    public FiveStarsDialog setStarColor(int color) {
        starColor = color;
        return this;
    }

    public FiveStarsDialog setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
        return this;
    }

    public FiveStarsDialog setTextNegative(String text) {
        textNegative = text;
        return this;
    }

    public FiveStarsDialog setTextNeutral(String text) {
        textNeutral = text;
        return this;
    }

    public FiveStarsDialog setTextPositive(String text) {
        textPositive = text;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setTitleSupport(String titleSupport) {
        this.titleSupport = titleSupport;
        return this;
    }

    /**
     * The rating bar opens the store in force mode once rating >= stars; the default is 4.
     */
    public FiveStarsDialog setUpperBound(int stars) {
        upperBound = stars;
        return this;
    }

    /**
     * Assigned once in the constructor and shared by showAfter and the reset buttons.
     */
    public SharedPreferences sharedPrefs;

    /**
     * Every call increments and saves the counter before comparing it with days. For example, with
     * days 3 the calls store 1 and 2 silently, then store 3 and show, and later calls keep showing
     * until Later resets the counter. Any days value of 1 or less shows the dialog on the first
     * call.
     */
    public void showAfter(int days) {
        build();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        int numOfAccess = sharedPrefs.getInt(SP_NUM_OF_ACCESS, 0) + 1;

        editor.putInt(SP_NUM_OF_ACCESS, numOfAccess);
        editor.apply();

        if (numOfAccess >= days) {
            show();
        }
    }

}
