/*
 * Runs a prepared RoomSQLiteQuery against the ReminderDaoImpl's database and returns column 0 of
 * the first row as an Integer, or null. Each call opens and closes its own cursor. The query
 * object is released only in finalize(), so the same instance can be called again until it is
 * collected.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads one nullable Integer from the first column of the first row.
 */
public class ReminderCountQuery implements Callable {
  public final RoomSQLiteQuery statement;

  public final ReminderDaoImpl dao;

  @Override
  public Object call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false);
    try {
      final Integer _result;
      if(cursor.moveToFirst()) {
        // This check comes before getInt, which would turn SQL NULL into 0. Both a NULL value and
        // no row return null.
        if (cursor.isNull(0)) {
          _result = null;
        } else {
          _result = cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    statement.release();
  }

  public ReminderCountQuery( ReminderDaoImpl dao,  RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }
}
