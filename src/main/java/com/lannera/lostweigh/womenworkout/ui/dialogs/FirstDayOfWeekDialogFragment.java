/*
 * Lets the user pick the first day of the week from three choices in a number picker and reports
 * the pick to the host activity. setupListeners fills the picker with the Sunday, Monday and
 * Saturday names and selects the entry that matches firstDay. OK sets hasConfirmed and then calls
 * dismiss(). onDismiss sends event 1 with the current firstDay only in that case, so Cancel or any
 * other dismissal sends nothing.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;

import app.base.BaseDialogFragment;
import app.callback.Callback;
import app.dialog.listeners.FirstDayOfWeekPickerListener;

import java.util.Calendar;

public class FirstDayOfWeekDialogFragment extends BaseDialogFragment {

    @BindView(R.id.pk_number)
    public NumberPicker dayPicker;
    public String[] dayNames = new String[3];
    /**
     * Holds a Calendar day constant. The default 1 equals Calendar.SUNDAY.
     */
    public int firstDay = 1;
    public boolean hasConfirmed = false;

    public FirstDayOfWeekDialogFragment(int firstDay) {
        this.firstDay = firstDay;
    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // This must be set before dismiss(), because onDismiss reads the flag during
                // dismissal.
                hasConfirmed = true;
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        FragmentActivity activity = getActivity();
        // The event goes out only when the host activity implements Callback. Any other host gets
        // nothing, even after OK.
        if (activity instanceof Callback && hasConfirmed) {
            ((Callback) activity).onEvent(1, firstDay);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_day_of_week_dialog;
    }

    @Override
    public void setupListeners() {
        dayNames[0] = getResources().getString(R.string.sunday);
        dayNames[1] = getResources().getString(R.string.monday);
        dayNames[2] = getResources().getString(R.string.saturday);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(dayNames.length - 1);
        dayPicker.setDisplayedValues(dayNames);
        // Without wrapping, scrolling stops at Sunday and Saturday instead of cycling.
        dayPicker.setWrapSelectorWheel(false);
        // Stored first day 1 shows Sunday, 2 shows Monday, anything else shows Saturday
        int index = 0;
        switch (firstDay) {
            case Calendar.SUNDAY:
                break;
            case Calendar.MONDAY:
                index = 1;
                break;
            default:
                index = 2;
                break;
        }
        dayPicker.setValue(index);
        dayPicker.setOnValueChangedListener(new FirstDayOfWeekPickerListener(this));
    }
}
