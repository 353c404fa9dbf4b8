/*
 * Fills HistoryActivity with a new list of SectionHistory entries and its weekly summary: the
 * sections list is replaced and its adapter notified, then the header gets the week's date range,
 * the workout count, the summed duration and the summed calories.
 */
package app.run.events;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;
import com.lannera.lostweigh.womenworkout.ui.activities.HistoryActivity;

import app.util.AppSettings;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HistoryListConsumer implements Consumer {
    public final HistoryActivity activity;

    @Override
    public final void accept(Object obj) {
        List it = (List) obj;
        activity.sections.clear();
        activity.sections.addAll(it);
        activity.sectionAdapter.notifyDataSetChanged();
        List weekDays = new ArrayList<>(AppSettings.getWeekDays());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d", Locale.US);
        // Reads the first and seventh entries of AppSettings.getWeekDays(), so that list needs at
        // least seven items or this throws IndexOutOfBoundsException; Locale.US keeps month names
        // in English.
        String range = simpleDateFormat.format(((DayHistoryModel) weekDays.get(0)).getCalendar().getTime()) + " - " + simpleDateFormat.format(((DayHistoryModel) weekDays.get(6)).getCalendar().getTime());
        int totalSeconds = 0;
        float calories = 0.0f;
        for (SectionHistory sectionHistory : activity.sections) {
            totalSeconds += sectionHistory.getTotalTime();
            calories += sectionHistory.getCalories();
        }
        // Total time is treated as seconds: 125 gives 2 and 5, shown as "02:05"; minutes past 99
        // print in full, e.g. 6000 seconds as "100:00".
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        activity.tvDate.setText(range);
        activity.tvWorkoutCount.setText(String.format(Locale.getDefault(), "%d %s", Integer.valueOf(activity.sections.size()), activity.getResources().getString(R.string.workouts)));
        activity.tvTotalTime.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)));
        // Locale.US keeps a dot as the decimal separator: 12.5 calories shows as "12.50" followed
        // by the calories string.
        activity.tvCalories.setText(String.format(Locale.US, "%.2f %s", Float.valueOf(calories), activity.getResources().getString(R.string.calories)));
    }

    public HistoryListConsumer(HistoryActivity activity) {
        this.activity = activity;
    }
}
