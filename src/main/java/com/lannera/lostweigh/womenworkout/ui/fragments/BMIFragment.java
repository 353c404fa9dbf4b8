/*
 * Computes BMI from the stored weight in kg and height in cm, and shows the value, its status
 * range, the height in cm or feet and a thumb placed along the BMI scale. showBmi reads everything
 * from AppPreferences. It runs once in initViews, again on every preference change through the
 * listener registered there, and on onEvent callbacks. The listener is attached to the shared
 * preferences object and is removed in onDestroyView, so it does not outlive the views it writes
 * to.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import app.base.BaseFragment;
import app.callback.Callback;
import app.ui.fragments.callbacks.BmiDialogClickListener;

import java.util.Locale;

/**
 * BMI from the stored weight (kg) and height (cm), its status, the thumb's place on the scale and
 * the height in the chosen unit. Shown again whenever one of them changes.
 */
public class BMIFragment extends BaseFragment implements Callback, SharedPreferences.OnSharedPreferenceChangeListener {
    @BindView(R.id.btn_thumb)
    public View btnThumb;

    @BindView(R.id.txt_thumb)
    public TextView txtThumb;

    @BindView(R.id.txt_status)
    public TextView txtStatus;

    @BindView(R.id.img_thumb)
    public View image;

    @BindView(R.id.txt_height_value)
    public AppCompatTextView tvHeightValue;

    @BindView(R.id.txt_bmi_value)
    public TextView tvBmiValue;

    @BindView(R.id.btn_edit)
    public AppCompatButton btnEdit;

    @BindView(R.id.btn_edit_height)
    public AppCompatButton btnEditHeight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bmi;
    }

    @Override
    public void initViews() {
        btnEdit.setOnClickListener(new BmiDialogClickListener(this));
        btnEditHeight.setOnClickListener(new BmiDialogClickListener(this));
        // Registering only after the views are bound means any redraw triggered by a preference
        // change finds its views ready.
        AppPreferences.getInstance().prefs.registerOnSharedPreferenceChangeListener(this);
        showBmi();
    }

    public void showBmi() {
        AppPreferences preferences = AppPreferences.getInstance();
        // Height is stored in cm, so dividing by 100 gives metres: 165 cm and 60 kg give 60 /
        // (1.65 * 1.65), about 22.0.
        float height = preferences.getHeight() / 100f;
        // A height of 0 or less gives BMI 0 instead of dividing by zero, which shows "0.0" and the
        // no-data status.
        float bmi = height > 0 ? preferences.getWeight() / (height * height) : 0f;
        String value = String.format(Locale.US, "%.1f", bmi);
        tvBmiValue.setText(value);
        txtThumb.setText(value);
        // The ranges are up to 0 no data, below 18.5 underweight, below 25 healthy, below 30
        // overweight and obese above that; 22.0 falls in healthy.
        txtStatus.setText(bmi <= 0 ? R.string.bmi_no_data : bmi < 18.5f ? R.string.bmi_underweight
                : bmi < 25f ? R.string.bmi_healthy : bmi < 30f ? R.string.bmi_overweight : R.string.bmi_obese);
        // Unit type 0 shows cm with one decimal; any other value shows decimal feet, e.g. 165 cm
        // as 5.41.
        tvHeightValue.setText(preferences.getUnitType() == 0
                ? String.format(Locale.US, "%.1f %s", preferences.getHeight(), getString(R.string.unit_cm))
                : String.format(Locale.US, "%.2f %s", preferences.getHeight() / 30.48f, getString(R.string.unit_ft)));
        // the scale runs from BMI 15 at its left end to 40 at its right end
        float place = Math.max(0f, Math.min(1f, (bmi - 15f) / 25f));
        View thumb = btnThumb;
        View scale = image;
        // Posting waits until the scale is laid out so its width is known; BMI 22 gives (22 - 15)
        // / 25 = 0.28, which moves the thumb 28% of the scale width minus the thumb width, while
        // BMI 0 clamps to 0 and BMI 45 to 1.
        scale.post(() -> thumb.setTranslationX(place * (scale.getWidth() - thumb.getWidth())));
    }

    /**
     * From BMIDialogFragment after a save.
     */
    @Override
    public void onEvent(int code, Object data) {
        // The code and data are ignored; any event simply redraws from preferences.
        showBmi();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change redraws, including keys that have nothing to do with BMI.
        showBmi();
    }

    @Override
    public void onDestroyView() {
        AppPreferences.getInstance().prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }
}
