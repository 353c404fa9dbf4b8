package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Maps each row of the query to a DayHistoryModel in cursor order. No rows gives an empty list,
 * never null.
 */
public class DayHistoryListQueryOne implements Callable {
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
            // Sized to the row count, so the list does not grow inside the loop.
            ArrayList arrayList = new ArrayList(query3.getCount());
            while (query3.moveToNext()) {
                long j = query3.getLong(columnIndexOrThrow);
                // date holds epoch milliseconds, so 86400000 becomes one day past the epoch.
                long dateMillis = query3.getLong(columnIndexOrThrow2);
                Objects.requireNonNull(this.dao.typeConverter);
                // weight, height and calories are read as float, exercises as int.
                DayHistoryModel dayHistoryModel = new DayHistoryModel(j, new Date(dateMillis), query3.getFloat(columnIndexOrThrow3), query3.getFloat(columnIndexOrThrow4), query3.getFloat(columnIndexOrThrow5), query3.getInt(columnIndexOrThrow6));
                arrayList.add(dayHistoryModel);
            }
            return arrayList;
        } finally {
            query3.close();
        }
    }

    public DayHistoryListQueryOne(DayHistoryDaoImpl dayHistoryDao, RoomSQLiteQuery query) {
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
