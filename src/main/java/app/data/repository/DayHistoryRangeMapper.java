/*
 * Builds the day-history list kept in AppSettings, with each day's calories taken from the
 * day_history table. It reads every stored row whose id is at least the given id, then copies the
 * calories onto the AppSettings entry with the same id. Only calories come from the database;
 * other fields, and days with no stored row, keep their AppSettings values. The list is wrapped in
 * a Single for the flatMap in DayHistoryRepository.observeDayHistories.
 */
package app.data.repository;

import android.database.Cursor;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.RoomDaoContract;
import app.data.dao.DayHistoryDaoImpl;
import app.util.AppSettings;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class DayHistoryRangeMapper implements Function {
    public static final DayHistoryRangeMapper INSTANCE = new DayHistoryRangeMapper();

    @Override
    public final Object apply(Object obj) {
        Long firstId = (Long) obj;

        RoomDaoContract dayHistoryDao = AppDatabase.getInstance().dayHistoryDao();
        long fromId = firstId.longValue();
        DayHistoryDaoImpl dayHistoryDaoImpl = (DayHistoryDaoImpl) dayHistoryDao;
        // With a first id of 100, rows 100, 101 and so on are read in ascending id order, and rows
        // below 100 are skipped.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM day_history WHERE id >= ? ORDER BY id ASC", 1);
        query.bindLong(1, fromId);
        dayHistoryDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dayHistoryDaoImpl.database, query, false);
        ArrayList<DayHistoryModel> rows;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int exercisesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercises");
            int count = cursor.getCount();
            rows = new ArrayList<>(count);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long time = cursor.getLong(dateIndex);
                // The date column holds epoch milliseconds as a long, which become a Date.
                Date date = new Date(time);
                float weight = cursor.getFloat(weightIndex);
                float height = cursor.getFloat(heightIndex);
                float calories = cursor.getFloat(caloriesIndex);
                int exercises = cursor.getInt(exercisesIndex);
                rows.add(new DayHistoryModel(id, date, weight, height, calories, exercises));
            }
        } finally {
            cursor.close();
            query.release();
        }
        ArrayList stored = new ArrayList(rows);

        // The list is new, but its elements are the references getDayHistories returned, so
        // setCalories below changes those objects.
        ArrayList weekDays = new ArrayList(AppSettings.getDayHistories());
        for (DayHistoryModel day : (ArrayList<DayHistoryModel>) weekDays) {
            Iterator it = stored.iterator();
            // A linear search per day that stops at the first matching id, so n days against m
            // rows take at most n×m comparisons.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DayHistoryModel row = (DayHistoryModel) it.next();
                if (day.getId() == row.getId()) {
                    day.setCalories(row.getCalories());
                    break;
                }
            }
        }
        return Single.just(weekDays);
    }
}
