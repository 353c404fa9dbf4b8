/*
 * Replaces ReminderActivity's reminders with the received list after sorting it by its elements'
 * natural order, then notifies the adapter.
 */
package app.run.events;

import com.lannera.lostweigh.womenworkout.ui.activities.ReminderActivity;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

public final class ReminderListConsumer implements Consumer {
    public final ReminderActivity activity;

    @Override
    public final void accept(Object obj) {
        List reminderList = (List) obj;
        // Sorts the incoming list in place, so the list must be mutable and its elements
        // Comparable.
        Collections.sort(reminderList);
        activity.reminders.clear();
        activity.reminders.addAll(reminderList);
        activity.adapter.notifyDataSetChanged();
    }

    public ReminderListConsumer(ReminderActivity activity) {
        this.activity = activity;
    }
}
