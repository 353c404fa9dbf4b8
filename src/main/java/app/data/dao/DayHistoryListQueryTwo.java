/*
 * Runs a prepared Room query on the DAO's database and maps each result row to a DayHistoryModel,
 * returning them as an ArrayList in cursor order. The constructor only stores the DAO and the
 * query, so call() can run later on whatever executor receives this Callable. call() never
 * releases the query; only finalize() does.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public class DayHistoryListQueryTwo implements Callable {
    public final DayHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each lookup throws if the result lacks that column, so the SELECT must return all
            // six. The indexes are resolved once and reused for every row.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int exercisesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercises");
            // Sized to the row count up front; a result with zero rows yields an empty list, not
            // null.
            ArrayList days = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long dateMillis = cursor.getLong(dateIndex);
                DayHistoryModel dayHistoryModel = new DayHistoryModel(id, new Date(dateMillis), cursor.getFloat(weightIndex), cursor.getFloat(heightIndex), cursor.getFloat(caloriesIndex), cursor.getInt(exercisesIndex));
                days.add(dayHistoryModel);
            }
            return days;
        } finally {
            // Runs on every path, so a failed column lookup still closes the cursor.
            cursor.close();
        }
    }

    public DayHistoryListQueryTwo(DayHistoryDaoImpl dayHistoryDao, RoomSQLiteQuery query) {
        this.dao = dayHistoryDao;
        this.query = query;
    }

    /**
     * Runs only when the garbage collector reclaims this object, so release() happens at no fixed time.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
