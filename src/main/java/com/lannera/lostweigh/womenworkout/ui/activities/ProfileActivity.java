/*
 * Shows the stored profile values and rewrites all of them from AppPreferences whenever a change
 * is reported. onCreate fills the views once before attaching any listener, so the first
 * setChecked does not reach the change listeners. The birthday and BMI rows hand this activity to
 * their click listeners, and onEvent re-reads everything rather than applying the reported data.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import app.base.BaseActivity;
import app.callback.Callback;
import app.run.events.BirthdayClickListener;
import app.run.events.BmiClickListener;
import app.run.events.ProfileCheckedListener;
import app.run.events.ProfileUncheckedListener;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The profile opened from Settings: the two-way option, the birthday and the height and weight,
 * each shown as stored; the dialogs report back through onEvent.
 */
public class ProfileActivity extends BaseActivity implements Callback {
    public RadioButton rbFemale;
    public RadioButton rbMale;
    public TextView tvBirthday;
    public TextView tvHeightWeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        rbFemale = findViewById(R.id.rb_female);
        rbMale = findViewById(R.id.rb_male);
        tvBirthday = findViewById(R.id.txt_birthday_value);
        tvHeightWeight = findViewById(R.id.txt_height_weight_value);
        updateViews();
        rbFemale.setOnCheckedChangeListener(new ProfileCheckedListener(this));
        rbMale.setOnCheckedChangeListener(new ProfileUncheckedListener(this));
        findViewById(R.id.row_birthday).setOnClickListener(new BirthdayClickListener(this));
        findViewById(R.id.row_bmi).setOnClickListener(new BmiClickListener(this));
    }

    public void updateViews() {
        AppPreferences prefs = AppPreferences.getInstance();
        (prefs.getSelectedOption() == 1 ? rbFemale : rbMale).setChecked(true);
        // The birthday is a count of days, so it is shown as a UTC date.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // A day count times 86,400,000 ms lands on midnight UTC, so formatting in a zone west of
        // UTC would show the previous day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Multiplying by 24*60*60*1000 turns days since the epoch into milliseconds, e.g. 2 days
        // becomes 172,800,000 ms.
        tvBirthday.setText(format.format(new Date(prefs.getBirthday() * 24 * 60 * 60 * 1000)));
        // Height is rounded to whole centimetres and weight to one decimal, with Locale.US so the
        // separator is always a dot; 165.4 and 58.26 show as "165 cm" and "58.3 kg".
        tvHeightWeight.setText(getString(R.string.profile_height_weight,
                String.format(Locale.US, "%.0f cm", prefs.getHeight()),
                String.format(Locale.US, "%.1f kg", prefs.getWeight())));
    }

    @Override
    public void onEvent(int code, Object data) {
        // Every event code is handled the same way: the whole screen is reloaded from preferences
        // and the data is ignored.
        updateViews();
    }
}
