/*
 * Dialog for adjusting the time or repetition count of one exercise and saving it as a replacement
 * entry. Both constructors prepare a WorkoutUser that is marked replaced, takes its id from the
 * exercise data and gets a fresh workoutUserId. Exercises of type 0 keep their value in
 * primaryCount and all other types in secondaryCount of a CountViewModel. initViews seeds the
 * counter that is in use, setupObservers shows it in tvTime, and the buttons change it. Save
 * copies the value back and writes it through WorkoutUserRepository, and
 * ReplaceWorkoutDismissAction receives the result. RepeatRunnable repeats a step every 50 ms while
 * increasing or reducing is true.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Workout;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.activities.VideoWorkoutActivity;

import app.base.BaseDialogFragment;
import app.data.repository.WorkoutUserRepository;
import app.dialog.listeners.ReplaceWorkoutDismissAction;
import app.dialog.listeners.ReplaceWorkoutIncreaseLongClickListener;
import app.dialog.listeners.ReplaceWorkoutIncreaseTouchListener;
import app.dialog.listeners.ReplaceWorkoutReduceLongClickListener;
import app.dialog.listeners.ReplaceWorkoutReduceTouchListener;
import app.viewmodel.stats.CountViewModel;

import app.util.AppSettings;

public class ReplaceWorkoutDialog extends BaseDialogFragment {

    @BindView(R.id.btn_increase)
    public ImageView btnIncrease;
    @BindView(R.id.btn_reduce)
    public ImageView btnReduce;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.img_thumb)
    public ImageView ivThumb;
    @BindView(R.id.txt_description)
    public TextView tvDescription;
    @BindView(R.id.txt_each_side)
    public TextView tvEachSide;
    @BindView(R.id.txt_time)
    public TextView tvTime;
    @BindView(R.id.txt_title)
    public TextView tvTitle;
    /**
     * RepeatRunnable reads these flags. If both are true, increasing takes priority.
     */
    public boolean increasing = false;
    public boolean reducing = false;
    /**
     * The no-argument Handler posts to the looper of the thread that built the dialog.
     */
    public Handler repeatHandler = new Handler();
    /**
     * This is created with new rather than through a ViewModelProvider, so its values live only as
     * long as this dialog object.
     */
    public CountViewModel valueViewModel = new CountViewModel();
    public WorkoutUser workoutUser;

    public ReplaceWorkoutDialog(Workout workout) {
        showTitle = false;
        // The new entry starts from the exercise's default time, count and calories.
        this.workoutUser = new WorkoutUser(workout.getId());
        workoutUser.setTime(workout.getTimeDefault());
        workoutUser.setCount(workout.getCountDefault());
        workoutUser.setData(workout);
        workoutUser.setCalories(workout.getCalories());
        workoutUser.setReplaced(true);
        workoutUser.setId(workout.getId());
        // The id is the exercise id, a dash and AppSettings.idSuffix(5). For example, an exercise
        // id "plank" gives "plank-" followed by that suffix, so repeated replacements of one
        // exercise get distinct ids.
        workoutUser.setWorkoutUserId(workout.getId() + "-" + AppSettings.idSuffix(5));
    }

    public ReplaceWorkoutDialog(WorkoutUser workoutUser) {
        showTitle = false;
        this.workoutUser = workoutUser;
        // The WorkoutUser passed in is changed in place. The caller's object also becomes marked
        // as replaced and receives the new id and workoutUserId.
        this.workoutUser.setReplaced(true);
        this.workoutUser.setId(workoutUser.getData().getId());
        this.workoutUser.setWorkoutUserId(workoutUser.getData().getId() + "-" + AppSettings.idSuffix(5));
    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_increase:
                increaseValue();
                break;
            case R.id.btn_reduce:
                decreaseValue();
                break;
            // Reset restores the exercise's default time or count in the counter only. workoutUser
            // is unchanged until Save.
            case R.id.btn_reset:
                // Type 0 is timed, otherwise counted
                if (workoutUser.getData().getType() == 0) {
                    valueViewModel.primaryCount.setValue(workoutUser.getData().getTimeDefault());
                } else {
                    valueViewModel.secondaryCount.setValue(workoutUser.getData().getCountDefault());
                }
                break;
            case R.id.btn_save:
                if (workoutUser.getData().getType() == 0) {
                    // Only the counter that matches the type is copied. The other stored value
                    // stays as it was.
                    workoutUser.setTime(valueViewModel.primaryCount.getValue());
                } else {
                    workoutUser.setCount(valueViewModel.secondaryCount.getValue());
                }
                // The dialog stays open until ReplaceWorkoutDismissAction runs. Adding the
                // subscription to disposables ties its lifetime to this dialog.
                io.reactivex.disposables.Disposable disposable = WorkoutUserRepository.getInstance().saveWorkoutUser(workoutUser).subscribe(new ReplaceWorkoutDismissAction(this));
                // Unlike Close, this branch does not call dismiss() itself.
                disposables.add(disposable);
                break;
            case R.id.img_cam:
                Intent intent = new Intent(getContext(), VideoWorkoutActivity.class);
                // The extra carries workoutUser as last saved. Counter changes not yet saved are
                // not included.
                intent.putExtra("EXTRA_DATA", workoutUser);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_workout;
    }

    @Override
    public void initViews() {
        // The counter starts from the entry's current value, not the exercise default, so editing
        // resumes where the entry stands.
        if (workoutUser.getData().getType() == 0) {
            valueViewModel.primaryCount.setValue(workoutUser.getTime());
        } else {
            valueViewModel.secondaryCount.setValue(workoutUser.getCount());
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void loadData() {
        btnIncrease.setOnTouchListener(new ReplaceWorkoutIncreaseTouchListener(this));
        btnIncrease.setOnLongClickListener(new ReplaceWorkoutIncreaseLongClickListener(this));
        btnReduce.setOnTouchListener(new ReplaceWorkoutReduceTouchListener(this));
        btnReduce.setOnLongClickListener(new ReplaceWorkoutReduceLongClickListener(this));
    }

    @Override
    public void setupObservers() {
        // Only the counter that matches the type is observed. Timed values go through
        // AppSettings.formatTime, and counts are shown as plain numbers.
        if (workoutUser.getData().getType() == 0) {
            valueViewModel.primaryCount.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer value) {
                    tvTime.setText(AppSettings.formatTime(value));
                }
            });
        } else {
            valueViewModel.secondaryCount.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer value) {
                    tvTime.setText(String.valueOf(value));
                }
            });
        }
    }

    @Override
    public void setupListeners() {
        tvTitle.setText(workoutUser.getData().getTitleDisplay());
        tvDescription.setText(workoutUser.getData().getDescriptionDisplay());
        AppSettings.loadImage(getContext(), AppSettings.resolveAnim(workoutUser.getData().getAnim()), ivThumb);
        btnSave.setText(getResources().getString(R.string.replace));
        // The each-side label shows only for counted exercises (type 1) that are marked two-sided.
        if (workoutUser.getData().getType() == 1 && workoutUser.getData().isTwoSides()) {
            tvEachSide.setVisibility(View.VISIBLE);
        } else {
            tvEachSide.setVisibility(View.GONE);
        }
    }

    /**
     * The counter is clamped and then incremented, so timed values top out at 3599 and counts at
     * 200. For example, 3598 becomes 3599, and 3599 is first clamped to 3598 and so stays at 3599.
     */
    public final void increaseValue() {
        int value;
        if (workoutUser.getData().getType() == 0) {
            value = valueViewModel.primaryCount.getValue();
            if (value >= 3598) {
                value = 3598;
            }
            valueViewModel.primaryCount.setValue(value + 1);
        } else {
            value = valueViewModel.secondaryCount.getValue();
            if (value >= 199) {
                value = 199;
            }
            valueViewModel.secondaryCount.setValue(value + 1);
        }
    }

    /**
     * This mirrors increaseValue with a floor of 1: a value of 2 becomes 1, and 1 is lifted to 2
     * and then lowered back to 1.
     */
    public final void decreaseValue() {
        int value;
        if (workoutUser.getData().getType() == 0) {
            value = valueViewModel.primaryCount.getValue().intValue();
            if (value <= 2) {
                value = 2;
            }
            valueViewModel.primaryCount.setValue(value - 1);
            return;
        }
        value = valueViewModel.secondaryCount.getValue();
        if (value <= 2) {
            value = 2;
        }
        valueViewModel.secondaryCount.setValue(value - 1);
    }

    // Repeats the increase or reduce step every 50 ms while the matching flag is set
    public class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            // Each run posts a fresh instance, so the chain ends at the first tick where both
            // flags are false.
            if (increasing) {
                increaseValue();
                repeatHandler.postDelayed(new RepeatRunnable(), 50);
            } else if (reducing) {
                decreaseValue();
                repeatHandler.postDelayed(new RepeatRunnable(), 50);
            }
        }
    }
}
