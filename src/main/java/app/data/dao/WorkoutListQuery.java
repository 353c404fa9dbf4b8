/*
 * Maps the whole result of the statement into a list of Workout objects, one per row, in cursor
 * order; RxRoom reruns it for WorkoutDaoImpl.getWorkouts. Column positions are found by name once
 * per run. Each row is then read field by field, with the isTwoSides integer turned into a boolean
 * and the two language columns passed through the DAO's converter. The statement belongs to this
 * object and is released only on finalize, since each table change runs call() again on it.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.MultiLanguageModel;
import com.lannera.lostweigh.womenworkout.data.model.Workout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WorkoutListQuery implements Callable {
  public final RoomSQLiteQuery statement;

  public final WorkoutDaoImpl dao;

  @Override
  public Object call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false);
    try {
      // getColumnIndexOrThrow fails the whole run if a column is missing, so renaming a Workout
      // column needs the same change here and in findById.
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
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<Workout> _result = new ArrayList<Workout>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Workout _item;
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
        // Any nonzero stored integer gives true; only 0 gives false.
        _tmpIsTwoSides = _tmp != 0;
        final float _tmpCalories;
        _tmpCalories = cursor.getFloat(_cursorIndexOfCalories);
        final int _tmpGroup;
        _tmpGroup = cursor.getInt(_cursorIndexOfGroup);
        final MultiLanguageModel _tmpTitleLanguage;
        final String _tmp_1;
        _tmp_1 = cursor.getString(_cursorIndexOfTitleLanguage);
        // Each language column's stored text is rebuilt into a MultiLanguageModel by the DAO's
        // shared converter, the same instance findById uses.
        _tmpTitleLanguage = dao.converter.fromJsonMultiLanguage(_tmp_1);
        final MultiLanguageModel _tmpDescriptionLanguage;
        final String _tmp_2;
        _tmp_2 = cursor.getString(_cursorIndexOfDescriptionLanguage);
        _tmpDescriptionLanguage = dao.converter.fromJsonMultiLanguage(_tmp_2);
        _item = new Workout(_tmpId,_tmpTitle,_tmpDescription,_tmpTimeDefault,_tmpCountDefault,_tmpVideo,_tmpAnim,_tmpType,_tmpIsTwoSides,_tmpCalories,_tmpGroup,_tmpTitleLanguage,_tmpDescriptionLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a converter that throws on bad text does not leave the cursor open;
      // the statement stays for the next run.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the statement to Room's pool once this callable is collected; until then, each run
    // reuses the statement.
    statement.release();
  }

  public WorkoutListQuery( WorkoutDaoImpl dao,  RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }
}
