/*
 * Reacts to unit changes by converting the view model's weight and recording the new unit on the
 * dialog; emitting the current unit again does nothing.
 */
package app.dialog.listeners;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

public final class WeightUnitObserver implements Observer {
    public final WeightDialogFragment dialog;

    public WeightUnitObserver(WeightDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object value) {
        Integer it = (Integer) value;
        if (dialog.unit != it) {
            dialog.unitChanged = true;
            // convert the shown weight between kilograms and pounds
            if (it == 0) {
                // Unit 0 divides by 2.20462, turning about 154.32 into 70.0, while unit 1
                // multiplies, turning 70 into about 154.32.
                dialog.viewModel.weight.setValue(dialog.viewModel.weight.getValue() / 2.20462F);
            } else if (it == 1) {
                dialog.viewModel.weight.setValue(dialog.viewModel.weight.getValue() * 2.20462F);
            }
            dialog.unit = it;
        }
    }
}
