/*
 * Lets the user choose how many training days the week has and which day starts it, shows both
 * choices on two labels, and saves them before moving on to the reminder screen. onCreate loads
 * the stored values from AppPreferences into the two int fields and draws the labels. The weekly
 * and first-day buttons open dialogs seeded with the current values, and onEvent writes a reported
 * value back into the matching field and redraws. Save writes both fields to shared preferences,
 * starts GuideReminderActivity and finishes this screen.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.base.BaseActivity;
import app.callback.Callback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.fragment.app.DialogFragment;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.dialogs.FirstDayOfWeekDialogFragment;
import com.lannera.lostweigh.womenworkout.ui.dialogs.WeeklyDialogFragment;

import java.util.Calendar;
import java.util.Map;

public class GuideGoalActivity extends BaseActivity implements Callback {
    @BindView(R.id.txt_number_days_of_week)
    public TextView tvNumDaysOfWeek;

    @BindView(R.id.txt_first_day_of_week)
    public TextView tvFirstDayOfWeek;

    public int firstDayOfWeek;

    public int numDaysOfWeek;

    /**
     * Left empty, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window flags are added before setContentView, so the layout is drawn under a
        // translucent status bar.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_guide_goal);
        // The binding is kept in the inherited unbinder field so the views can be released later.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // The stored values seed the fields, so the labels and both dialogs start from what was
        // saved before.
        firstDayOfWeek = AppPreferences.getInstance().getFirstDayOfWeek();
        numDaysOfWeek = AppPreferences.getInstance().getNumberDaysOfWeekly();
        updateLabels();
    }

    // Action 1 carries the first day of the week, action 2 the number of training days.
    @Override
    public void onEvent(int actionId, Object data) {
        if (actionId == 1) {
            // The cast requires an Integer: any other type throws ClassCastException, and null
            // throws NullPointerException when it is unboxed. Any other actionId changes neither
            // field, but the labels are still redrawn.
            firstDayOfWeek = (Integer) data;
        } else if (actionId == 2) {
            numDaysOfWeek = (Integer) data;
        }
        updateLabels();
    }

    /**
     * Rebuilds both labels from the two fields alone, so it can be called after any change to
     * them.
     */
    public final void updateLabels() {
        String day = getResources().getString(R.string.day);
        String days = getResources().getString(R.string.days);
        // Only counts above one take the plural: 3 gives "3 " plus the days string, while 1 and
        // also 0 take the singular day string.
        String numDays = numDaysOfWeek + " " + (numDaysOfWeek > 1 ? days : day);
        String startDay = "";
        // Only Sunday, Monday and Saturday have a label. Any other value leaves startDay empty and
        // blanks the label.
        switch (firstDayOfWeek) {
            case Calendar.SUNDAY:
                startDay = getResources().getString(R.string.sunday);
                break;
            case Calendar.MONDAY:
                startDay = getResources().getString(R.string.monday);
                break;
            case Calendar.SATURDAY:
                startDay = getResources().getString(R.string.saturday);
                break;
        }
        tvNumDaysOfWeek.setText(numDays);
        tvFirstDayOfWeek.setText(startDay);
    }

    @OnClick({R.id.btn_weekly, R.id.btn_first_day, R.id.btn_save})
    public void onClickView(View view) {
        DialogFragment dialog;
        // Each button is told apart by its view id, because one handler serves all three buttons.
        switch (view.getId()) {
            case R.id.btn_weekly:
                dialog = new WeeklyDialogFragment(numDaysOfWeek);
                dialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.btn_first_day:
                dialog = new FirstDayOfWeekDialogFragment(firstDayOfWeek);
                dialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.btn_save:
                // Each key is written in its own editor transaction and applied asynchronously.
                AppPreferences.getInstance().sharedPreferences.edit().putInt("first_day_of_week", firstDayOfWeek).apply();
                AppPreferences.getInstance().sharedPreferences.edit().putInt("number_days_of_weekly", numDaysOfWeek).apply();
                startActivity(new Intent(this, GuideReminderActivity.class));
                // Finishing keeps the goal screen off the back stack, and
                // overridePendingTransition(0, 0) turns off the switch animation.
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }
}
