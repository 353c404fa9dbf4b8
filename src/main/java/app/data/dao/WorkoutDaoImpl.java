/*
 * Reads the workout table in two ways: getWorkouts returns a Flowable over the full table, and
 * findById does a single blocking lookup that maps the first matching row to a Workout, or to
 * null. Both paths use the converter field to turn the two language columns into
 * MultiLanguageModel objects; WorkoutListQuery reads that field through this DAO. The column
 * mapping is written out twice, so any change to the Workout columns must be made in findById and
 * in WorkoutListQuery alike.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.converter.TypeConverters;

import com.lannera.lostweigh.womenworkout.data.model.MultiLanguageModel;
import com.lannera.lostweigh.womenworkout.data.model.Workout;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkoutDaoImpl implements WorkoutDao {
  public final RoomDatabase database;
  public final TypeConverters converter = new TypeConverters();

  public WorkoutDaoImpl(final RoomDatabase database) {
    this.database = database;
    // locks of shared statements that are not kept
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  /**
   * Every workout row; emits again whenever the workout table changes.
   */
  public Flowable<List<Workout>> getWorkouts() {
    // The statement is handed to WorkoutListQuery and released in its finalize, not here, because
    // RxRoom runs the same callable again on every change to the workout table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM workout", 0);
    // false means the query is not wrapped in a transaction; the table-name array is what RxRoom
    // watches for changes.
    return RxRoom.createFlowable(database, false, new String[]{"workout"}, new WorkoutListQuery(this, _statement));
  }

  public Workout findById(String id) {
    // LIKE, not =, matches the id. In SQLite, % and _ inside id act as wildcards and ASCII letters
    // match regardless of case, so "ab_1" can find "abc1". LIMIT 1 keeps only the first hit.
    final String _sql = "SELECT * FROM workout WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and LIKE NULL is never true, so no row matches and the method returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room's check that this blocking call is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      final int _cursorIndexOfTimeDefault = CursorUtil.getColumnIndexOrThrow(cursor, "timeDefault");
      final int _cursorIndexOfCountDefault = CursorUtil.getColumnIndexOrThrow(cursor, "countDefault");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(cursor, "video");
      final int _cursorIndexOfAnim = CursorUtil.getColumnIndexOrThrow(cursor, "anim");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int _cursorIndexOfIsTwoSides = CursorUtil.getColumnIndexOrThrow(cursor, "isTwoSides");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "group");
      final int _cursorIndexOfTitleLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "title_language");
      final int _cursorIndexOfDescriptionLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "description_language");
      final Workout _result;
      // Only the first row is read; with no row the result is null rather than an exception.
      if(cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = cursor.getString(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
        final int _tmpTimeDefault;
        _tmpTimeDefault = cursor.getInt(_cursorIndexOfTimeDefault);
        final int _tmpCountDefault;
        _tmpCountDefault = cursor.getInt(_cursorIndexOfCountDefault);
        final String _tmpVideo;
        _tmpVideo = cursor.getString(_cursorIndexOfVideo);
        final String _tmpAnim;
        _tmpAnim = cursor.getString(_cursorIndexOfAnim);
        final int _tmpType;
        _tmpType = cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsTwoSides;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsTwoSides);
        _tmpIsTwoSides = _tmp != 0;
        final float _tmpCalories;
        _tmpCalories = cursor.getFloat(_cursorIndexOfCalories);
        final int _tmpGroup;
        _tmpGroup = cursor.getInt(_cursorIndexOfGroup);
        final MultiLanguageModel _tmpTitleLanguage;
        final String _tmp_1;
        _tmp_1 = cursor.getString(_cursorIndexOfTitleLanguage);
        _tmpTitleLanguage = converter.fromJsonMultiLanguage(_tmp_1);
        final MultiLanguageModel _tmpDescriptionLanguage;
        final String _tmp_2;
        _tmp_2 = cursor.getString(_cursorIndexOfDescriptionLanguage);
        _tmpDescriptionLanguage = converter.fromJsonMultiLanguage(_tmp_2);
        _result = new Workout(_tmpId,_tmpTitle,_tmpDescription,_tmpTimeDefault,_tmpCountDefault,_tmpVideo,_tmpAnim,_tmpType,_tmpIsTwoSides,_tmpCalories,_tmpGroup,_tmpTitleLanguage,_tmpDescriptionLanguage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      // The statement is used only once here, so it goes back to Room's pool as soon as the cursor
      // is closed, unlike in the list query.
      _statement.release();
    }
  }
}
