/*
 * Shows the 28-day challenge as four week rows with a day count, a percentage and a progress bar,
 * and opens the current day on START. Each emission from observeChallengeUsers reruns updateViews.
 * That counts done days, marks each week as reached or finished, then loads each week's days into
 * days and the row views. onClickView searches days for the first day in state 1, loads its
 * SectionUser, and hands both to ChallengeAdsListener behind an interstitial.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseActivity;
import app.data.repository.ChallengeRepository;
import app.data.repository.SectionUserRepository;
import app.run.events.ChallengeAdsListener;
import app.util.AppSettings;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView2;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView3;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView4;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView5;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView6;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView7;

import java.util.List;
import java.util.Locale;

/**
 * The 28-day challenge: four weeks of seven days, the progress, and START for the current day (the
 * first in state 1). Every change of challenge_user reloads the screen.
 */
public class ChallengeActivity extends BaseActivity {
    @BindView(R.id.img_check_week_one)
    public ImageView imgCheckOne;
    @BindView(R.id.img_check_week_two)
    public ImageView imgCheckTwo;
    @BindView(R.id.img_check_week_three)
    public ImageView imgCheckThree;
    @BindView(R.id.img_check_week_four)
    public ImageView imgCheckFour;
    @BindView(R.id.txt_week_one)
    public TextView txtWeekOne;
    @BindView(R.id.txt_week_two)
    public TextView txtWeekTwo;
    @BindView(R.id.txt_week_three)
    public TextView txtWeekThree;
    @BindView(R.id.txt_week_four)
    public TextView txtWeekFour;
    @BindView(R.id.step_one)
    public View stepOne;
    @BindView(R.id.step_two)
    public View stepTwo;
    @BindView(R.id.step_three)
    public View stepThree;
    @BindView(R.id.step_four)
    public View stepFour;
    @BindView(R.id.txt_step_one)
    public TextView txtStepOne;
    @BindView(R.id.txt_step_two)
    public TextView txtStepTwo;
    @BindView(R.id.txt_step_three)
    public TextView txtStepThree;
    @BindView(R.id.txt_step_four)
    public TextView txtStepFour;
    @BindView(R.id.txt_days_left)
    public TextView tvDaysLeft;
    @BindView(R.id.txt_progress)
    public TextView tvProgress;
    @BindView(R.id.progress_horizontal)
    public ProgressBar progressBar;
    @BindView(R.id.fr_ads)
    public OneBannerContainer frAds;
    @BindDrawable(R.drawable.bg_circle_nine)
    public Drawable icChallegenEnable;
    @BindDrawable(R.drawable.bg_circle)
    public Drawable icChallegen;

    /**
     * The 28 days with their challenge data, in order, as the week rows show them.
     */
    public ChallengeDayUser[] days = new ChallengeDayUser[28];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // Premium users get no banner and no interstitial preload; the banner container is hidden.
        if (!AppSettings.isPremium()) {
            getAdManager().initBannerOtherWithCacheFAN(frAds, frAds.getFrameContainer());
            getAdManager().initPopupInApp();
        } else {
            frAds.setVisibility(View.GONE);
        }
        // updateViews runs again on every change to challenge_user, and the subscription lives in
        // disposables with the activity.
        disposables.add(ChallengeRepository.getInstance().observeChallengeUsers().subscribe(this::updateViews));
    }

    /**
     * A state of 2 marks a done day, 1 the current day and 0 a day not yet open. Only state 2
     * counts towards the progress.
     */
    public void updateViews(List<ChallengeDayUser> challengeDays) {
        int done = 0;
        for (ChallengeDayUser day : challengeDays) {
            if (day.getState() == 2) {
                done++;
            }
        }
        // With 5 done days, 28 - 5 = 23 is put into the days-left string.
        tvDaysLeft.setText(String.format(getString(R.string.challange_days_left), 28 - done));
        // Computed in floats and rounded to a whole number: 5 done gives 5 / 28 * 100 = 17.86,
        // shown as "18%". Locale.US keeps the digits Western.
        tvProgress.setText(String.format(Locale.US, "%.0f", done / 28.0F * 100) + "%");
        // The bar counts days, not percent, so its maximum is 28 and its progress is the number of
        // done days.
        progressBar.setMax(28);
        progressBar.setProgress(done);

        ImageView[] checks = {imgCheckOne, imgCheckTwo, imgCheckThree, imgCheckFour};
        View[] steps = {stepOne, stepTwo, stepThree, stepFour};
        int[] rows = {R.id.days_week_one, R.id.days_week_two, R.id.days_week_three, R.id.days_week_four};
        for (int week = 0; week < 4; week++) {
            // A week is reached once one of its days is open, and checked once all seven are done.
            boolean reached = false;
            boolean finished = true;
            // The size check stops at the end of a shorter list. A week with no entries keeps
            // finished true and reached false.
            for (int i = week * 7; i < week * 7 + 7 && i < challengeDays.size(); i++) {
                reached |= challengeDays.get(i).getState() != 0;
                finished &= challengeDays.get(i).getState() == 2;
            }
            steps[week].setBackground(reached ? icChallegenEnable : icChallegen);
            checks[week].setVisibility(finished ? View.VISIBLE : View.INVISIBLE);
            // Captured as a final copy so the lambda writes into the right slots of days.
            final int first = week * 7;
            final ViewGroup row = findViewById(rows[week]);
            // Weeks are numbered from 1 here and from 0 in the loop. Each week fills days and its
            // row when its own query emits, independently of the others.
            disposables.add(ChallengeRepository.getInstance().getChallengesByWeek(week + 1).subscribe(weekDays -> {
                // Each day lands at first + i, so week 3 (index 2) fills days[14] to days[20]. The
                // calls below need seven days and seven children in the row, typed CheckDayView to
                // CheckDayView7 in that order.
                for (int i = 0; i < weekDays.size(); i++) {
                    days[first + i] = weekDays.get(i);
                }
                ((CheckDayView) row.getChildAt(0)).setData(weekDays.get(0));
                ((CheckDayView2) row.getChildAt(1)).setData(weekDays.get(1));
                ((CheckDayView3) row.getChildAt(2)).setData(weekDays.get(2));
                ((CheckDayView4) row.getChildAt(3)).setData(weekDays.get(3));
                ((CheckDayView5) row.getChildAt(4)).setData(weekDays.get(4));
                ((CheckDayView6) row.getChildAt(5)).setData(weekDays.get(5));
                ((CheckDayView7) row.getChildAt(6)).setData(weekDays.get(6));
            }));
        }
    }

    /**
     * START: the current day's section opens after the interstitial.
     */
    @OnClick(R.id.btn_start)
    public void onClickView() {
        // Scans days in order, so the earliest day in state 1 wins. Slots not yet filled are null
        // and skipped. If no day is in state 1, nothing happens.
        for (ChallengeDayUser day : days) {
            if (day != null && day.getState() == 1) {
                // Looks up the user's section by the challenge day's section id. The interstitial
                // is then shown, and ChallengeAdsListener receives the section and the day.
                disposables.add(SectionUserRepository.getInstance().findSectionUserById(day.getData().getSectionId()).subscribe(
                        section -> getAdManager().showPopupInappWithCacheFAN(new ChallengeAdsListener(this, section, day))));
                // Stops after the first match, so only one section is loaded.
                return;
            }
        }
    }
}
