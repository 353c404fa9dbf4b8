/*
 * Wraps one calendar day for the horizontal calendar: a private copy of the date, day-name and
 * day-of-month formatters, flags for today and for past days, and equality by local day number.
 */
package app.calendar;

import app.util.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class CalendarDay {

    public SimpleDateFormat dayFormat;
    public SimpleDateFormat dateFormat;

    public Calendar date;

    public boolean isToday;
    public boolean isPast;

    public CalendarDay(Calendar day) {

        dayFormat = new SimpleDateFormat("EEE");
        dateFormat = new SimpleDateFormat("dd");
        // Cloned so that later changes to the caller's Calendar, such as a loop advancing it,
        // don't move this day.
        date = (Calendar) day.clone();

        isToday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
                && Calendar.getInstance().get(Calendar.YEAR) == day.get(Calendar.YEAR);
        // Uses <=, so today also counts as past.
        isPast = AppSettings.toDayNumber(day) <= AppSettings.todayDayNumber();
    }

    /**
     * Gives the local day number, the id of the day's day_history row.
     */
    public long toEpochDay() {
        return AppSettings.toDayNumber(date);
    }

    @Override
    public boolean equals(Object obj) {
        return ((CalendarDay)obj).toEpochDay() == toEpochDay();
    }
}
