/*
 * Lets the user pick from 1 to 7 days on a number picker. Only when OK closes the dialog is the
 * count reported to the hosting activity, as event 2.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;

import app.base.BaseDialogFragment;
import app.callback.Callback;
import app.dialog.listeners.WeeklyPickerListener;

public class WeeklyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.pk_number)
    public NumberPicker np;

    @BindView(R.id.txt_day)
    public TextView tvDays;
    /**
     * Labels for picker positions 0 to 6; the picker's range is derived from this array's length.
     */
    public String[] dayNames = {"1", "2", "3", "4", "5", "6", "7"};
    public int days = 3;
    public boolean confirmed = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weekly_dialog;
    }

    public WeeklyDialogFragment(int days) {
        this.days = days;
    }

    @Override
    public void setupListeners() {
        // The label is picked once from the starting count; for example, 1 gives the singular.
        if (this.days > 1) {
            this.tvDays.setText(getResources().getString(R.string.days));
        } else {
            this.tvDays.setText(getResources().getString(R.string.day));
        }
        this.np.setMinValue(0);
        this.np.setMaxValue(this.dayNames.length - 1);
        this.np.setDisplayedValues(this.dayNames);
        this.np.setWrapSelectorWheel(false);
        // Picker positions are zero-based, so position n stands for n + 1 days.
        this.np.setValue(this.days - 1);
        this.np.setOnValueChangedListener(new WeeklyPickerListener(this));
    }

    @OnClick
    public void onClickView(View view) {
        int id = view.getId();
        if (id != R.id.btn_cancel) {
            if (id != R.id.btn_ok) {
                return;
            }
            // Cancel skips this and dismisses with confirmed still false; ids other than OK and
            // cancel do nothing.
            this.confirmed = true;
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // Back, an outside tap and cancel all leave confirmed false, so no event is sent. The
        // activity receives days as it stands at dismissal.
        if ((activity instanceof Callback) && this.confirmed) {
            ((Callback) activity).onEvent(2, Integer.valueOf(this.days));
        }
    }
}
