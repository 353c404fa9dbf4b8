/*
 * Lets the user adjust one exercise's duration or repetition count and save it. The exercise type
 * decides which value is edited: type 0 edits a time held in the view model's primaryCount and
 * shown through AppSettings.formatTime, and any other type edits a count in secondaryCount shown
 * as a plain number. The plus and minus buttons change the value by one through increaseCount and
 * decreaseCount, either once per click or repeatedly through RepeatRunnable while the increasing
 * or reducing flag is set. Save copies the value into the workout, stores it through the
 * repository and then dismisses.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.activities.VideoWorkoutActivity;

import io.reactivex.disposables.Disposable;

import app.util.AppSettings;
import app.data.repository.WorkoutUserRepository;
import app.base.BaseDialogFragment;
import app.dialog.listeners.EditWorkoutIncreaseLongClickListener;
import app.dialog.listeners.EditWorkoutIncreaseTouchListener;
import app.dialog.listeners.EditWorkoutReduceLongClickListener;
import app.dialog.listeners.EditWorkoutReduceTouchListener;
import app.viewmodel.stats.CountViewModel;

public class EditWorkoutDialog extends BaseDialogFragment {
    @BindView(R.id.txt_title)
    public TextView tvTitle;
    @BindView(R.id.txt_description)
    public TextView tvDescription;
    @BindView(R.id.img_thumb)
    public ImageView ivThumb;
    @BindView(R.id.txt_each_side)
    public TextView tvEachSide;
    @BindView(R.id.btn_increase)
    public ImageView ivIncrease;
    @BindView(R.id.btn_reduce)
    public ImageView ivReduce;
    @BindView(R.id.txt_time)
    public TextView tvTime;

    public WorkoutUser workout;
    public boolean increasing = false;
    public boolean reducing = false;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * dialog; RepeatRunnable uses it for its 50 ms steps.
     */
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
        // Seeds the view model with the workout's current time or count, so the observers and the
        // step methods start from the saved value.
        if (workout.getData()
                .getType() == 0) {
            viewModel.primaryCount.setValue(workout.getTime());
        }
        else {
            viewModel.secondaryCount.setValue(workout.getCount());
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void loadData() {
        // These listeners are added on top of the click listeners that the binding puts on the
        // same two buttons, and each one is handed this dialog.
        ivIncrease.setOnTouchListener(new EditWorkoutIncreaseTouchListener(this));
        ivIncrease.setOnLongClickListener(new EditWorkoutIncreaseLongClickListener(this));
        ivReduce.setOnTouchListener(new EditWorkoutReduceTouchListener(this));
        ivReduce.setOnLongClickListener(new EditWorkoutReduceLongClickListener(this));
    }

    @Override
    public void setupObservers() {
        if (workout.getData()
                .getType() == 0) {
            LiveData<Integer> count = viewModel.primaryCount;
            count.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer t) {
                    tvTime.setText(AppSettings.formatTime(t));
                }
            });
        }
        else {
            LiveData<Integer> count = viewModel.secondaryCount;
            count.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer t) {
                    tvTime.setText(String.valueOf(t));
                }
            });
        }
    }

    @OnClick
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;

            case R.id.btn_reset:
                // Reset restores the exercise's default time or count in the view model only; the
                // workout itself stays unchanged until save.
                if (workout.getData()
                        .getType() == 0) {
                    viewModel.primaryCount.setValue(workout.getData()
                            .getTimeDefault());
                }
                else {
                    viewModel.secondaryCount.setValue(workout.getData()
                            .getCountDefault());
                }
                break;

            case R.id.btn_save:
                if (workout.getData()
                        .getType() == 0) {
                    workout.setTime(viewModel.primaryCount.getValue());
                }
                else {
                    workout.setCount(viewModel.secondaryCount.getValue());
                }
                // dismiss runs once the save completes, and the subscription is added to the
                // inherited disposables collection instead of being dropped.
                Disposable disposable = WorkoutUserRepository.getInstance()
                        .saveWorkoutUser(workout)
                        .subscribe(this::dismiss);
                disposables.add(disposable);
                break;

            case R.id.img_cam: {
                // Opening the video does not save pending changes, because the edited value still
                // lives only in the view model.
                Intent intent = new Intent(getContext(), VideoWorkoutActivity.class);
                intent.putExtra("EXTRA_DATA", workout);
                startActivity(intent);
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
        AppSettings.loadImage(getContext(), AppSettings.getAnimPath(workout.getData()
                .getAnim()), ivThumb);
        // The each-side label appears only for type 1 exercises flagged as two-sided, and it is
        // hidden in every other case.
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
        FragmentActivity parent = getActivity();
        // Forwarding lets a host activity that implements OnDismissListener react whenever this
        // dialog closes, whatever closed it.
        if (parent instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parent).onDismiss(getDialog());
        }
    }

    /**
     * Caps the value before adding one, so time tops out at 3599 and count at 200: a time of 3598
     * or more becomes 3598 and then 3599, and a count of 250 becomes 199 and then 200.
     */
    public final void increaseCount() {
        if (workout.getData()
                .getType() == 0) {
            int time = viewModel.primaryCount.getValue();
            if (time >= 3598) {
                time = 3598;
            }
            viewModel.primaryCount.setValue(time + 1);
        }
        else {
            int count = viewModel.secondaryCount.getValue();
            if (count >= 199) {
                count = 199;
            }
            viewModel.secondaryCount.setValue(count + 1);
        }
    }

    /**
     * Floors the value before subtracting one, so neither value goes below 1: 2 becomes 1, and 1
     * or 0 is raised to 2 and then lowered to 1.
     */
    public final void decreaseCount() {
        if (workout.getData()
                .getType() == 0) {
            int time = viewModel.primaryCount.getValue();
            if (time <= 2) {
                time = 2;
            }
            viewModel.primaryCount.setValue(time - 1);
        }
        else {
            int count = viewModel.secondaryCount.getValue();
            if (count <= 2) {
                count = 2;
            }
            viewModel.secondaryCount.setValue(count - 1);
        }
    }

    // Steps the value every 50 ms for as long as the increasing or reducing flag is set
    public class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            // increasing is checked first, so if both flags are set only increases happen; once
            // both flags are false the run posts nothing and the repetition ends. Each run posts a
            // fresh instance, which gives about 20 steps per second while a flag stays set.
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
