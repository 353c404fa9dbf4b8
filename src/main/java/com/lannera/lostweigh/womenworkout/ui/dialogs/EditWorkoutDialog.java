package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import b.m.b.e_2;
import b.p.r;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.activities.VideoWorkoutActivity;

import g.a.w.b_2;

import lib.common.util.AppSettings;
import app.data.repository.WorkoutUserRepository;
import app.base.BaseDialogFragment;
import lib.fitness.core.main.ui.editworkout.IncreaseLongClickListener;
import lib.fitness.core.main.ui.editworkout.IncreaseTouchListener;
import lib.fitness.core.main.ui.editworkout.ReduceLongClickListener;
import lib.fitness.core.main.ui.editworkout.ReduceTouchListener;
import app.viewmodel.stats.CountViewModel;

/**
 * Edits one workout's value. Type 0 edits a time held in primaryCount; any other type edits a
 * count held in secondaryCount. Every branch must test the type in the same way.
 */
public class EditWorkoutDialog extends BaseDialogFragment {
    @BindView
    public TextView tvTitle;
    @BindView
    public TextView tvDescription;
    @BindView
    public ImageView ivThumb;
    @BindView
    public TextView tvEachSide;
    @BindView
    public ImageView ivIncrease;
    @BindView
    public ImageView ivReduce;
    @BindView
    public TextView tvTime;

    public WorkoutUser workout;
    /**
     * RepeatRunnable reads these flags and keeps stepping while one of them is set.
     */
    public boolean increasing = false;
    public boolean reducing = false;
    public Handler handler = new Handler();

    public CountViewModel viewModel = new CountViewModel();

    public EditWorkoutDialog(WorkoutUser workout) {
        showTitle = false;
        this.workout = workout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_workout;
    }

    @Override
    public void initViews() {
        // Only the LiveData that matches the type is seeded, so the other one stays empty.
        if (workout.getData()
                .getType() == 0) {
            viewModel.primaryCount.k(workout.getTime());
        }
        else {
            viewModel.secondaryCount.k(workout.getCount());
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void loadData() {
        ivIncrease.setOnTouchListener(new IncreaseTouchListener(this));
        ivIncrease.setOnLongClickListener(new IncreaseLongClickListener(this));
        ivIncrease.setOnTouchListener(new ReduceTouchListener(this));
        ivReduce.setOnLongClickListener(new ReduceLongClickListener(this));
    }

    @Override
    public void setupObservers() {
        if (workout.getData()
                .getType() == 0) {
            LiveData<Integer> count = viewModel.primaryCount;
            // Type 0 shows the value formatted as a time; other types show it as a plain number.
            count.f(y(), new r<Integer>() {
                @Override
                public void a(Integer t) {
                    tvTime.setText(AppSettings.formatTime(t));
                }
            });
        }
        else {
            LiveData<Integer> count = viewModel.secondaryCount;
            count.f(y(), new r<Integer>() {
                @Override
                public void a(Integer t) {
                    tvTime.setText(String.valueOf(t));
                }
            });
        }
    }

    @OnClick
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                o0();
                break;

            case R.id.btn_reset:
                // Reset restores the defaults in the view model only; the workout is unchanged
                // until Save.
                if (workout.getData()
                        .getType() == 0) {
                    viewModel.primaryCount.k(workout.getData()
                            .getTimeDefault());
                }
                else {
                    viewModel.secondaryCount.k(workout.getData()
                            .getCountDefault());
                }
                break;

            case R.id.btn_save:
                if (workout.getData()
                        .getType() == 0) {
                    // The edited value reaches the workout only here, on Save.
                    workout.setTime(viewModel.primaryCount.d());
                }
                else {
                    workout.setCount(viewModel.secondaryCount.d());
                }
                b_2 t = WorkoutUserRepository.getInstance()
                        .saveWorkoutUser(workout)
                        .d(this::o0);
                // The save handle is added to disposables.
                disposables.c(t);
                break;

            case R.id.img_cam: {
                Intent intent = new Intent(l(), VideoWorkoutActivity.class);
                // The activity must read the workout under the same "EXTRA_DATA" key.
                intent.putExtra("EXTRA_DATA", workout);
                m0(intent);
            }
                break;

            case R.id.btn_increase:
                increaseCount();
                break;

            case R.id.btn_reduce:
                decreaseCount();
                break;
        }
    }

    @Override
    public void setupListeners() {
        tvTitle.setText(workout.getData()
                .getTitleDisplay());
        tvDescription.setText(workout.getData()
                .getDescriptionDisplay());
        AppSettings.loadImage(l(), AppSettings.getAnimPath(workout.getData()
                .getAnim()), ivThumb);
        // The each-side label shows only for type 1 workouts that are done on two sides.
        if (workout.getData()
                .getType() == 1 && workout.getData()
                .isTwoSides()) {
            tvEachSide.setVisibility(View.VISIBLE);
        }
        else {
            tvEachSide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Passes the dismiss on to the parent when it listens for dismisses.
        e_2 parent = i();
        if (parent instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parent).onDismiss(g0);
        }
    }

    /**
     * Caps the time at 3599 (3598 + 1) and the count at 200 (199 + 1). For example, a count of 200
     * is clamped to 199 and then stepped back up to 200.
     */
    public final void increaseCount() {
        if (workout.getData()
                .getType() == 0) {
            int time = viewModel.primaryCount.d();
            if (time >= 3598) {
                time = 3598;
            }
            viewModel.primaryCount.k(time + 1);
        }
        else {
            int count = viewModel.secondaryCount.d();
            if (count >= 199) {
                count = 199;
            }
            viewModel.secondaryCount.k(count + 1);
        }
    }

    /**
     * Floors both values at 1. Any value of 2 or less, including 0, becomes 2 - 1 = 1.
     */
    public final void decreaseCount() {
        if (workout.getData()
                .getType() == 0) {
            int time = viewModel.primaryCount.d();
            if (time <= 2) {
                time = 2;
            }
            viewModel.primaryCount.k(time - 1);
        }
        else {
            int count = viewModel.secondaryCount.d();
            if (count <= 2) {
                count = 2;
            }
            viewModel.secondaryCount.k(count - 1);
        }
    }

    // Steps the value every 50 ms for as long as the increasing or reducing flag is set
    public class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            // Increase wins if both flags are set. Each run posts the next one only while a flag
            // is set, so clearing both flags ends the chain.
            if (increasing) {
                increaseCount();
                handler.postDelayed(new RepeatRunnable(), 50);
            }
            else if (reducing) {
                decreaseCount();
                handler.postDelayed(new RepeatRunnable(), 50);
            }
        }
    }
}
