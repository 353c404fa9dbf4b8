/*
 * Lets the user pick an hour and a minute, then creates a daily reminder at that time on save.
 * Saving sets the alarm, stores the reminder in the background, and then shows the interstitial.
 * GuideAdsListener then moves on.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.os.Bundle;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import app.base.BaseActivity;
import app.data.repository.ReminderRepository;
import app.run.events.GuideAdsListener;
import app.util.AppSettings;

import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * Reminder step of the guide: the time of a daily reminder, stored on save; the main screen
 * follows once the ad closes.
 */
public class GuideReminderActivity extends BaseActivity {
    @BindView(R.id.pk_hours)
    public NumberPicker npHours;

    @BindView(R.id.pk_mins)
    public NumberPicker npMins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_reminder);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        npHours.setMinValue(0);
        npHours.setMaxValue(23);
        // The pickers start at 8:00, because the minute picker begins at its minimum of 0.
        npHours.setValue(8);
        npMins.setMinValue(0);
        npMins.setMaxValue(59);
    }

    @OnClick(R.id.btn_save)
    public void onSave() {
        // Gets a new id from AppSettings.generateId. The seven true flags turn the reminder on for
        // every day of the week.
        Reminder reminder = new Reminder(AppSettings.generateId(), "", npHours.getValue(), npMins.getValue(),
                new boolean[]{true, true, true, true, true, true, true}, true, false, true, Calendar.getInstance().getTimeInMillis());
        // The alarm is set before the reminder is stored, so it is active even if the insert
        // fails.
        reminder.setAlarm(this);
        // insertReminder stores the reminder
        ReminderRepository.getInstance().insertReminder(reminder).subscribeOn(Schedulers.io()).subscribe();
        getAdManager().showPopupInappWithCacheFAN(new GuideAdsListener(this));
    }
}
