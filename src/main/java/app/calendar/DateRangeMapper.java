/*
 * Builds, for RxJava's flatMap, the batch of days that comes before a given date. Normally these
 * are the days from six months before it up to the day before it. The batch never reaches back
 * past a fixed first day of the year set below, and that day is then included itself. The results
 * are ascending and are emitted as one list.
 */
package app.calendar;

import app.util.AppSettings;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class DateRangeMapper implements Function {
    public static final DateRangeMapper instance = new DateRangeMapper();

    @Override
    public final Object apply(Object obj) {
        Calendar currentDate = (Calendar) obj;

        List<CalendarDay> newDates = null;

        // Get calendar set to start date
        Calendar startDate = (Calendar) Calendar.getInstance().clone();
        startDate.set(Calendar.YEAR, 2017);
        startDate.set(Calendar.MONTH, Calendar.JANUARY);
        startDate.set(Calendar.DAY_OF_YEAR, 1);

        // Get calendar set to current date
        Calendar endDate = (Calendar) currentDate.clone();

        Calendar tempStartDate = (Calendar) currentDate.clone();
        tempStartDate.add(Calendar.MONTH, -6);

        newDates = new ArrayList<>();

        long duration = AppSettings.toDayNumber(endDate) - AppSettings.toDayNumber(tempStartDate);

        Calendar startingDate = startDate;
        // Example: if six months back is day T and the given date is T+181, duration is 181 and
        // the loop adds T+1 through T+180. T itself is left out, while the fixed start day is
        // added here.
        if (AppSettings.toDayNumber(startDate) > AppSettings.toDayNumber(tempStartDate)) {
            newDates.add(new CalendarDay(startingDate));
            // so that the batch still ends the day before currentDate
            duration = AppSettings.toDayNumber(endDate) - AppSettings.toDayNumber(startDate);
        } else {
            startingDate = tempStartDate;
        }

        for (int i = 0; i < duration - 1; i++) {
            startingDate.add(Calendar.DAY_OF_YEAR, 1);
            newDates.add(new CalendarDay(startingDate));
        }

        newDates = new ArrayList<>(newDates);

        return Flowable.just(newDates);
    }
}
