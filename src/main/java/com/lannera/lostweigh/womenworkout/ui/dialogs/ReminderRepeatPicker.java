/*
 * Dialog for choosing the weekdays a reminder repeats on, either for a new reminder at a given
 * hour and minute or for an existing one being edited. repeatDays holds seven flags, Sunday at
 * index 0 through Saturday at index 6. setupListeners copies the flags into the checkboxes, and
 * loadData registers this object as their change listener, so each tick updates the array. OK
 * either writes the array back into the edited reminder or builds a new reminder. In both cases it
 * sets the reminder's alarm, subscribes to the repository write and closes the dialog. Cancel only
 * closes it.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import app.base.BaseDialogFragment;
import app.data.repository.ReminderRepository;

import app.util.AppSettings;

import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class ReminderRepeatPicker extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.cb_fri)
    public CheckBox cvFri;
    @BindView(R.id.cb_mon)
    public CheckBox cvMon;
    @BindView(R.id.cb_sat)
    public CheckBox cvSat;
    @BindView(R.id.cb_sun)
    public CheckBox cvSun;
    @BindView(R.id.cb_thu)
    public CheckBox cvThu;
    @BindView(R.id.cb_tue)
    public CheckBox cvTue;
    @BindView(R.id.cb_wed)
    public CheckBox cvWed;
    /**
     * This chooses the OK branch: true means update the reminder passed in, false means insert a
     * new one.
     */
    public boolean isEditing = false;
    /**
     * hour and minute are read only when a new reminder is created. In editing mode they stay 0.
     */
    public int hour;
    public int minute;
    public boolean[] repeatDays;
    public Reminder reminder;

    public ReminderRepeatPicker(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        showTitle = false;
        // A new reminder starts with all seven days ticked.
        repeatDays = new boolean[]{true, true, true, true, true, true, true};
        isEditing = false;
    }

    public ReminderRepeatPicker(Reminder reminder) {
        this.reminder = reminder;
        showTitle = false;
        // In editing mode, OK writes repeatDays back into this reminder instead of creating a new
        // one.
        // A copy, so that CANCEL leaves the reminder's days as they are.
        this.repeatDays = reminder.getRepeats().clone();
        isEditing = true;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                io.reactivex.Completable completable;
                if (isEditing) {
                    // The edited reminder receives this dialog's array itself, so it holds exactly
                    // the boxes ticked when OK was pressed.
                    reminder.setRepeats(repeatDays);
                    // The alarm is set from the updated repeat days before the stored copy is
                    // written.
                    reminder.setAlarm(getContext());
                    completable = ReminderRepository.getInstance().updateReminder(reminder);
                } else {
                    // A new id comes from AppSettings.generateId, the label is empty, and the last
                    // argument is the current time in milliseconds.
                    Reminder reminderNew = new Reminder(AppSettings.generateId(), "", hour, minute, repeatDays, true, false, true, Calendar.getInstance().getTimeInMillis());
                    reminderNew.setAlarm(getContext());
                    // The insert subscribes and observes on the io scheduler, so the database work
                    // stays off the thread that handles the click.
                    completable = ReminderRepository
                            .getInstance()
                            .insertReminder(reminderNew)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io());
                }
                // Not kept in disposables, which dismiss() clears: the write goes on after the
                // dialog has closed.
                completable.subscribe();
                dismiss();
                break;
        }
    }

    @Override
    public void setupListeners() {
        // Checkbox order follows the array: Sunday 0 through Saturday 6. cvWed is the Wednesday
        // box.
        cvSun.setChecked(repeatDays[0]);
        cvMon.setChecked(repeatDays[1]);
        cvTue.setChecked(repeatDays[2]);
        cvWed.setChecked(repeatDays[3]);
        cvThu.setChecked(repeatDays[4]);
        cvFri.setChecked(repeatDays[5]);
        cvSat.setChecked(repeatDays[6]);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.cb_fri:
                repeatDays[5] = checked;
                break;
            case R.id.cb_mon:
                repeatDays[1] = checked;
                break;
            case R.id.cb_sat:
                repeatDays[6] = checked;
                break;
            case R.id.cb_sun:
                repeatDays[0] = checked;
                break;
            case R.id.cb_thu:
                repeatDays[4] = checked;
                break;
            case R.id.cb_tue:
                repeatDays[2] = checked;
                break;
            case R.id.cb_wed:
                repeatDays[3] = checked;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_repeat_reminder;
    }

    @Override
    public void loadData() {
        // All seven boxes share this one listener. onCheckedChanged tells them apart by view id.
        cvSun.setOnCheckedChangeListener(this);
        cvMon.setOnCheckedChangeListener(this);
        cvTue.setOnCheckedChangeListener(this);
        cvWed.setOnCheckedChangeListener(this);
        cvThu.setOnCheckedChangeListener(this);
        cvFri.setOnCheckedChangeListener(this);
        cvSat.setOnCheckedChangeListener(this);
    }
}
