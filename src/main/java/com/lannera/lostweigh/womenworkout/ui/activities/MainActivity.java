/*
 * Hosts the main tabbed screen: a bottom bar, a pager of four fragments and an ad banner. onCreate
 * binds the views and schedules MainSetupRunnable to run half a second later. It shows or hides
 * the banner depending on premium status and starts a flexible in-app update check. The back key
 * counts presses in Paper storage, showing a rate-app dialog on some presses and the exit-ad
 * dialog otherwise. The activity listens on EventBus only between onStart and onStop, and an
 * open_workout event switches the bottom bar to its second tab.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.AppSettings;
import app.run.events.ConfirmClickListener;
import app.run.events.MainSetupRunnable;
import app.base.BaseActivity;
import app.ui.fragments.callbacks.ReportFragment;
import app.notify.DismissClickListener;
import app.notify.ExitDialogClickListener;
import app.notify.LogUtils;
import app.notify.NotificationDismissClickListener;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.MessageEvent;
import com.lannera.lostweigh.womenworkout.ui.customviews.CustomViewPager;
import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.TrainingFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.WorkoutsFragment;
import com.roughike.bottombar.BottomBar;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import io.paperdb.Paper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements InAppUpdateManager.InAppUpdateHandler {
    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.bottomBar)
    public BottomBar bottomBar;

    @BindView(R.id.pager)
    public CustomViewPager viewPager;

    @BindView(R.id.banner_ads)
    public OneBannerContainer oneBannerContainer;

    // An instance of in app update management class.
    public InAppUpdateManager updateManager;

    public OneDialogExitAdsUtils exitAdsUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logValues("MainActivity", "onCreate");
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // A Handler created without a Looper uses this thread's looper, so the runnable runs on
        // the main thread after 500 ms.
        new Handler().postDelayed(new MainSetupRunnable(this), 500);

        // Premium users get a hidden banner, and no banner or interstitial ads are loaded for
        // them.
        if (AppSettings.isPremium()) {
            oneBannerContainer.setVisibility(View.GONE);
        } else {
            getAdManager().initBannerHome(oneBannerContainer, oneBannerContainer.getFrameContainer());
            getAdManager().preLoadBannerAds();
            getAdManager().preloadIntertitialAds();
        }

        // The request code passed here must equal the one that onActivityResult checks, or a
        // failed update flow will not trigger a new check.
        updateManager = InAppUpdateManager.Builder(this, 530)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .useCustomNotification(true)
                .handler(this);

        updateManager.checkForAppUpdate();

        exitAdsUtils = new OneDialogExitAdsUtils(this, getLifecycle(), "");
    }

    // Checks for the update again when the update flow did not finish successfully.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 530 && resultCode != RESULT_OK) {
            updateManager.checkForAppUpdate();
            Log.d("MainActivity", "Update flow failed! Result code: " + resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        // The count is read before it is incremented. Reads of 0, 5, 10 and so on qualify for the
        // rate dialog, so the first back press qualifies. Reads of 1 to 4 fall through to the exit
        // dialog.
        long countExit = Paper.book().read("KEY_COUNT_EXIT_APP", 0L);
        Paper.book().write("KEY_COUNT_EXIT_APP", countExit + 1);
        // The rate dialog also requires KEY_IS_SHOW_RATE_APP, which defaults to true when it has
        // never been written.
        boolean isShowExitDialog = ((countExit % 5) == 0 && Paper.book().read("KEY_IS_SHOW_RATE_APP", true));
        if (isShowExitDialog) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
            View customView = LayoutInflater.from(dialogBuilder.getContext()).inflate(R.layout.dialog_rate_app, null);
            if (customView.getParent() != null && customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            dialogBuilder.customView(customView, false);
            // Touching outside does not close the dialog, so the user has to use one of its three
            // buttons.
            dialogBuilder.canceledOnTouchOutside(false);
            MaterialDialog rateAppDialog = dialogBuilder.build();

            View view = rateAppDialog.getCustomView();
            // If the dialog has no custom view, nothing is shown and this back press does nothing
            // beyond the count.
            if (view != null) {
                View btnDisLike = view.findViewById(R.id.btn_dislike);
                btnDisLike.setOnClickListener(new DismissClickListener(rateAppDialog));

                View btnNoThank = view.findViewById(R.id.btn_no_thank);
                btnNoThank.setOnClickListener(new ExitDialogClickListener(rateAppDialog, true, MainActivity.this));

                View btnRate = view.findViewById(R.id.btn_rate);
                btnRate.setOnClickListener(new NotificationDismissClickListener(MainActivity.this, rateAppDialog));
                rateAppDialog.show();
            }
        } else {
            // When exitAdsUtils is set, the back key shows its dialog instead of closing the
            // activity.
            if (exitAdsUtils != null) {
                exitAdsUtils.showDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events are delivered only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {
        Log.d("MainActivity", "Update check failed: " + code);
    }

    // A downloaded update is installed once the user agrees to restart.
    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        // Only a finished download prompts the user. Other statuses are ignored.
        if (status.isDownloaded()) {
            new AlertDialog.Builder(this).setMessage(R.string.update_downloaded)
                    .setPositiveButton(R.string.restart, new ConfirmClickListener(this)).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the open_workout key is handled. It selects the bottom bar's second tab.
        if (event.getKey().equals("open_workout")) {
            bottomBar.selectTabAtPosition(1, true);
        }
    }

    public static class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            // With this behavior, only the visible fragment reaches RESUMED, and the other
            // fragments stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new TrainingFragment();
                case 1:
                    return new WorkoutsFragment();
                case 2:
                    return new ReportFragment();
                default:
                    return new SettingsFragment();
            }
        }

        /**
         * Must agree with the four branches in getItem.
         */
        @Override
        public int getCount() {
            return 4;
        }
    }
}
