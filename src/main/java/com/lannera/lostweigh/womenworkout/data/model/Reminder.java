package com.lannera.lostweigh.womenworkout.data.model;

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
        return String.format(Locale.US, "%02d:%02d", hours, mins);
    }

    @Override
    public int compareTo(Reminder other) {
        return Integer.compare(hours * 60 + mins, other.hours * 60 + other.mins);
    }
}
