/*
 * Inserts a whole list of WorkoutUser rows through the insert-or-replace adapter in one
 * transaction. Either every row is written or, if any insert throws, none are; an empty list
 * commits with no change.
 */
package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;

import java.util.List;
import java.util.concurrent.Callable;

public class WorkoutUserBatchInsertCallable implements Callable {
  public final List<WorkoutUser> workoutUsers;

  public final WorkoutUserDaoImpl dao;

  @Override
  public Object call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(workoutUsers);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }

  public WorkoutUserBatchInsertCallable( WorkoutUserDaoImpl dao,  List<WorkoutUser> workoutUsers) {
    this.dao = dao;
    this.workoutUsers = workoutUsers;
  }
}
