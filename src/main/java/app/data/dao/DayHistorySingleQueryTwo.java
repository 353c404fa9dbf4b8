package app.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Loads the first DayHistoryModel row of the query. An empty result throws
 * EmptyResultSetException, so callers never receive null.
 */
public class DayHistorySingleQueryTwo implements Callable {
    public final DayHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        RoomSQLiteQuery query2 = this.query;
        Cursor query3 = DBUtil.query(this.dao.database, query2, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query3, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query3, "date");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "weight");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "height");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query3, "exercises");
            DayHistoryModel dayHistoryModel = null;
            // Only the first row is read, and any later rows are ignored.
            if (query3.moveToFirst()) {
                long j = query3.getLong(columnIndexOrThrow);
                long dateMillis = query3.getLong(columnIndexOrThrow2);
                Objects.requireNonNull(this.dao.typeConverter);
                // date holds epoch milliseconds. weight, height and calories are read as float,
                // exercises as int.
                dayHistoryModel = new DayHistoryModel(j, new Date(dateMillis), query3.getFloat(columnIndexOrThrow3), query3.getFloat(columnIndexOrThrow4), query3.getFloat(columnIndexOrThrow5), query3.getInt(columnIndexOrThrow6));
            }
            if (dayHistoryModel != null) {
                return dayHistoryModel;
            }
            StringBuilder sb = new StringBuilder("Query returned empty result set: ");
            sb.append(this.query.getSql());
            throw new EmptyResultSetException(sb.toString());
        } finally {
            query3.close();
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
