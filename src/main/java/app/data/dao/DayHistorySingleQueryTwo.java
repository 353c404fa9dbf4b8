/*
 * Runs a prepared Room query and returns its first row as a DayHistoryModel, or throws
 * EmptyResultSetException when there is no row. Rows after the first are never read. The
 * constructor only stores the DAO and the query, and the query stays unreleased until finalize()
 * runs.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import java.util.Date;
import java.util.concurrent.Callable;

public class DayHistorySingleQueryTwo implements Callable {
    public final DayHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int exercisesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercises");
            DayHistoryModel dayHistoryModel = null;
            // moveToFirst() is false only for an empty result, which leaves the model null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long dateMillis = cursor.getLong(dateIndex);
                dayHistoryModel = new DayHistoryModel(id, new Date(dateMillis), cursor.getFloat(weightIndex), cursor.getFloat(heightIndex), cursor.getFloat(caloriesIndex), cursor.getInt(exercisesIndex));
            }
            // A constructed model is never null, so this test is true exactly when a row was read.
            if (dayHistoryModel != null) {
                return dayHistoryModel;
            }
            // The message carries the query's own SQL, so it reads "Query returned empty result
            // set: " followed by the statement text.
            StringBuilder sb = new StringBuilder("Query returned empty result set: ");
            sb.append(this.query.getSql());
            // Thrown inside the try, so the finally block still closes the cursor.
            throw new EmptyResultSetException(sb.toString());
        } finally {
            cursor.close();
        }
    }

    public DayHistorySingleQueryTwo(DayHistoryDaoImpl dayHistoryDao, RoomSQLiteQuery query) {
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
