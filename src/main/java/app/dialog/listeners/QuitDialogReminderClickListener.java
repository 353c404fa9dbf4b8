/*
 * On click, builds a reminder for thirty minutes from now, sets its alarm and inserts it through
 * the reminder repository. Once the insert completes on the main thread, QuitDialogDismissAction
 * closes the dialog. The subscription lives in the dialog's disposables.
 */
package app.dialog.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.ui.dialogs.QuitDialog;

import app.util.AppSettings;

import app.data.repository.ReminderRepository;

import java.util.Calendar;
import java.util.Locale;

public final class QuitDialogReminderClickListener implements View.OnClickListener {
    public final QuitDialog dialog;

    public QuitDialogReminderClickListener(QuitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Calendar c = Calendar.getInstance(Locale.US);
        // Adding 30 minutes rolls over the hour and the day, so 23:45 becomes 00:15; only the hour
        // and minute go into the reminder.
        c.add(Calendar.MINUTE, 30);
        Reminder reminder = new Reminder(AppSettings.generateId(), "", c
                .get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), new boolean[]{true, true, true, true, true, true, true}, true, false, true, Calendar.getInstance().getTimeInMillis());
        reminder.setAlarm(dialog.getContext());
        io.reactivex.disposables.Disposable sub = ReminderRepository.getInstance().insertReminder(reminder)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new QuitDialogDismissAction(dialog));
        dialog.disposables.add(sub);
    }
}
