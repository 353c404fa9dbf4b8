/*
 * Turns the picker's index into a day number on the dialog's firstDay field whenever the picker
 * moves: index 0 stores 1, index 1 stores 2 and index 2 stores 7.
 */
package app.dialog.listeners;

import android.widget.NumberPicker;

import com.lannera.lostweigh.womenworkout.ui.dialogs.FirstDayOfWeekDialogFragment;

public final class FirstDayOfWeekPickerListener implements NumberPicker.OnValueChangeListener {
    public final FirstDayOfWeekDialogFragment dialog;

    public FirstDayOfWeekPickerListener(FirstDayOfWeekDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // Any index other than 0, 1 or 2 leaves firstDay unchanged.
        if (newValue != 0) {
            if (newValue == 1) {
                dialog.firstDay = 2;
            } else if (newValue != 2) {
            } else {
                dialog.firstDay = 7;
            }
        } else {
            dialog.firstDay = 1;
        }
    }
}
