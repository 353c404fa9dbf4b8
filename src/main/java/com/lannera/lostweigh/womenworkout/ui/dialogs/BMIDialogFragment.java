/*
 * Edits the stored weight and height, which the user can view either in kg and cm or in lb and
 * decimal feet. The fields always hold values in the current unit. Changing either switch reads
 * both fields back to kg and cm, changes the shared unit, moves both switches and rewrites the
 * fields. Every click that reaches onClickView ends by dismissing the dialog.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.customviews.HeightUnitSwitchView;
import com.lannera.lostweigh.womenworkout.ui.customviews.WeightUnitSwitchView;

import app.base.BaseDialogFragment;
import app.callback.Callback;
import app.callback.PositionListener;

import java.util.Locale;

/**
 * Weight (kg or lb) and height (cm or ft). Save stores them in kg and cm and tells the listener
 * (onEvent(3, null)).
 */
public class BMIDialogFragment extends BaseDialogFragment implements PositionListener {
    @BindView(R.id.edt_height)
    public EditText edtHeight;

    @BindView(R.id.edt_weight)
    public EditText edtWeight;

    @BindView(R.id.sw_weight)
    public WeightUnitSwitchView weightUnitSwitchView;

    @BindView(R.id.sw_height)
    public HeightUnitSwitchView heightUnitSwitchView;

    public Callback listener;

    /**
     * 0 kg and cm, 1 lb and ft.
     */
    public int unit;

    public BMIDialogFragment(Callback listener) {
        this.listener = listener;
        this.showTitle = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bmi;
    }

    @Override
    public void initViews() {
        // The unit starts from the stored unit type; switching here never writes it back to
        // AppPreferences.
        unit = AppPreferences.getInstance().getUnitType();
        showValues(AppPreferences.getInstance().getWeight(), AppPreferences.getInstance().getHeight());
    }

    @Override
    public void setupListeners() {
        weightUnitSwitchView.setListener(this);
        heightUnitSwitchView.setListener(this);
    }

    /**
     * Both switches set the one unit type, so they are kept in step and the fields converted.
     */
    @Override
    public void onPositionSelected(int position) {
        // Without this return, choosing the current unit again would still reformat the fields,
        // e.g. a typed 70 would become 70.00.
        if (position == unit) {
            return;
        }
        // Both values are read in the old unit before unit changes; reading them afterwards would
        // apply the wrong factor.
        float weight = weightInKg();
        float height = heightInCm();
        unit = position;
        weightUnitSwitchView.setTypeUnit(position);
        heightUnitSwitchView.setTypeUnit(position);
        showValues(weight, height);
    }

    public void showValues(float weight, float height) {
        // Weight uses 2.20462 lb per kg with two decimals: 70 kg shows as "154.32" in lb mode.
        edtWeight.setText(String.format(Locale.US, "%.2f", unit == 1 ? weight * 2.20462F : weight));
        // Height in unit 1 is shown as decimal feet, not feet and inches: 170 cm shows as "5.58",
        // and in cm mode as "170.0".
        edtHeight.setText(unit == 1 ? String.format(Locale.US, "%.2f", height / 30.48F)
                : String.format(Locale.US, "%.1f", height));
    }

    /**
     * The field's number, 0 when it is empty or a lone ".".
     */
    public float valueOf(EditText edt) {
        String text = edt.getText().toString();
        // Removing the dots before the length test makes both empty text and "." count as empty;
        // any other text that Float.parseFloat rejects, such as "1.2.3", throws
        // NumberFormatException.
        return text.replace(".", "").length() > 0 ? Float.parseFloat(text) : 0F;
    }

    public float weightInKg() {
        float value = valueOf(edtWeight);
        // Dividing undoes the display factor, so 154.32 lb gives about 69.998 kg.
        return unit == 1 ? value / 2.20462F : value;
    }

    public float heightInCm() {
        float value = valueOf(edtHeight);
        return unit == 1 ? value * 30.48F : value;
    }

    public void onClickView(View view) {
        if (view.getId() == R.id.btn_save) {
            AppPreferences.getInstance().setWeight(weightInKg());
            AppPreferences.getInstance().setHeight(heightInCm());
            // The values are saved before onEvent, so the listener reads the new values from
            // AppPreferences.
            listener.onEvent(3, null);
        }
        // Any click routed here closes the dialog, whether or not it saved.
        dismiss();
    }
}
