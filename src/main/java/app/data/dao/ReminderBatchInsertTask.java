package app.data.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Writes a whole list of reminders in one call() through insertAdapter.
 */
public class ReminderBatchInsertTask implements Callable {

    public final ArrayList reminders;

    public final ReminderDaoImpl reminderDao;

    public ReminderBatchInsertTask(ReminderDaoImpl reminderDao, ArrayList reminders) {
        this.reminderDao = reminderDao;
        this.reminders = reminders;
    }

    /**
     * Always returns null. setTransactionSuccessful() is reached only if the batch call returns normally; endTransaction() in finally
     * runs on both paths.
     */
    @Override
    public Object call() {
        this.reminderDao.database.beginTransaction();
        try {
            this.reminderDao.insertAdapter.insert(this.reminders);
            this.reminderDao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.reminderDao.database.endTransaction();
        }
    }
}
