// Stand-in for the CosmoCalendar fork's highlight manager: the days a calendar marks.
package com.applikeysolutions.cosmocalendar.selection;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.view.CalendarView;

import java.util.HashSet;
import java.util.Set;

public class HighLightManager {
    /** The calendar the days belong to. */
    public final CalendarView calendarView;
    /** The days added for highlighting. */
    public final Set<Day> days = new HashSet<>();

    public HighLightManager(CalendarView calendar) {
        calendarView = calendar;
    }
}
