/*
 * Robolectric tests of reminders, driven through ReminderActivity's add button, its time picker
 * and its repeat dialog. addReminder creates a reminder at 07:30 on every day. onlyAlarmAt asserts
 * that exactly one alarm is scheduled, for the next 07:30, as an immutable broadcast to
 * MyBroadcastReceiver, and reminderId reads the reminder's id from that alarm's intent. The tests
 * check the stored and listed reminder, and firing the alarm: the notification is posted, snooze
 * clears it and the alarm is set again. They also check that a cancelled repeat dialog changes no
 * days, and that switching a reminder off or deleting it removes the alarm.
 */
package com.lannera.lostweigh.womenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.ui.activities.ReminderActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;
import com.lannera.lostweigh.womenworkout.utils.MyBroadcastReceiver;

import app.data.repository.ReminderRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Calendar;
import java.util.List;

/** Issue 10: reminders, their alarms and notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChalremReminderTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() {
        Screens.freshApp();
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The only alarm set: at the next hh:mm, an immutable broadcast to MyBroadcastReceiver. */
    ShadowAlarmManager.ScheduledAlarm onlyAlarmAt(int hours, int mins) {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // Builds the expected trigger time: today at hh:mm with seconds and milliseconds zeroed.
        // Run at 09:00, today's 07:30 has passed, so tomorrow's 07:30 is expected; run at 06:00,
        // today's is expected.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hours);
        at.set(Calendar.MINUTE, mins);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // The <= means a time equal to now is also moved to the next day.
        if (at.getTimeInMillis() <= System.currentTimeMillis()) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The times must match to the millisecond, so the scheduler has to zero seconds and
        // milliseconds the same way.
        assertEquals(at.getTimeInMillis(), scheduled.get(0).triggerAtTime);
        ShadowPendingIntent operation = shadowOf(scheduled.get(0).operation);
        // Both conditions are required: a broadcast PendingIntent that was created immutable.
        assertTrue(operation.isBroadcast() && operation.isImmutable());
        assertEquals(MyBroadcastReceiver.class.getName(), operation.getSavedIntent().getComponent().getClassName());
        return scheduled.get(0);
    }

    static int reminderId(ShadowAlarmManager.ScheduledAlarm alarm) {
        // A missing extra reads as 0, the same default MyBroadcastReceiver uses.
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 0);
    }

    /** From the reminder screen (as Settings opens it): add, 07:30, every day. */
    ReminderActivity addReminder() throws Exception {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, new Intent(app, ReminderActivity.class)).setup().get();
        Screens.settle(2000);
        activity.findViewById(R.id.btn_add).performClick();
        // The add button shows a TimePickerDialog, picked up as the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(2000);
        // The repeat picker is the first fragment; pressing OK keeps its default of every day.
        activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.btn_ok).performClick();
        Screens.settle(2000);
        return activity;
    }

    @Test
    public void addedReminderIsListedStoredAndArmed() throws Exception {
        RecyclerView list = addReminder().findViewById(R.id.rv_list);
        assertEquals(1, list.getChildCount());
        assertEquals("07:30", ((TextView) list.getChildAt(0).findViewById(R.id.txt_time)).getText().toString());
        // The repeat text lists all seven days, starting from Sunday.
        assertEquals("Sun, Mon, Tue, Wed, Thu, Fri, Sat", ((TextView) list.getChildAt(0).findViewById(R.id.txt_repeat)).getText().toString());
        // The reminder is looked up by the id read from the alarm, which ties the alarm to the
        // stored row.
        Reminder stored = ReminderRepository.getInstance().getReminderDao().findById(reminderId(onlyAlarmAt(7, 30)));
        assertTrue(stored.isEnable());
        assertEquals("07:30", stored.getTimeFormat());
    }

    @Test
    public void alarmPostsNotificationSnoozeCancelsItAndNextAlarmIsSet() throws Exception {
        addReminder();
        // Firing the alarm delivers its broadcast to MyBroadcastReceiver.
        alarms().fireAlarm(onlyAlarmAt(7, 30));
        Screens.settle(2000);
        // onlyAlarmAt demands a single alarm, so the re-armed 07:30 alarm must be the only one
        // scheduled.
        onlyAlarmAt(7, 30);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // Action 0 is Snooze and action 1 is Start, and Start's intent opens SplashActivity.
        assertEquals("Snooze", posted.get(0).actions[0].title.toString());
        assertEquals("Start", posted.get(0).actions[1].title.toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).actions[1].actionIntent).getSavedIntent().getComponent().getClassName());
        // Sending the snooze intent runs the receiver's cancel branch, after which no notification
        // is left.
        posted.get(0).actions[0].actionIntent.send();
        Screens.settle(2000);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void cancelledRepeatDialogLeavesTheDays() throws Exception {
        ReminderActivity activity = addReminder();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        int id = reminderId(onlyAlarmAt(7, 30));
        // Tapping the row opens the repeat picker as the first fragment.
        list.getChildAt(0).performClick();
        Screens.settle(2000);
        View picker = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        // Every day starts checked, so this click unchecks Monday before the dialog is cancelled.
        picker.findViewById(R.id.cb_mon).performClick();
        picker.findViewById(R.id.btn_cancel).performClick();
        Screens.settle(2000);
        list.getChildAt(0).findViewById(R.id.sw_enable).performClick(); // stores the row's reminder
        Screens.settle(2000);
        // Index 1 is Monday, counting from Sunday as the repeat text does; it is still true, so
        // the cancelled change was not kept.
        assertTrue(ReminderRepository.getInstance().getReminderDao().findById(id).getRepeats()[1]);
    }

    @Test
    public void switchingOffOrDeletingCancelsTheAlarm() throws Exception {
        RecyclerView list = addReminder().findViewById(R.id.rv_list);
        int id = reminderId(onlyAlarmAt(7, 30));
        // Switching off cancels the alarm but keeps the reminder stored, marked disabled.
        list.getChildAt(0).findViewById(R.id.sw_enable).performClick();
        Screens.settle(2000);
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertFalse(ReminderRepository.getInstance().getReminderDao().findById(id).isEnable());
        // Switching on again re-arms the same 07:30 alarm.
        list.getChildAt(0).findViewById(R.id.sw_enable).performClick();
        Screens.settle(2000);
        onlyAlarmAt(7, 30);
        // Deleting removes the alarm, the list row and the stored reminder.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        Screens.settle(2000);
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertEquals(0, list.getChildCount());
        assertNull(ReminderRepository.getInstance().getReminderDao().findById(id));
    }
}
