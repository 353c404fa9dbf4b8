package app.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Loads the first SectionUser row of the query. Unlike findById, an empty result throws
 * EmptyResultSetException instead of returning null.
 */
public class SectionUserSingleQuery implements Callable {
    public final SectionUserDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        RoomSQLiteQuery query2 = this.query;
        Cursor query3 = DBUtil.query(this.dao.database, query2, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query3, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query3, "isFavorite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "updated");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "workoutsId");
            SectionUser sectionUser = null;
            // Only the first row is read, and any later rows are ignored.
            if (query3.moveToFirst()) {
                String id = query3.getString(columnIndexOrThrow);
                // Any nonzero stored value reads as true, which matches the 1 or 0 written on
                // insert.
                boolean isFavorite = query3.getInt(columnIndexOrThrow2) != 0;
                int status = query3.getInt(columnIndexOrThrow3);
                long updated = query3.getLong(columnIndexOrThrow4);
                Objects.requireNonNull(this.dao.dateConverter);
                Date date = new Date(updated);
                // workoutsId is JSON text, decoded by the same converter that encodes it on write.
                List<String> workoutsId = this.dao.workoutsConverter.fromJson(query3.getString(columnIndexOrThrow5));
                sectionUser = new SectionUser(id, isFavorite, status, date, workoutsId);
            }
            if (sectionUser != null) {
                return sectionUser;
            }
            StringBuilder sb = new StringBuilder("Query returned empty result set: ");
            sb.append(this.query.getSql());
            throw new EmptyResultSetException(sb.toString());
        } finally {
            query3.close();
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
