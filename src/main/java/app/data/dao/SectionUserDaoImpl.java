/*
 * Maps SectionUser objects to the section_user table through Room. It offers an insertion adapter
 * that replaces a row on key conflict, an update adapter that rewrites the row matched by id, and
 * findById for a blocking single-row read. The workoutsId list is stored as a JSON string through
 * workoutsConverter, and the updated Date as epoch milliseconds. These encodings must mirror each
 * other between the write adapters and the read path, and each adapter's bind order must match the
 * placeholder order of its SQL.
 */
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
import java.util.concurrent.atomic.AtomicBoolean;

public final class SectionUserDaoImpl implements SectionUserDao {
    public final TypeConverters dateConverter = new TypeConverters();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Shared by both adapters, findById and any Callable that reads through this DAO, so its JSON
     * format must stay readable for rows already stored.
     */
    public final StringListConverter workoutsConverter = new StringListConverter();

    public SectionUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                SectionUser sectionUser = (SectionUser) value;
                // Bind indexes start at 1 and must follow the column list in createQuery().
                if (sectionUser.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sectionUser.getId());
                }
                // Booleans are stored as 1 or 0, and readers turn any non-zero value back into
                // true.
                statement.bindLong(2, sectionUser.isFavorite() ? 1 : 0);
                statement.bindLong(3, sectionUser.getStatus());
                // the update date is stored as epoch milliseconds
                Date updated = sectionUser.getUpdated();
                // getTime() is called with no null check, so updated must be set before a write.
                // id and workoutsId, by contrast, fall back to NULL.
                statement.bindLong(4, updated.getTime());
                String workoutsJson = SectionUserDaoImpl.this.workoutsConverter.toJson(sectionUser.getWorkoutsId());
                // A null JSON string from the converter is stored as SQL NULL.
                if (workoutsJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, workoutsJson);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `section_user`(`id`,`isFavorite`,`status`,`updated`,`workoutsId`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement rather than replace a
                // row. There are six placeholders, and the sixth is the id in the WHERE clause.
                return "UPDATE OR ABORT `section_user` SET `id` = ?,`isFavorite` = ?,`status` = ?,`updated` = ?,`workoutsId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                SectionUser sectionUser = (SectionUser) value;
                if (sectionUser.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sectionUser.getId());
                }
                statement.bindLong(2, sectionUser.isFavorite() ? 1 : 0);
                statement.bindLong(3, sectionUser.getStatus());
                Date updated = sectionUser.getUpdated();
                statement.bindLong(4, updated.getTime());
                String workoutsJson = SectionUserDaoImpl.this.workoutsConverter.toJson(sectionUser.getWorkoutsId());
                if (workoutsJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, workoutsJson);
                }
                // the WHERE clause matches on the id
                if (sectionUser.getId() == null) {
                    // With a null id the WHERE becomes `id` = NULL, which SQL never treats as
                    // true, so no row is updated.
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, sectionUser.getId());
                }
            }
        };
    }

    /**
     * Returns the first row whose id matches sectionId, or null when none does. Runs synchronously on
     * the calling thread.
     */
    public SectionUser findById(String sectionId) {
        // LIKE compares ASCII letters case-insensitively and treats % and _ as wildcards, so "abc"
        // also matches a stored "ABC". LIMIT 1 keeps only one of several matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM section_user WHERE id LIKE ? LIMIT 1", 1);
        // A null id goes through bindNull(1) instead of bindString, so bindString never receives null.
        if (sectionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sectionId);
        }
        // Room checks that this blocking call is not running inside a suspending transaction, and
        // it does so before any cursor is opened.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
            int workoutsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutsId");
            SectionUser sectionUser = null;
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                // Reverses the 1/0 encoding written by the adapters.
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                int status = cursor.getInt(statusIndex);
                long updated = cursor.getLong(updatedIndex);
                Date date = new Date(updated);
                // Reverses the toJson call made when the row was written.
                List<String> workoutsId = this.workoutsConverter.fromJson(cursor.getString(workoutsIdIndex));
                sectionUser = new SectionUser(id, isFavorite, status, date, workoutsId);
            }
            // Null when no row matched, so callers must handle a missing section.
            return sectionUser;
        } finally {
            // Both run on every path, including when reading a row throws. The cursor closes
            // before the statement goes to release().
            cursor.close();
            statement.release();
        }
    }
}
