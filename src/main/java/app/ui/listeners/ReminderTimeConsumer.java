/*
 * Builds the reminder label for ReminderView from each emitted list. It sorts the reminders, joins
 * the time of each non-admin reminder with commas, and shows the result, or the default reminder
 * string when no reminder remains.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.ui.customviews.ReminderView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ReminderTimeConsumer implements io.reactivex.functions.Consumer {
    public final ReminderView reminderView;

    public ReminderTimeConsumer(ReminderView reminderView) {
        this.reminderView = reminderView;
    }

    @Override
    public final void accept(Object o) {
        List reminders = (List)o;
        // Sorts the emitted list in place by the reminders' natural order, so the shown times
        // follow that order.
        Collections.sort(reminders);
        StringBuilder builder = new StringBuilder();
        Iterator iterator = reminders.iterator();

        // Joins the times of all non-admin reminders; shows the default text when there are none.
        while(true) {
            Reminder reminder;
            do {
                if (!iterator.hasNext()) {
                    // An empty builder means the list was empty or every reminder in it was an
                    // admin one.
                    if (builder.toString().isEmpty()) {
                        TextView timeView = (TextView)reminderView.findViewById(R.id.txt_time);
                        String defaultText = reminderView.getResources().getString(R.string.reminder);
                        timeView.setText(defaultText);
                    } else {
                        TextView timeView = (TextView)reminderView.findViewById(R.id.txt_time);
                        // Each time is appended after ", ", so the first separator is dropped: two
                        // kept times A and B build ", A, B", which becomes "A, B".
                        String times = builder.toString().replaceFirst(", ", "");
                        timeView.setText(times);
                    }

                    return;
                }

                Object next = iterator.next();
                reminder = (Reminder)next;
            } while(reminder.isAdmin());

            builder.append(", ");
            builder.append(reminder.getTimeFormat());
        }
    }
}
