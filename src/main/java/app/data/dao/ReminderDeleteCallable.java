/*
 * Deletes one Reminder through the DAO's deleteAdapter inside a transaction and returns null. A
 * failing delete leaves the transaction unmarked, so endTransaction() rolls it back and the
 * exception propagates.
 */
package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import java.util.concurrent.Callable;

public class ReminderDeleteCallable implements Callable {
    public final ReminderDaoImpl dao;
    public final Reminder reminder;
    public ReminderDeleteCallable(ReminderDaoImpl dao, Reminder reminder) {
        this.dao = dao;
        this.reminder = reminder;
    }

    @Override
    public Object call() {
        // Runs the adapter inside a single transaction.
        this.dao.database.beginTransaction();
        // endTransaction() runs even if handle() or setTransactionSuccessful() throws. setTransactionSuccessful() is reached only when handle() returns normally.
        try {
            this.dao.deleteAdapter.handle(this.reminder);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }
        // Reached only after the delete has been committed.
        return null;
    }
}
