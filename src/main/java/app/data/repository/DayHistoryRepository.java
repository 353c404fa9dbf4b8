/*
 * Reads and writes DayHistoryModel rows in AppDatabase's day_history table. observeDayHistories
 * passes the id of the first AppSettings day history to DayHistoryRangeMapper. getDayHistory reads
 * one row synchronously on the caller's thread. The insert and update methods wrap DAO callables
 * in Completables that run on io and deliver on the main thread. The single shared instance is
 * created on the first getInstance call.
 */
package app.data.repository;

import android.database.Cursor;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.DayHistoryDaoImpl;
import app.data.dao.DayHistoryInsertCallable;
import app.data.dao.DayHistoryUpdateCallable;
import app.util.AppSettings;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.List;

public class DayHistoryRepository {
    public static DayHistoryRepository instance;

    public static DayHistoryRepository getInstance() {
        if (instance == null) {
            instance = new DayHistoryRepository();
        }
        return instance;
    }

    public Single<List<DayHistoryModel>> observeDayHistories() {
        // Read at once on the calling thread, not at subscription. An empty AppSettings list makes
        // get(0) throw IndexOutOfBoundsException here, before any Single exists.
        long id = ((DayHistoryModel) AppSettings.getDayHistories().get(0)).getId();
        Single<Long> idSingle = Single.just(id);
        // Because of subscribeOn(io) below, just() emits on an io thread and the mapper's blocking
        // query runs there. Only the result is delivered on the main thread.
        return idSingle.flatMap(DayHistoryRangeMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public DayHistoryModel getDayHistory(long dayId) {
        DayHistoryDaoImpl dayHistoryDao = (DayHistoryDaoImpl) AppDatabase.getInstance().dayHistoryDao();
        // The long id is bound to a LIKE comparison, and LIMIT 1 keeps at most one row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM day_history WHERE id LIKE ? LIMIT 1", 1);
        query.bindLong(1, dayId);
        dayHistoryDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dayHistoryDao.database, query, false);
        DayHistoryModel model;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int exercisesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercises");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long time = cursor.getLong(dateIndex);
                Date date = new Date(time);
                float weight = cursor.getFloat(weightIndex);
                float height = cursor.getFloat(heightIndex);
                float calories = cursor.getFloat(caloriesIndex);
                int exercises = cursor.getInt(exercisesIndex);
                model = new DayHistoryModel(id, date, weight, height, calories, exercises);
            } else {
                // An id with no row gives null, so callers must handle a null model.
                model = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return model;
    }

    public Completable insertDayHistory(DayHistoryModel dayHistoryModel) {
        DayHistoryDaoImpl dayHistoryDao = (DayHistoryDaoImpl) AppDatabase.getInstance().dayHistoryDao();
        // fromCallable defers the insert until subscription, so nothing is written unless the
        // Completable is subscribed.
        return Completable.fromCallable(new DayHistoryInsertCallable(dayHistoryDao, dayHistoryModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Completable updateDayHistory(DayHistoryModel dayHistoryModel) {
        DayHistoryDaoImpl dayHistoryDao = (DayHistoryDaoImpl) AppDatabase.getInstance().dayHistoryDao();
        // Like the insert, the update only runs once the returned Completable is subscribed, and
        // it runs on an io thread.
        return Completable.fromCallable(new DayHistoryUpdateCallable(dayHistoryDao, dayHistoryModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
