/*
 * Turns each row of the statement's result into a SectionUser and returns them as a list, in
 * cursor order. Columns are found by name once per call. The favorite flag is read as an integer,
 * and the DAO's dateConverter and workoutsConverter rebuild the updated Date and the list of
 * workout ids from their stored long and text forms. The statement is released only on finalize,
 * so call() may be repeated.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class SectionUserListQuery implements Callable {
  public final RoomSQLiteQuery statement;

  public final SectionUserDaoImpl dao;

  @Override
  public Object call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
      final int _cursorIndexOfWorkoutsId = CursorUtil.getColumnIndexOrThrow(cursor, "workoutsId");
      // An empty result gives an empty list, not null.
      final List<SectionUser> _result = new ArrayList<SectionUser>(cursor.getCount());
      while (cursor.moveToNext()) {
        final SectionUser _item;
        final String _tmpId;
        _tmpId = cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
        // Any nonzero stored integer means favorite; only 0 means not.
        _tmpIsFavorite = _tmp != 0;
        final int _tmpStatus;
        _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
        final Date _tmpUpdated;
        final long _tmp_1;
        _tmp_1 = cursor.getLong(_cursorIndexOfUpdated);
        _tmpUpdated = dao.dateConverter.toDate(_tmp_1);
        final List<String> _tmpWorkoutsId;
        final String _tmp_2;
        _tmp_2 = cursor.getString(_cursorIndexOfWorkoutsId);
        _tmpWorkoutsId = dao.workoutsConverter.fromJson(_tmp_2);
        _item = new SectionUser(_tmpId,_tmpIsFavorite,_tmpStatus,_tmpUpdated,_tmpWorkoutsId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a converter that throws on a bad value does not leave the cursor
      // open.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    statement.release();
  }

  public SectionUserListQuery( SectionUserDaoImpl dao,  RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }
}
