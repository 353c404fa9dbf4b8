/*
 * Holds three statement adapters over the workout_user table: an insert that replaces clashing
 * rows, an insert that skips them, and an update keyed by workoutUserId. Each adapter binds the
 * seven columns in the same order, writing NULL for a missing workoutUserId or id and 1 or 0 for
 * isReplaced. The batch callables in this package run the two inserts inside a transaction.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkoutUserDaoImpl implements WorkoutUserDao {
  public final RoomDatabase database;

  /**
   * Used by WorkoutUserBatchInsertCallable: a new row overwrites any stored row it clashes with on
   * a unique key.
   */
  public final EntityInsertionAdapter insertAdapter;

  /**
   * Used by WorkoutUserBatchInsertIgnoreCallable: a clashing row is skipped and the stored one is
   * kept.
   */
  public final EntityInsertionAdapter ignoreInsertAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public WorkoutUserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<WorkoutUser>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `workout_user`(`workoutUserId`,`id`,`time`,`count`,`status`,`calories`,`isReplaced`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final WorkoutUser value) {
        // A null workoutUserId or id is written as SQL NULL through bindNull, so bindString only
        // ever gets non-null text.
        if (value.getWorkoutUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getWorkoutUserId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        statement.bindLong(3, value.getTime());
        statement.bindLong(4, value.getCount());
        statement.bindLong(5, value.getStatus());
        statement.bindDouble(6, value.getCalories());
        final int _tmp;
        // isReplaced is stored as an integer, 1 for true and 0 for false.
        _tmp = value.isReplaced() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.ignoreInsertAdapter = new EntityInsertionAdapter<WorkoutUser>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `workout_user`(`workoutUserId`,`id`,`time`,`count`,`status`,`calories`,`isReplaced`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final WorkoutUser value) {
        if (value.getWorkoutUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getWorkoutUserId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        statement.bindLong(3, value.getTime());
        statement.bindLong(4, value.getCount());
        statement.bindLong(5, value.getStatus());
        statement.bindDouble(6, value.getCalories());
        final int _tmp;
        _tmp = value.isReplaced() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    // lock of a shared statement that is not kept
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WorkoutUser>(database) {
      @Override
      public String createQuery() {
        // The eighth placeholder repeats workoutUserId for the WHERE clause, so the row is found
        // by its current key and every column, the key included, is rewritten.
        return "UPDATE OR ABORT `workout_user` SET `workoutUserId` = ?,`id` = ?,`time` = ?,`count` = ?,`status` = ?,`calories` = ?,`isReplaced` = ? WHERE `workoutUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final WorkoutUser value) {
        if (value.getWorkoutUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getWorkoutUserId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        statement.bindLong(3, value.getTime());
        statement.bindLong(4, value.getCount());
        statement.bindLong(5, value.getStatus());
        statement.bindDouble(6, value.getCalories());
        final int _tmp;
        _tmp = value.isReplaced() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // With a null workoutUserId the clause becomes workoutUserId = NULL, which never matches,
        // so the update changes no row.
        if (value.getWorkoutUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getWorkoutUserId());
        }
      }
    };
  }
}
