/*
 * Lazily created singleton that wraps reminder DAO work in RxJava types: a live list of displayed
 * reminders plus insert, update and delete Completables. Each call builds its callable right away,
 * but the database work happens only when the returned Completable or Flowable is subscribed.
 * Threads differ by method: the list reads on io and delivers on main, update and delete run and
 * complete on io, and insert runs on the subscriber's thread.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.ReminderDaoImpl;
import app.data.dao.ReminderInsertTask;
import app.data.dao.ReminderListQuery;
import app.data.dao.ReminderUpdateCallable;
import app.data.dao.ReminderDeleteCallable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReminderRepository {

    public static ReminderRepository instance;

    public static ReminderRepository getInstance() {
        if (instance == null) {
            instance = new ReminderRepository();
        }
        return instance;
    }

    public ReminderDaoImpl getReminderDao() {
        return (ReminderDaoImpl) AppDatabase.getInstance().reminderDao();
    }

    /**
     * Wraps the delete callable for one reminder in a Completable, with the same scheduler applied
     * twice, as in updateReminder.
     * ReminderDeleteCallable deletes the reminder's row.
     */
    public Completable deleteReminder(Reminder reminder) {
        ReminderDaoImpl reminderDao = (ReminderDaoImpl) AppDatabase.getInstance().reminderDao();
        ReminderDeleteCallable deleteCallable = new ReminderDeleteCallable(reminderDao, reminder);
        Completable completable = Completable.fromCallable(deleteCallable);
        Scheduler scheduler = Schedulers.io();
        return completable.subscribeOn(scheduler).observeOn(scheduler);
    }

    public Flowable<List<Reminder>> getDisplayedReminders() {
        ReminderDaoImpl reminderDao = (ReminderDaoImpl) AppDatabase.getInstance().reminderDao();
        // Only rows with isDisplay = 1 are returned, newest timestamp first; the query has no bind
        // arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reminder WHERE isDisplay = 1 ORDER BY timestamp DESC", 0);
        // Room runs the query again whenever the reminder table changes, and distinctUntilChanged
        // drops a result equal to the previous one, so main-thread observers see only real
        // changes.
        return RxRoom.createFlowable(reminderDao.database, false, new String[]{"reminder"}, new ReminderListQuery(reminderDao, query))
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No scheduler is chained here, unlike deleteReminder and updateReminder.
     * The picker and the quit dialog add new reminders here: ReminderInsertTask stores the row.
     */
    public Completable insertReminder(Reminder reminder) {
        ReminderDaoImpl reminderDao = (ReminderDaoImpl) AppDatabase.getInstance().reminderDao();
        ReminderInsertTask insertTask = new ReminderInsertTask(reminderDao, reminder);
        // Nothing runs until subscription, and then it runs on the subscriber's thread.
        return Completable.fromCallable(insertTask);
    }

    public Completable updateReminder(Reminder reminder) {
        ReminderDaoImpl reminderDao = (ReminderDaoImpl) AppDatabase.getInstance().reminderDao();
        ReminderUpdateCallable updateCallable = new ReminderUpdateCallable(reminderDao, reminder);
        Completable completable = Completable.fromCallable(updateCallable);
        Scheduler scheduler = Schedulers.io();
        // Completion is signalled on an io thread, so a subscriber that updates views must switch
        // to the main thread itself.
        return completable.subscribeOn(scheduler).observeOn(scheduler);
    }


}
