package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.StringListConverter;
import app.data.converter.TypeConverters;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps SectionUser to section_user. insertionAdapter writes with OR REPLACE, updateAdapter
 * rewrites the row matched by id, and findById reads one row on the calling thread.
 */
public final class SectionUserDaoImpl implements SectionUserDao {
    public final TypeConverters dateConverter = new TypeConverters();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Turns workoutsId lists into JSON text on write and back on read. Both adapters and every
     * reader depend on this one format.
     */
    public final StringListConverter workoutsConverter = new StringListConverter();

    public SectionUserDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                SectionUser sectionUser = (SectionUser) o;
                // Bind indexes start at 1 and must follow the column list in createQuery().
                if (sectionUser.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, sectionUser.getId());
                }
                // Booleans are stored as 1 or 0, and readers treat any nonzero value as true.
                supportSQLiteStatement.bindLong(2, sectionUser.isFavorite() ? 1 : 0);
                supportSQLiteStatement.bindLong(3, (long) sectionUser.getStatus());
                // the update date is stored as epoch milliseconds
                Date updated = sectionUser.getUpdated();
                Objects.requireNonNull(SectionUserDaoImpl.this.dateConverter);
                // getUpdated() must not return null, or getTime() throws. A Date of 86400000
                // milliseconds binds 86400000.
                supportSQLiteStatement.bindLong(4, updated.getTime());
                String fromJson = SectionUserDaoImpl.this.workoutsConverter.toJson(sectionUser.getWorkoutsId());
                // A null JSON result is stored as NULL, not as text.
                if (fromJson == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, fromJson);
                }
            }

            @Override
            public String createQuery() {
                // On a key conflict, OR REPLACE replaces the existing row, so inserting a known id
                // overwrites it.
                return "INSERT OR REPLACE INTO `section_user`(`id`,`isFavorite`,`status`,`updated`,`workoutsId`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint violation and undoes its changes.
                // An id that matches no row updates nothing and raises no error. The six
                // placeholders are the five SET values, then the id for WHERE.
                return "UPDATE OR ABORT `section_user` SET `id` = ?,`isFavorite` = ?,`status` = ?,`updated` = ?,`workoutsId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                SectionUser sectionUser = (SectionUser) o;
                if (sectionUser.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, sectionUser.getId());
                }
                supportSQLiteStatement.bindLong(2, sectionUser.isFavorite() ? 1 : 0);
                supportSQLiteStatement.bindLong(3, (long) sectionUser.getStatus());
                Date updated = sectionUser.getUpdated();
                Objects.requireNonNull(SectionUserDaoImpl.this.dateConverter);
                supportSQLiteStatement.bindLong(4, updated.getTime());
                String fromJson = SectionUserDaoImpl.this.workoutsConverter.toJson(sectionUser.getWorkoutsId());
                if (fromJson == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, fromJson);
                }
                // the WHERE clause matches on the id
                if (sectionUser.getId() == null) {
                    // A null id binds NULL here, and `id` = NULL is never true in SQL, so no row
                    // is updated.
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, sectionUser.getId());
                }
            }
        };
    }

    /**
     * Returns the first row whose id matches str, or null when none does. Runs synchronously on
     * the calling thread.
     */
    public SectionUser findById(String str) {
        // In SQLite, LIKE matches ASCII letters without regard to case, and LIMIT 1 keeps only the
        // first matching row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM section_user WHERE id LIKE ? LIMIT 1", 1);
        // A null id goes through bindNull(1) instead of bindString, so bindString never receives null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updated");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "workoutsId");
            SectionUser sectionUser = null;
            // When there is no row, sectionUser stays null and that null is returned.
            if (query.moveToFirst()) {
                String id = query.getString(columnIndexOrThrow);
                boolean isFavorite = query.getInt(columnIndexOrThrow2) != 0;
                int status = query.getInt(columnIndexOrThrow3);
                long updated = query.getLong(columnIndexOrThrow4);
                Objects.requireNonNull(this.dateConverter);
                Date date = new Date(updated);
                List<String> workoutsId = this.workoutsConverter.fromJson(query.getString(columnIndexOrThrow5));
                sectionUser = new SectionUser(id, isFavorite, status, date, workoutsId);
            }
            return sectionUser;
        } finally {
            // Both run on every path, including when reading a row throws. The cursor closes
            // before the query goes to release().
            query.close();
            acquire.release();
        }
    }
}
