/*
 * Shows the splash screen while ads and billing start up, may rebuild the bundled database, and
 * then routes to the guide or the main screen. onCreate ties the billing client to this activity's
 * lifecycle and feeds purchase state to a PurchaseStateObserver. It also hands the progress bar to
 * the app-open ad manager. When the stored db_version is below 3, it recreates the database and
 * loads all sections on an io thread into SplashInitConsumer. onResume and onBackPressed decide
 * when leaving is allowed, based on the ad state, splashDone and the progress value.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Section;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;
import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;
import com.lannera.lostweigh.womenworkout.ui.iap.BillingClientLifecycle;

import app.data.dao.SectionDaoImpl;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.run.events.SplashBaseActivity;
import app.run.events.SplashInitConsumer;
import app.run.events.SplashProgressListener;
import app.run.events.FirebaseFetchingStub;
import app.run.events.LogErrorConsumer;
import app.fitness.shared.core.ui.activities.PurchaseStateObserver;
import app.base.AdsApplication;
import app.iap.BillingViewModel;
import app.callback.Marker;

import io.reactivex.Scheduler;

import java.util.List;

public class SplashActivity extends SplashBaseActivity implements Marker {
    public BillingViewModel viewModel;
    public BillingClientLifecycle billingLifecycle;
    @BindView(R.id.pbLoadData) public ProgressBar progressBar;
    @BindView(R.id.tv_slogan) public TextView tvStatus;
    @BindView(R.id.ll_workout)
    public LinearLayout llWorkout;
    /**
     * Default read for db_version when none is stored, so a fresh install compares 3 > 0 and
     * rebuilds the database.
     */
    public static final  int INITIAL_VALUE = 0;
    /**
     * first_open defaults to true when unset, so a first launch goes to GuideGoalActivity and
     * closes the splash, and later launches go through finishSplash; both branches clear the
     * initializing flag first.
     */
    public void openFirstScreen() {
        if (AppPreferences.getInstance().prefs.getBoolean("first_open", true)) {
            AppPreferences.getInstance().setInitializingData(false);
            // The guide comes first: the splash countdown must not open the main screen over it.
            AdsApplication.appOpenManager.stopCountDown();
            startActivity(new Intent(this, GuideGoalActivity.class));
            // Zero animation ids suppress the transition, so the guide appears without a slide.
            overridePendingTransition(0, 0);
            finish();
        } else {
            AppPreferences.getInstance().setInitializingData(false);
            finishSplash();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window lay out past the screen bounds, so the splash can draw under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this, getWindow().getDecorView());

        billingLifecycle = ((BaseApplication) getApplication()).getBillingClientLifecycle();
        // Registering the billing client as a lifecycle observer ties it to this activity's
        // lifecycle events.
        getLifecycle().addObserver(billingLifecycle);

        viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        viewModel.billingLifecycle.purchaseCheckedLiveData.observe(this, new PurchaseStateObserver(this));
        llWorkout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_to_right));
        // The ad manager is cleared before it receives this splash's progress listener and
        // fetching stub.
        AdsApplication.appOpenManager.clearDataBeforeInitSplash();
        AdsApplication.appOpenManager.setProgressBarView(new SplashProgressListener(this,progressBar),new FirebaseFetchingStub(this));
        // The rebuild runs only when the stored version is below 3: a stored 0 or 2 triggers it,
        // and 3 skips it; the write below makes it happen once.
        if(3 > AppPreferences.getInstance().prefs.getInt("db_version",INITIAL_VALUE)){
            AppPreferences.getInstance().setInitializingData(true);
            progressBar.setVisibility(View.VISIBLE);
            tvStatus.setText(getString(R.string.int_data));
            AppPreferences.getInstance().prefs.edit().putInt("db_version", 3).apply();
            Log.e("status","clear instance const db");
            // Nulling the static instance first lets buildInstance create a new one in its place.
            AppDatabaseConst.instance = null;
            AppDatabaseConst.buildInstance(BaseApplication.getInstance(), true);
            io.reactivex.Flowable<List<Section>> sections = ((SectionDaoImpl) AppDatabaseConst.getInstance().sectionDao()).getAllSections();
            Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            // Both subscription and delivery use the io scheduler, so SplashInitConsumer receives
            // the section list off the main thread, and errors go to LogErrorConsumer.
            sections.subscribeOn(scheduler).observeOn(scheduler).subscribe(new SplashInitConsumer(this),
                    LogErrorConsumer.INSTANCE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        AppOpenManager.setIsAppHasBeenTakenToBackground(false);
        // While an app-open ad is showing, onResume only logs and does not navigate.
        if (AdsApplication.appOpenManager != null && AppOpenManager.isIsShowingAd()) {
            AdsTestUtils.logs("SplashBaseActivity", "Splash onResume");
        } else {
            // In this mode the main screen opens one second after resume, and only if the progress
            // bar has reached 100.
            if (AppOpenManager.getAllCaseShowOpenBeta()) {
                if (progressBar != null && progressBar.getProgress() >= 100) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openMainActivity();
                        }
                    }, 1000);
                }
            } else {
                // Otherwise the main screen opens at once if the ad manager has flagged it or
                // splashDone is set; if neither holds, resume does nothing.
                if (AppOpenManager.isIsOpenMainActity() || splashDone) {
                    openMainActivity();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until an ad is showing, the splash is done or progress reaches 100, and
        // any of these finishes the splash.
        if (AppOpenManager.isIsShowingAd() || splashDone || progressBar.getProgress() >= 100) {
            finishSplash();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdsTestUtils.logs("SplashBaseActivity", "Splash onDestroy");
    }
}
