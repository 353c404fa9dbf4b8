/*
 * Runs a prepared Room query over section_history rows and maps every row to a SectionHistory,
 * returning them as an ArrayList in cursor order. The calendar column holds epoch milliseconds,
 * which are turned back into a Calendar for each row. call() never releases the query; only
 * finalize() does.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

public class SectionHistoryListQuery implements Callable {
    public final SectionHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // All seven lookups throw if the result omits a column, so the query must select every
            // field the constructor needs.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int calendarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendar");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int totalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalTime");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            // Pre-sized to the row count; an empty result gives an empty list.
            ArrayList histories = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long dateMillis = cursor.getLong(calendarIndex);
                // Each row gets its own Calendar in the default time zone. Reusing one instance
                // would leave every history holding the last row's time.
                Calendar calendar = (Calendar) Calendar.getInstance().clone();
                calendar.setTime(new Date(dateMillis));
                SectionHistory sectionHistory = new SectionHistory(id, calendar, cursor.getString(titleIndex), cursor.getInt(totalTimeIndex), cursor.getFloat(caloriesIndex), cursor.getString(sectionIdIndex), cursor.getString(thumbIndex));
                histories.add(sectionHistory);
            }
            return histories;
        } finally {
            // Runs on every path, so an exception from a lookup or a constructor still closes the
            // cursor.
            cursor.close();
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
