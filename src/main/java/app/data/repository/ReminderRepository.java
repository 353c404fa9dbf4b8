package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.ReminderDaoImpl2;
import app.data.dao.ReminderInsertTask;
import app.data.dao.ReminderListQuery;
import app.data.dao.ReminderReplaceCallable;
import app.data.dao.ReminderSaveCallable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Repository for reminder rows. Every call fetches the reminder DAO from the shared database
 * instance instead of keeping it in a field.
 */
public class ReminderRepository {

    public static ReminderRepository instance;

    /**
     * Creates the single instance on the first call. Later calls return that same object.
     */
    public static ReminderRepository getInstance() {
        if (instance == null) {
            instance = new ReminderRepository();
        }
        return instance;
    }

    public ReminderDaoImpl2 getReminderDao() {
        return (ReminderDaoImpl2) AppDatabase.getInstance().reminderDao();
    }

    /**
     * Wraps the save callable for one reminder in a Completable, with the same scheduler applied
     * twice, as in updateReminder.
     * ReminderSaveCallable deletes the reminder's row.
     */
    public Completable insertReminder(Reminder ItemChallengeDay) {
        ReminderDaoImpl2 reminderDao = (ReminderDaoImpl2) AppDatabase.getInstance().reminderDao();
        ReminderSaveCallable saveCallable = new ReminderSaveCallable(reminderDao, ItemChallengeDay);
        Completable completable = new CompletableFromCallable(saveCallable);
        Scheduler scheduler = Schedulers.io();
        return completable.subscribeOn(scheduler).observeOn(scheduler);
    }

    public Flowable<List<Reminder>> getDisplayedReminders() {
        ReminderDaoImpl2 reminderDao = (ReminderDaoImpl2) AppDatabase.getInstance().reminderDao();
        // Only rows with isDisplay = 1 are read, newest timestamp first. The query has no bind
        // arguments, so the count is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reminder WHERE isDisplay = 1 ORDER BY timestamp DESC", 0);
        // Registered on the "reminder" table, so any change to that table makes Room run the query
        // again.
        return RxRoom.createFlowable(reminderDao.database, false, new String[]{"reminder"}, new ReminderListQuery(reminderDao, query))
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No scheduler is chained here, unlike insertReminder and updateReminder.
     * The picker and the quit dialog add new reminders here: ReminderInsertTask stores the row.
     */
    public Completable deleteReminder(Reminder ItemChallengeDay) {
        ReminderDaoImpl2 reminderDao = (ReminderDaoImpl2) AppDatabase.getInstance().reminderDao();
        ReminderInsertTask deleteCallable = new ReminderInsertTask(reminderDao, ItemChallengeDay);
        return new CompletableFromCallable(deleteCallable);
    }

    public Completable updateReminder(Reminder testInfo) {
        ReminderDaoImpl2 reminderDao = (ReminderDaoImpl2) AppDatabase.getInstance().reminderDao();
        ReminderReplaceCallable replaceCallable = new ReminderReplaceCallable(reminderDao, testInfo);
        Completable completable = new CompletableFromCallable(replaceCallable);
        Scheduler scheduler = Schedulers.io();
        return completable.subscribeOn(scheduler).observeOn(scheduler);
    }


}
