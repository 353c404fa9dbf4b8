/*
 * Shows one exercise the user may swap out, with the list of candidate exercises for it. onCreate
 * reads the section and the current workout from the intent and fills the header views. It then
 * builds the candidate list by mapping the section's workout ids on the io scheduler and
 * delivering the result on the main thread. Tapping the header opens a replace dialog for the
 * current workout. When onEvent receives a chosen workout, the activity shows a confirmation
 * toast, returns that workout to its caller as the result and finishes.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.callback.Callback;
import app.run.events.ReplaceListConsumer;
import app.run.events.ReplaceListMapper;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.model.Workout;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.adapters.WorkoutReplaceAdapter;
import com.lannera.lostweigh.womenworkout.ui.dialogs.ReplaceWorkoutDialog;

import app.util.AppSettings;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ReplaceActivity extends BaseActivity implements Callback {
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.img_thumb)
    public ImageView imageView;

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    @BindView(R.id.txt_title)
    public TextView tvTitle;
    @BindView(R.id.txt_number)
    public TextView tvNumber;
    @BindView(R.id.txt_section)
    public TextView tvSection;

    @OnClick({R.id.workout})
    public void onClickView() {
        // The dialog receives the workout shown in the header, which is the one being replaced.
        ReplaceWorkoutDialog dialog = new ReplaceWorkoutDialog(workoutUser);
        dialog.show(getSupportFragmentManager(), null);
    }

    @BindColor(R.color.white)
    public int colorWhite;

    @BindColor(R.color.color_bg_toast)
    public int colorBg;

    @BindDrawable(R.drawable.ic_done)
    public Drawable icDone;
    public SectionUser section;
    public WorkoutUser workoutUser;
    public ArrayList<Workout> workouts = new ArrayList<>();
    public WorkoutReplaceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        setContentView(R.layout.activity_replace);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // Both extras are dereferenced below without checks, so the launching intent must carry
        // EXTRA_SECTION and EXTRA_WORKOUTS. Here EXTRA_WORKOUTS holds a single WorkoutUser, not a
        // list.
        section = getIntent().getParcelableExtra("EXTRA_SECTION");
        workoutUser = getIntent().getParcelableExtra("EXTRA_WORKOUTS");

        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppSettings.loadImage(this, AppSettings.toAnimPath(workoutUser.getData().getAnim()), imageView);
        tvTitle.setText(workoutUser.getData().getTitleDisplay());
        tvNumber.setText(workoutUser.getTimeCountString());
        tvSection.setText(section.getData().getTitleDisplay());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new WorkoutReplaceAdapter(getSupportFragmentManager(), workouts);
        recyclerView.setAdapter(adapter);
        // Single.just reads the ids at once on the calling thread, so only the mapping step runs
        // on the io scheduler. observeOn then moves the consumer back to the main thread, where
        // views may be updated.
        Single single = Single.just(section.getData().getWorkoutsId())
                .subscribeOn(Schedulers.io());
        Disposable disposable = single.map(ReplaceListMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplaceListConsumer(this));

        this.disposables.add(disposable);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onEvent(int event, Object data) {
        // The event code is ignored; data must be a WorkoutUser or the cast throws
        // ClassCastException.
        WorkoutUser workoutUser = (WorkoutUser) data;
        View toastLayout = View.inflate(this, R.layout.layout_custom_toast, null);
        ((TextView) toastLayout.findViewById(R.id.text)).setText(R.string.lbl_replace_complete);

        // The toast uses a custom view, sits at the top 140 pixels down and is built on the
        // application context, so it can outlive this activity, which finishes right after.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 140);
        toast.setDuration(Toast.LENGTH_SHORT);

        toast.setView(toastLayout);
        toast.show();
        // The chosen workout goes back under EXTRA_RESULT with RESULT_OK, and finish closes the
        // screen immediately after.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT", workoutUser);
        setResult(RESULT_OK, intent);
        finish();
    }
}
