/*
 * Lets the user choose the number of workout days per week and the first day of the week. Both
 * values are read from AppPreferences in onCreate. Dialog fragments change them in memory and
 * report back through onEvent, with type 1 for the first day and type 2 for days per week.
 * updateLabels then shows them, and they are written to preferences only when save is pressed, so
 * leaving another way drops the edits.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.dialogs.FirstDayOfWeekDialogFragment;
import com.lannera.lostweigh.womenworkout.ui.dialogs.WeeklyDialogFragment;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.base.BaseActivity;
import app.callback.Callback;

import java.util.Calendar;

public class SettingGoalActivity extends BaseActivity implements Callback {
    @BindView(R.id.txt_number_days_of_week)
    public TextView tvNumberDaysOfWeek;
    @BindView(R.id.txt_first_day_of_week)
    public TextView tvFirstDayOfWeek;
    /**
     * Holds a Calendar day constant; only SUNDAY, SATURDAY and MONDAY produce a label in
     * updateLabels.
     */
    public int firstDay;
    public int daysPerWeek;

    @OnClick({R.id.btn_weekly, R.id.btn_first_day, R.id.btn_save})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_weekly:
                // Each dialog is built with the current in-memory value and reports its choice
                // back through onEvent.
                WeeklyDialogFragment weeklyDialogFragment = new WeeklyDialogFragment(daysPerWeek);
                weeklyDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.btn_first_day:
                FirstDayOfWeekDialogFragment firstDayOfWeekDialogFragment = new FirstDayOfWeekDialogFragment(firstDay);
                firstDayOfWeekDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.btn_save:
                // Two separate edits, each applied asynchronously under its own key.
                AppPreferences.getInstance().preferences.edit().putInt("first_day_of_week", firstDay).apply();
                AppPreferences.getInstance().preferences.edit().putInt("number_days_of_weekly", daysPerWeek).apply();
                // As the last case, save falls out of the switch and then leaves the screen
                // through onBackPressed.
                onBackPressed();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_goal);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        firstDay = AppPreferences.getInstance().getFirstDayOfWeek();
        daysPerWeek = AppPreferences.getInstance().getNumberDaysOfWeekly();
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        updateLabels();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onEvent(int type, Object value) {
        // The value must be an Integer or the cast throws. Unknown types change nothing, but the
        // labels are still redrawn.
        if (type == 1) {
            firstDay = (int) value;
        }
        else if (type == 2) {
            daysPerWeek = (int) value;
        }
        updateLabels();
    }

    @SuppressLint("SetTextI18n")
    public final void updateLabels() {
        String firstDayResult = "";
        String dayOfWeekString = getResources().getString(R.string.day);
        String daysOfWeekString = getResources().getString(R.string.days);
        // The plural string is used only above 1: 3 gives "3 " plus the days string, while 1 or 0
        // use the day string.
        String daysPerWeekResult = String.valueOf(daysPerWeek) + " " + (daysPerWeek > 1 ? daysOfWeekString : dayOfWeekString);
        // Any other firstDay value leaves the first-day label empty.
        switch (firstDay) {
            case Calendar.SUNDAY:
                firstDayResult = getResources().getString(R.string.sunday);
                break;
            case Calendar.SATURDAY:
                firstDayResult = getResources().getString(R.string.saturday);
                break;
            case Calendar.MONDAY:
                firstDayResult = getResources().getString(R.string.monday);
                break;
        }
        tvNumberDaysOfWeek.setText(daysPerWeekResult);
        tvFirstDayOfWeek.setText(firstDayResult);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
