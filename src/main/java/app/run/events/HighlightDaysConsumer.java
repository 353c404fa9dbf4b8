/*
 * Receives a list of DayHistoryModel records and marks each record's calendar date as highlighted
 * in HistoryActivity's calendar. Each record becomes a Day with highlighted set, the days are
 * appended to the calendar's HighLightManager, the calendar's highlightedDays field is refreshed
 * from getHighlightDays(), and the view is redrawn with update().
 */
package app.run.events;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.HighLightManager;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.activities.HistoryActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HighlightDaysConsumer implements Consumer {
    public final HistoryActivity activity;

    @Override
    public final void accept(Object obj) {
        List histories = (List) obj;
        ArrayList<Day> days = new ArrayList<>();
        Iterator iterator = histories.iterator();
        while (iterator.hasNext()) {
            Day day = new Day(((DayHistoryModel) iterator.next()).getCalendar());
            day.highlighted = true;
            days.add(day);
        }
        HighLightManager highlightDaysManager = activity.calendarView.getHighLightManager();
        // addAll appends, so days from earlier calls stay highlighted and a date seen twice is
        // added twice.
        highlightDaysManager.days.addAll(days);
        CalendarView calendarView = highlightDaysManager.calendarView;
        calendarView.highlightedDays = calendarView.getHighlightDays();
        activity.calendarView.update();
    }

    public HighlightDaysConsumer(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }
}
