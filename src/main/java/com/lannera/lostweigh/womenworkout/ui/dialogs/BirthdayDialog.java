/*
 * Shows a date picker set to the stored birthday and, on save, writes the picked date to
 * preferences under "birthday" in the form AppSettings.toDays returns. Each change on the picker
 * reaches onDateChanged, which keeps the pending value in selectedBirthday. The save button stores
 * that value and sets birthdaySaved, and onDismiss notifies the callback only when that flag is
 * set.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;

import app.util.AppSettings;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.base.BaseDialogFragment;
import app.callback.Callback;

import java.util.Calendar;

public class BirthdayDialog extends BaseDialogFragment implements DatePicker.OnDateChangedListener {
    @BindView(R.id.date_picker)
    public DatePicker datePicker;
    /**
     * Stays -1 until onDateChanged runs, so saving without a picked date writes nothing and leaves
     * birthdaySaved false.
     */
    public long selectedBirthday = -1;
    public boolean birthdaySaved = false;
    public Callback listener;

    public BirthdayDialog(Callback listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_birthday;
    }

    @Override
    public void setupListeners() {
        long birthday = AppPreferences.getInstance().getBirthday();
        Calendar cal = (Calendar) Calendar.getInstance()
                .clone();
        // The stored birthday is a day count, converted here to milliseconds
        cal.setTimeInMillis(birthday * 24 * 60 * 60 * 1000);
        // A stored value of 2, for instance, becomes 172,800,000 ms, and its year, month and day
        // are then read back in the default time zone to set the picker.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), this);
    }

    @OnClick
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_save:
                if (selectedBirthday != -1) {
                    AppPreferences.getInstance().prefs.edit().putLong("birthday",
                            selectedBirthday).apply();
                    birthdaySaved = true;
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starting from the current instant keeps today's time of day, because only year, month
        // and day are replaced before the conversion.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        selectedBirthday = AppSettings.toDays(cal);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (birthdaySaved && listener != null) {
            // The callback is given -1 and null, so the new birthday is not passed along and has
            // to be read back from preferences.
            listener.onEvent(-1, null);
        }
    }
}
