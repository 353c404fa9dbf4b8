/*
 * Inserts a list of WorkoutUser rows in one transaction through the adapter that skips conflicts.
 * A row that clashes with a stored row on a unique key is dropped while the rest are written, and
 * an exception rolls back the whole batch.
 */
package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;

import java.util.List;
import java.util.concurrent.Callable;

public class WorkoutUserBatchInsertIgnoreCallable implements Callable {
  public final List<WorkoutUser> workoutUsers;

  public final WorkoutUserDaoImpl dao;

  @Override
  public Object call() {
    dao.database.beginTransaction();
    try {
      // goes through the ignoring adapter, so rows already stored are kept
      dao.ignoreInsertAdapter.insert(workoutUsers);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }

  public WorkoutUserBatchInsertIgnoreCallable( WorkoutUserDaoImpl dao,  List<WorkoutUser> workoutUsers) {
    this.dao = dao;
    this.workoutUsers = workoutUsers;
  }
}
