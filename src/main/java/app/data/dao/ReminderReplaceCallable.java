package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import java.util.concurrent.Callable;

public class ReminderReplaceCallable implements Callable {
    public final ReminderDaoImpl2 database;
    public final Reminder reminder;
    public ReminderReplaceCallable(ReminderDaoImpl2 reminderDaoImpl2, Reminder reminder) {
        this.database = reminderDaoImpl2;
        this.reminder = reminder;
    }

    @Override
    public Object call() {
        // Runs the adapter inside a single transaction.
        this.database.database.beginTransaction();
        // endTransaction() runs even if handle() or setTransactionSuccessful() throws. setTransactionSuccessful() is reached only when handle() returns normally.
        try {
            this.database.updateAdapter.handle(this.reminder);
            this.database.database.setTransactionSuccessful();
        } finally {
            this.database.database.endTransaction();
        }
        return null;
    }
}
