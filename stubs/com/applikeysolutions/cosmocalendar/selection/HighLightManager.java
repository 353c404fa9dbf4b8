// Stand-in for the CosmoCalendar fork's highlight manager: the days a calendar marks.
package com.applikeysolutions.cosmocalendar.selection;

import android.view.View;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.HashSet;
import java.util.Set;

public class HighLightManager {
    /** The calendar the days belong to. */
    public final View a;
    /** The days added for highlighting. */
    public final Set<Day> b = new HashSet<>();

    public HighLightManager(View calendar) {
        a = calendar;
    }
}
