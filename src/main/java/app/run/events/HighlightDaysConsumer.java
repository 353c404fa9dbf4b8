package app.run.events;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.ui.activities.HistoryActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adds every emitted history day to the calendar's highlight manager, then redraws the calendar.
 */
public final class HighlightDaysConsumer implements Consumer {
    public final HistoryActivity activity;

    @Override
    public final void accept(Object obj) {
        HistoryActivity activity = this.activity;
        List it = (List) obj;
        ArrayList<d.e.a.d.a_2> arrayList = new ArrayList<>();
        Iterator it2 = it.iterator();
        while (it2.hasNext()) {
            d.e.a.d.a_2 day = new d.e.a.d.a_2(((DayHistoryModel) it2.next()).getCalendar());
            day.f = true;
            arrayList.add(day);
        }
        d.e.a.e.b_2 highlightDaysManager = activity.calendarView.getHighLightManager();
        highlightDaysManager.b.addAll(arrayList);
        CalendarView calendarView = (CalendarView) highlightDaysManager.a;
        // This must follow the addAll above so that getHighlightDays() already sees the new days.
        calendarView.d_5 = calendarView.getHighlightDays();
        activity.calendarView.n();
    }

    public HighlightDaysConsumer(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }
}
