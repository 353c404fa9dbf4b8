/*
 * A per-day totals record of weight, height, calories and exercise count, keyed by a day number.
 * The Calendar constructor starts a day with zero totals, and the add methods accumulate into it.
 * The string getters format the stored date for labels in the default locale.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.shared.util.AppUtils;

/**
 * A row of day_history: the totals of one day. id is the day number (days since 1970-01-01 in the
 * local time zone), date a moment of that day.
 */
public class DayHistoryModel {
    public long id;
    public Date date;
    public float weight;
    public float height;
    public float calories;
    public int exercises;

    public DayHistoryModel(long id, Date date, float weight, float height, float calories, int exercises) {
        this.id = id;
        this.date = date;
        this.weight = weight;
        this.height = height;
        this.calories = calories;
        this.exercises = exercises;
    }

    public DayHistoryModel(Calendar calendar) {
        // All totals start at 0, so isHasWorkout is false until calories are added.
        this(AppUtils.toDateKey(calendar), calendar.getTime(), 0f, 0f, 0f, 0);
    }

    public long getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public float getWeight() {
        return weight;
    }

    public float getHeight() {
        return height;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getExercises() {
        return exercises;
    }

    /**
     * Adds onto the running total; a negative value lowers it.
     */
    public void addCalories(float value) {
        calories += value;
    }

    public void addExercise(int count) {
        exercises += count;
    }

    /**
     * Returns a new Calendar on each call, set to the moment of date, so changing it leaves this
     * record alone.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The day number, the x value of the charts.
     */
    public long getDayCount() {
        return id;
    }

    /**
     * Short week day name, e.g. "Mon".
     */
    public String getDayString() {
        // A new formatter is made on each call, since SimpleDateFormat is not safe to share
        // between threads; names follow the default locale, so "Mon" becomes the local short name.
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }

    /**
     * Day of the month, e.g. "9".
     */
    public String getDateString() {
        return new SimpleDateFormat("d", Locale.getDefault()).format(date);
    }

    /**
     * Only calories decide: a day with exercises but 0 calories reads as no workout.
     */
    public boolean isHasWorkout() {
        return calories > 0;
    }
}
