/*
 * Runs a prepared Room query and returns the first row as a SectionUser, rebuilt the same way as
 * the DAO's findById: the favorite flag from 0 or non-zero, updated from epoch milliseconds, and
 * workoutsId from JSON through the DAO's converter. An empty result throws EmptyResultSetException
 * naming the query's SQL instead of returning null. The query is released only in finalize().
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class SectionUserSingleQuery implements Callable {
    public final SectionUserDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
            int workoutsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutsId");
            SectionUser sectionUser = null;
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                int status = cursor.getInt(statusIndex);
                long updated = cursor.getLong(updatedIndex);
                Date date = new Date(updated);
                // Uses the DAO's converter, so the JSON format matches what its adapters wrote.
                List<String> workoutsId = this.dao.workoutsConverter.fromJson(cursor.getString(workoutsIdIndex));
                sectionUser = new SectionUser(id, isFavorite, status, date, workoutsId);
            }
            // A constructed SectionUser is never null, so this is true exactly when a row existed.
            if (sectionUser != null) {
                return sectionUser;
            }
            StringBuilder sb = new StringBuilder("Query returned empty result set: ");
            sb.append(this.query.getSql());
            // Thrown inside the try, so the finally block still closes the cursor.
            throw new EmptyResultSetException(sb.toString());
        } finally {
            cursor.close();
        }
    }

    public SectionUserSingleQuery(SectionUserDaoImpl sectionUserDao, RoomSQLiteQuery query) {
        this.dao = sectionUserDao;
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
