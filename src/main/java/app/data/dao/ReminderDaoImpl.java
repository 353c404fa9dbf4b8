/*
 * Maps Reminder entities to and from the reminder table through Room. Three statement adapters
 * cover insert-or-replace, delete by id and update by id, and two queries read data back. Bind and
 * read code share one column layout: the repeats array is stored as JSON text through
 * TypeConverters, and each boolean flag is stored as 1 or 0. findById blocks on the caller's
 * thread, while getCountOfRemindersEnabled wraps its query in an RxRoom Flowable that watches the
 * reminder table.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.TypeConverters;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReminderDaoImpl implements ReminderDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * The same converter instance serves both write adapters and findById, so the JSON written for
   * repeats is the form read back.
   */
  public final TypeConverters typeConverter = new TypeConverters();

  public ReminderDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Reminder>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any row with a conflicting key and insert this one, so
        // saving a Reminder whose id already exists overwrites it.
        return "INSERT OR REPLACE INTO `reminder`(`id`,`title`,`hours`,`mins`,`repeats`,`isEnable`,`isAdmin`,`isDisplay`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final Reminder value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getHours());
        statement.bindLong(4, value.getMins());
        final String _tmp;
        // A null result from the converter is stored as SQL NULL rather than as text.
        _tmp = typeConverter.toJsonBooleans(value.getRepeats());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0, and findById turns any nonzero value back into true.
        _tmp_1 = value.isEnable() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAdmin() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDisplay() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        statement.bindLong(9, value.getTimestamp());
      }
    };
    // Only the id is bound, so the other fields of the passed Reminder play no part in choosing
    // the row to delete.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Reminder>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reminder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final Reminder value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Reminder>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its changes.
        return "UPDATE OR ABORT `reminder` SET `id` = ?,`title` = ?,`hours` = ?,`mins` = ?,`repeats` = ?,`isEnable` = ?,`isAdmin` = ?,`isDisplay` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final Reminder value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getHours());
        statement.bindLong(4, value.getMins());
        final String _tmp;
        _tmp = typeConverter.toJsonBooleans(value.getRepeats());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isEnable() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAdmin() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDisplay() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        statement.bindLong(9, value.getTimestamp());
        // Position 10 feeds WHERE id = ?, and position 1 binds the same id, so the matched row
        // keeps its id.
        statement.bindLong(10, value.getId());
      }
    };
    // lock of a shared statement that is not kept
    new AtomicBoolean(false);
  }

  /**
   * The number of enabled reminders; emits again whenever the reminder table changes.
   */
  public Flowable<Integer> getCountOfRemindersEnabled() {
    // The query has no placeholders, so the acquired statement is passed on without binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM reminder WHERE isEnable = 1", 0);
    // The table-name array tells RxRoom which table's changes trigger a new query, and false runs
    // the query outside a transaction.
    return RxRoom.createFlowable(database, false, new String[]{"reminder"}, new ReminderCountQuery(this, _statement));
  }


  public Reminder findById(int id) {
    // LIKE compares the number as text. For example, 5 matches id 5 but not 15, because a number
    // holds no wildcard characters. LIMIT 1 caps the result at one row.
    final String _sql = "SELECT * FROM reminder WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Fails fast if Room detects a suspending transaction, since this call blocks on the database.
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(cursor, "hours");
      final int _cursorIndexOfMins = CursorUtil.getColumnIndexOrThrow(cursor, "mins");
      final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(cursor, "repeats");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(cursor, "isEnable");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "isAdmin");
      final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(cursor, "isDisplay");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      final Reminder _result;
      // When no row matches, moveToFirst is false and the method returns null, so callers must
      // handle a missing id.
      if(cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        final int _tmpHours;
        _tmpHours = cursor.getInt(_cursorIndexOfHours);
        final int _tmpMins;
        _tmpMins = cursor.getInt(_cursorIndexOfMins);
        final boolean[] _tmpRepeats;
        final String _tmp;
        _tmp = cursor.getString(_cursorIndexOfRepeats);
        // The stored JSON text is turned back into the boolean array by the same converter that
        // wrote it.
        _tmpRepeats = typeConverter.fromJsonBooleans(_tmp);
        final boolean _tmpIsEnable;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsEnable);
        _tmpIsEnable = _tmp_1 != 0;
        final boolean _tmpIsAdmin;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_2 != 0;
        final boolean _tmpIsDisplay;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfIsDisplay);
        _tmpIsDisplay = _tmp_3 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
        _result = new Reminder(_tmpId,_tmpTitle,_tmpHours,_tmpMins,_tmpRepeats,_tmpIsEnable,_tmpIsAdmin,_tmpIsDisplay,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are freed in finally, so the pooled statement goes back to Room even
      // when a column lookup throws.
      cursor.close();
      _statement.release();
    }
  }
}
