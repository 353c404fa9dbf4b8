/*
 * Handles two kinds of broadcast for reminders, both keyed by the intent's "id" extra. The cancel
 * action removes the notification with that id. Any other broadcast looks up the reminder with
 * that id, posts its notification, and has AlarmResetConsumer arm its next alarm.
 */
package com.lannera.lostweigh.womenworkout.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import app.data.repository.ReminderRepository;
import app.notify.AlarmResetConsumer;
import app.notify.NotificationHelper;

/**
 * Receives a reminder's alarm (extra "id"): posts the notification and arms the next alarm. The
 * notification's snooze action comes back here and cancels that notification.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0; the same number serves as the notification id and as the
        // reminder's key.
        int id = intent.getIntExtra("id", 0);
        // The action check comes first, so a cancel never reads the database or re-arms an alarm.
        if ("com.lannera.lostweigh.womenworkout.cancel_notifycation".equals(intent.getAction())) {
            NotificationManagerCompat.from(context).cancel(id);
            return;
        }
        Reminder reminder = ReminderRepository.getInstance().getReminderDao().findById(id);
        // A reminder deleted since its alarm was set posts nothing.
        if (reminder != null) {
            NotificationHelper.showNotification(context, id);
            // This runs after the notification is posted; the reminder is passed both to the
            // constructor and to accept.
            new AlarmResetConsumer(reminder, context).accept(reminder);
        }
    }
}
