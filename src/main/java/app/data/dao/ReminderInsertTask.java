/*
 * Inserts one Reminder inside a database transaction, packaged as a Callable so the write can run
 * later on another thread. The DAO passed in supplies both the transaction, through its database
 * field, and the write, through its insertAdapter field.
 */
package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import java.util.concurrent.Callable;

public class ReminderInsertTask implements Callable {

    public final Reminder reminder;

    public final ReminderDaoImpl reminderDao;

    public ReminderInsertTask(ReminderDaoImpl reminderDao, Reminder reminder) {
        this.reminderDao = reminderDao;
        this.reminder = reminder;
    }

    /**
     * Always returns null. setTransactionSuccessful() is skipped if the adapter call throws, while endTransaction() in finally still
     * runs.
     */
    @Override
    public Object call() {
        // beginTransaction sits before the try, so endTransaction in finally only runs for a
        // transaction that has actually begun.
        this.reminderDao.database.beginTransaction();
        try {
            this.reminderDao.insertAdapter.insert(this.reminder);
            this.reminderDao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.reminderDao.database.endTransaction();
        }
    }
}
