package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.ReminderDaoImpl2;
import app.data.dao.ReminderDeleteCallable;
import app.data.dao.ReminderListQuery;
import app.data.dao.ReminderReplaceCallable;
import app.data.dao.ReminderSaveCallable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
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

    /**
     * Wraps the save callable for one reminder in a Completable, with the same scheduler applied
     * twice, as in updateReminder.
     */
    public Completable insertReminder(Reminder ItemChallengeDay) {
        ReminderDaoImpl2 reminderDao = (ReminderDaoImpl2) AppDatabase.getInstance().challengeDao();
        ReminderSaveCallable saveCallable = new ReminderSaveCallable(reminderDao, ItemChallengeDay);
        Completable completable = new g.a.z.e.a.b_2(saveCallable);
        Scheduler scheduler = Schedulers.c;
        return completable.f(scheduler).b(scheduler);
    }

    public Flowable<List<Reminder>> getDisplayedReminders() {
        ReminderDaoImpl2 reminderDao = (ReminderDaoImpl2) AppDatabase.getInstance().challengeDao();
        // Only rows with isDisplay = 1 are read, newest timestamp first. The query has no bind
        // arguments, so the count is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reminder WHERE isDisplay = 1 ORDER BY timestamp DESC", 0);
        // Registered on the "reminder" table, so any change to that table makes Room run the query
        // again.
        return RxRoom.createFlowable(reminderDao.database, false, new String[]{"reminder"}, new ReminderListQuery(reminderDao, query))
                .b()
                .j(Schedulers.c)
                .e(AndroidSchedulers.mainThread());
    }

    /**
     * No scheduler is chained here, unlike insertReminder and updateReminder.
     */
    public Completable deleteReminder(Reminder ItemChallengeDay) {
        ReminderDaoImpl2 reminderDao = (ReminderDaoImpl2) AppDatabase.getInstance().challengeDao();
        ReminderDeleteCallable deleteCallable = new ReminderDeleteCallable(reminderDao, ItemChallengeDay);
        return new g.a.z.e.a.b_2(deleteCallable);
    }

    public Completable updateReminder(Reminder testInfo) {
        ReminderDaoImpl2 reminderDao = (ReminderDaoImpl2) AppDatabase.getInstance().challengeDao();
        ReminderReplaceCallable replaceCallable = new ReminderReplaceCallable(reminderDao, testInfo);
        Completable completable = new g.a.z.e.a.b_2(replaceCallable);
        Scheduler scheduler = Schedulers.c;
        return completable.f(scheduler).b(scheduler);
    }


}
