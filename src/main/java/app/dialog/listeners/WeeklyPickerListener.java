/*
 * Updates the weekly dialog as its picker moves: the label switches between the singular and
 * plural day strings, and days is set to one more than the picker index.
 */
package app.dialog.listeners;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.dialogs.WeeklyDialogFragment;

public final class WeeklyPickerListener implements NumberPicker.OnValueChangeListener {
    public final WeeklyDialogFragment dialog;

    public WeeklyPickerListener(WeeklyDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        TextView daysLabel = dialog.tvDays;
        String label;
        if (newVal > 0) {
            label = dialog.getResources().getString(R.string.days);
        } else {
            label = dialog.getResources().getString(R.string.day);
        }

        daysLabel.setText(label);
        // The index is zero-based, so index 0 means 1 day with the singular label, and index 2
        // gives 3 days.
        dialog.days = newVal + 1;
    }
}
