/*
 * Shows the summary after a finished workout. It displays the exercise count, calories and time
 * from the intent extras, a confetti view, a BMI fragment and an ads fragment. A congratulation
 * sound plays when sound and effects are both enabled. The again button relaunches RunActivity
 * with the same section and workouts. Close and back both go through the ad manager's popup with a
 * ResultAdsListener instead of finishing directly.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.utils.ShareHelper;
import app.run.events.ResultAdsListener;
import com.lannera.lostweigh.womenworkout.ui.events.ResultLayoutListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.ui.fragments.AdsFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.BMIFragment;

import app.util.AppSettings;

import java.util.ArrayList;
import java.util.Locale;

import nl.dionsegijn.konfetti.KonfettiView;

public class ResultActivity extends BaseActivity {


    @BindView(R.id.txt_exercises)
    public TextView tvExercies;

    @BindView(R.id.txt_calories)
    public TextView tvCalories;

    @BindView(R.id.txt_timer)
    public TextView tvTimer;

    @BindView(R.id.viewKonfetti)
    public KonfettiView viewKonfetti;

    @OnClick(value = {R.id.btn_again, R.id.btn_close, R.id.btn_share})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_again:
                    Intent intent = new Intent(this, RunActivity.class);
                    SectionUser section = getIntent().getParcelableExtra("EXTRA_SECTION");
                    // Both extras are forwarded unchanged; section must be present because its
                    // type is read without a null check.
                    ArrayList workouts = getIntent().getParcelableArrayListExtra("EXTRA_WORKOUTS");

                    intent.putExtra("EXTRA_SECTION", section);
                    intent.putExtra("EXTRA_WORKOUTS", workouts);

                    // Type 1 sections also carry a challenge day, which is copied under the same
                    // key so the rerun keeps it; other types send none.
                    if(section.getData().getType() == 1) {
                        intent.putExtra("EXTRA_CHALLEGEN", (ChallengeDayUser) getIntent().getParcelableExtra("EXTRA_CHALLEGEN"));
                    }
                    startActivity(intent);
                    // Finishing keeps this result screen from staying under the new run.
                    finish();
                break;

            case R.id.btn_share:
                ShareHelper.share(this);
                break;

            case R.id.btn_close:
                getAdManager().showPopupInappWithCacheFAN(new ResultAdsListener(this));
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // super is not called, so pressing back behaves like the close button rather than closing
        // this screen at once.
        getAdManager().showPopupInappWithCacheFAN(new ResultAdsListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // The popup is prepared only when the user is not ad-free.
        if (!AppSettings.isAdFree()) {
            getAdManager().initPopupInApp();
        }
        final AppPreferences appPreferences = AppPreferences.getInstance();

        if(appPreferences.isSoundEnabled() && appPreferences.isEffectsEnabled()){
            MediaPlayer player = MediaPlayer.create(this, R.raw.congratulations);
            // The player releases itself when playback ends, so no field keeps a reference to it.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        viewKonfetti.getViewTreeObserver().addOnGlobalLayoutListener(new ResultLayoutListener(this));
        Intent intent = getIntent();
        float calories = intent.getFloatExtra("EXTRA_CALORIES", 0);
        int exercise = intent.getIntExtra("EXTRA_EXCERCISE", 0);
        int time = intent.getIntExtra("EXTRA_TIME", 0);
        // The value is divided by 60 and rounded, then split into hours and minutes. For example,
        // 3725 gives 62.08, which rounds to 62 and shows as 01:02. A value of 29 rounds to 0 and
        // shows 00:00, while 30 rounds up to 00:01.
        int h = Math.round(time / 60f) / 60;
        int m = Math.round(time /60f) % 60;

        tvExercies.setText(String.valueOf(exercise));
        // Calories are shown with no decimals, so 12.6 appears as 13.
        tvCalories.setText(String.format(Locale.US, "%.0f", calories));
        tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", h, m));
        replaceFragment(new BMIFragment(), R.id.bmi, null, false, -1);
        replaceFragment(new AdsFragment(), R.id.ads, null, false, -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        getAdManager().reloadAds();
    }
}
