/*
 * Shows one workout section: the thumbnail, title, level, description and workout count come from
 * the EXTRA_DATA section, and its workouts fill a RecyclerView. Loading happens in two chained
 * steps. loadWorkouts refetches the section by id, then loadWorkoutStatus fetches that section's
 * workouts by their ids and hands them to the adapter. Both subscriptions go into the inherited
 * disposables. The list reloads on every resume and whenever a dialog is dismissed. The start
 * button passes the section, the loaded workouts and, for type 1 sections, the challenge day on to
 * RunActivity, then closes this screen.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.adapters.WorkoutAdapter;
import com.lannera.lostweigh.womenworkout.ui.adapters.decoration.PreCachingLayoutManager;

import app.data.repository.SectionUserRepository;
import app.data.repository.WorkoutUserRepository;
import app.base.BaseActivity;
import app.util.AppSettings;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SectionDetailActivity extends BaseActivity implements DialogInterface.OnDismissListener {
    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;
    @BindView(R.id.img_thumb)
    public ImageView thumb;
    @BindView(R.id.txt_title)
    public TextView tvTitle;
    @BindView(R.id.txt_level)
    public TextView tvLevel;
    @BindView(R.id.txt_description)
    public TextView tvDescription;
    @BindView(R.id.txt_num_workouts)
    public TextView tvNumWorkouts;
    @BindView(R.id.fr_ads)
    public OneBannerContainer frAds;
    public SectionUser section;
    public WorkoutAdapter adapter;
    /**
     * Replaced with a new list on each load. Whatever this holds when start is pressed is what
     * RunActivity receives.
     */
    public ArrayList<WorkoutUser> workouts = new ArrayList<>();

    @SuppressLint("CheckResult")
    public final void loadWorkouts() {
        // The section field is replaced with the stored copy before loadWorkoutStatus runs. That
        // order matters because loadWorkoutStatus reads section.getWorkoutsId().
        Disposable disposable = SectionUserRepository.getInstance()
                .findSectionUserById(section.getId())
                .subscribe(sectionUser -> {
                    section = sectionUser;
                    SectionDetailActivity.this.loadWorkoutStatus();
                });
        disposables.add(disposable);
    }

    @SuppressLint("CheckResult")
    public final void loadWorkoutStatus() {
        Disposable disposable = WorkoutUserRepository.getInstance()
                .getWorkoutUsersByIds(section.getWorkoutsId())
                .subscribe(workoutUsers -> {
                    workouts.clear();
                    workouts = new ArrayList<>(workoutUsers);
                    // The adapter gets the fresh list explicitly, since the field now points to a
                    // different list object.
                    adapter.updateAdapter(workouts);
                });
        disposables.add(disposable);
    }

    @OnClick({R.id.menu_sort, R.id.btn_start})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.menu_sort:
                analytics.logEvent("WORKOUT_SORT", new Bundle());
                Intent intent = new Intent(SectionDetailActivity.this, EditPlanActivity.class);
                intent.putExtra("EXTRA_DATA", section);
                startActivity(intent);
                break;
            case R.id.btn_start:
                // The event name is built from the displayed title of the section.
                logEvent("WORKOUT_START_" + section.getData().getTitleDisplay());
                Intent intentRun = new Intent(SectionDetailActivity.this, RunActivity.class);
                intentRun.putExtra("EXTRA_SECTION", section);
                // Pressing start before the load finishes sends an empty list, and RunActivity
                // then has zero workouts.
                intentRun.putExtra("EXTRA_WORKOUTS", workouts);
                // Type 1 sections forward the challenge day from this activity's own intent, so
                // RunActivity.saveProgress can mark it.
                if (section.getData().getType() == 1) {
                    intentRun.putExtra("EXTRA_CHALLEGEN", (ChallengeDayUser) getIntent().getParcelableExtra("EXTRA_CHALLEGEN"));
                }
                SectionDetailActivity.this.startActivity(intentRun);
                // Finishing here means leaving the run screen does not return to this one.
                SectionDetailActivity.this.finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_detail);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        if (!AppSettings.isAdsRemoved()) {
            // The banner loads only while ads are not removed; otherwise the container is hidden.
            getAdManager().initBannerOtherWithCacheFAN(frAds, frAds.getFrameContainer());

        } else {
            frAds.setVisibility(View.GONE);
        }
        // Every line below dereferences this section, so EXTRA_DATA must be present.
        section = getIntent().getParcelableExtra("EXTRA_DATA");
        Toolbar toolbar = findViewById(R.id.toolBar);
        AppSettings.loadImage(this, AppSettings.toImagePath(section.getData().getThumb()), thumb);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Type 0 uses the section title as the heading and hides the level. Other types show a
        // fixed full_body heading with the section title as the level, and also set the section's
        // status to 2 in memory.
        if (section.getData().getType() == 0) {
            tvTitle.setText(section.getData().getTitleDisplay().toUpperCase());
            tvLevel.setVisibility(View.GONE);
            tvDescription.setText(section.getData().getDescriptionDisplay());
            tvNumWorkouts.setText(section.getData().getNumberWorkoutsString(this));
        }
        else {
            tvTitle.setText(getResources().getString(R.string.full_body));
            tvLevel.setText(section.getData().getTitleDisplay().toUpperCase());
            tvDescription.setText(section.getData().getDescriptionDisplay());
            tvNumWorkouts.setText(section.getData().getNumberWorkoutsString(this));
            section.setStatus(2);
        }
        // The layout manager is given twice the screen height as its extra layout space, and up to
        // 20 item views are cached off screen.
        recyclerView.setLayoutManager(new PreCachingLayoutManager(this, AppSettings.getScreenHeight(this) * 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(20);
        adapter = new WorkoutAdapter(getSupportFragmentManager(), workouts);
        recyclerView.setAdapter(adapter);
        // onResume also calls loadWorkouts, so on first open the list loads twice.
        loadWorkouts();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWorkouts();
        if (getAdManager() != null && frAds != null)
            getAdManager().onResume(frAds.getFrameContainer());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the workout list is refetched here, not the section itself.
        loadWorkoutStatus();
    }
}
