package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query into SectionHistory objects in cursor order. An empty result gives
 * an empty list, never null.
 */
public class SectionHistoryListQuery implements Callable {
    public final SectionHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        RoomSQLiteQuery query2 = this.query;
        Cursor query3 = DBUtil.query(this.dao.database, query2, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query3, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query3, "calendar");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "totalTime");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query3, "sectionId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query3, "thumb");
            // Sized to the row count, so the list does not grow inside the loop.
            ArrayList arrayList = new ArrayList(query3.getCount());
            while (query3.moveToNext()) {
                long j = query3.getLong(columnIndexOrThrow);
                long dateMillis = query3.getLong(columnIndexOrThrow2);
                Objects.requireNonNull(this.dao.dateConverter);
                // Starts from a Calendar in the device's default zone. setTime then swaps in the
                // stored milliseconds, so only the instant comes from the row.
                Calendar instance = (Calendar) Calendar.getInstance().clone();
                instance.setTime(new Date(dateMillis));
                SectionHistory sectionHistory = new SectionHistory(j, instance, query3.getString(columnIndexOrThrow3), query3.getInt(columnIndexOrThrow4), query3.getFloat(columnIndexOrThrow5), query3.getString(columnIndexOrThrow6), query3.getString(columnIndexOrThrow7));
                arrayList.add(sectionHistory);
            }
            return arrayList;
        } finally {
            query3.close();
        }
    }

    public SectionHistoryListQuery(SectionHistoryDaoImpl sectionHistoryDao, RoomSQLiteQuery query) {
        this.dao = sectionHistoryDao;
        this.query = query;
    }

    /**
     * Runs only when the garbage collector reclaims this object. release() is never called from call()
     * and runs at no fixed time.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
