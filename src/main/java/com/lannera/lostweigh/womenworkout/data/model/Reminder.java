/*
 * A reminder record that both orders by time of day and schedules itself. setAlarm cancels the
 * earlier alarm for this id and, when the reminder is enabled, arms one for the next matching
 * weekday. The alarm is delivered to MyBroadcastReceiver with the id as an extra.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lannera.lostweigh.womenworkout.utils.MyBroadcastReceiver;

import java.util.Calendar;
import java.util.Locale;

/**
 * A row of reminder. repeats holds seven flags, Sunday first. Reminders sort by time of day.
 */
public class Reminder implements Comparable<Reminder> {
    public int id;
    public String title;
    public int hours;
    public int mins;
    public boolean[] repeats;
    public boolean isEnable;
    public boolean isAdmin;
    public boolean isDisplay;
    public long timestamp;

    public Reminder(int id, String title, int hours, int mins, boolean[] repeats, boolean isEnable, boolean isAdmin,
                    boolean isDisplay, long timestamp) {
        this.id = id;
        this.title = title;
        this.hours = hours;
        this.mins = mins;
        this.repeats = repeats;
        this.isEnable = isEnable;
        this.isAdmin = isAdmin;
        this.isDisplay = isDisplay;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getHours() {
        return hours;
    }

    public int getMins() {
        return mins;
    }

    public boolean[] getRepeats() {
        return repeats;
    }

    public void setRepeats(boolean[] repeats) {
        this.repeats = repeats;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * "08:05" for 8 h 5 min.
     */
    public String getTimeFormat() {
        // Locale.US keeps the digits ASCII whatever the device language is.
        return String.format(Locale.US, "%02d:%02d", hours, mins);
    }

    /**
     * Arms the alarm for the next hours:mins on one of the repeat days; an alarm of a reminder that
     * is off or repeats on no day is cancelled.
     */
    public void setAlarm(Context context) {
        Intent intent = new Intent(context, MyBroadcastReceiver.class);
        intent.putExtra("id", id);
        // The request code is the reminder id, so each reminder owns one alarm slot and a repeat
        // call replaces its alarm rather than adding another; UPDATE_CURRENT refreshes the extra.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        if (!isEnable) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        // The candidate starts today at hours:mins with seconds cleared, and it may already be in
        // the past.
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, mins);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Today and the next seven days: the first one after now whose weekday repeats.
        for (int i = 0; i < 8; i++) {
            // repeats is indexed by DAY_OF_WEEK - 1, Sunday 0 to Saturday 6, so it needs seven
            // entries. Example: now is Monday 09:00 and the reminder is 08:00 on Monday only.
            // Today is past and days 1 to 6 are not Monday, so day 7, next Monday at 08:00, is
            // armed; that is why eight days are tried.
            if (calendar.getTimeInMillis() > now && repeats[calendar.get(Calendar.DAY_OF_WEEK) - 1]) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                return;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public int compareTo(Reminder other) {
        // Compares minutes after midnight, so 08:05 is 485; reminders at the same time compare
        // equal whatever their days or ids.
        return Integer.compare(hours * 60 + mins, other.hours * 60 + other.mins);
    }
}
