package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import java.util.concurrent.Callable;

public class ReminderReplaceCallable implements Callable {
    public final ReminderDaoImpl2 dao;
    public final Reminder reminder;
    public ReminderReplaceCallable(ReminderDaoImpl2 dao, Reminder reminder) {
        this.dao = dao;
        this.reminder = reminder;
    }

    @Override
    public Object call() {
        // Runs the adapter inside a single transaction.
        this.dao.database.beginTransaction();
        // endTransaction() runs even if handle() or setTransactionSuccessful() throws. setTransactionSuccessful() is reached only when handle() returns normally.
        try {
            this.dao.updateAdapter.handle(this.reminder);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }
        return null;
    }
}
