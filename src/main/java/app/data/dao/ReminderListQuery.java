/*
 * Reads every row of the statement's result into a list of Reminder objects, one per row, in
 * cursor order. Column positions are found by name once before the loop, so a missing column fails
 * the whole call at the start. Integer and text columns are turned into Java types here, with the
 * DAO's typeConverter handling the repeats column. The statement is kept across calls and released
 * only when this object is finalized, so call() can run again on it.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ReminderListQuery implements Callable {
  public final RoomSQLiteQuery statement;

  public final ReminderDaoImpl dao;

  @Override
  public Object call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false);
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
      // Sized to the row count; an empty result gives an empty list, never null.
      final List<Reminder> _result = new ArrayList<Reminder>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Reminder _item;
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
        // Repeats is stored as a single text value and expanded into a boolean array by the shared
        // converter.
        _tmpRepeats = dao.typeConverter.fromJsonBooleans(_tmp);
        final boolean _tmpIsEnable;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsEnable);
        // Flags are stored as integers, and any nonzero value counts as true: a stored 1 or 2 both
        // give true, and only 0 gives false.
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
        _item = new Reminder(_tmpId,_tmpTitle,_tmpHours,_tmpMins,_tmpRepeats,_tmpIsEnable,_tmpIsAdmin,_tmpIsDisplay,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a row that fails to convert does not leave the cursor open.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the statement to Room's shared pool. This is done here rather than in call() because
    // call() may run again on the same statement.
    statement.release();
  }

  public ReminderListQuery( ReminderDaoImpl dao,  RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }
}
