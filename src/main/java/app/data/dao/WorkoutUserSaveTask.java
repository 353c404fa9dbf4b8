package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;

import java.util.concurrent.Callable;

/**
 * Saves one WorkoutUser through ignoreInsertAdapter, with the same wrapping as the other write
 * tasks.
 */
public class WorkoutUserSaveTask implements Callable {

    public final WorkoutUser workoutUser;

    public final WorkoutUserDaoImpl workoutUserDao;

    public WorkoutUserSaveTask(WorkoutUserDaoImpl workoutUserDao, WorkoutUser workoutUser) {
        this.workoutUserDao = workoutUserDao;
        this.workoutUser = workoutUser;
    }

    /**
     * Always returns null. setTransactionSuccessful() runs only when the adapter call returns normally; endTransaction() in finally
     * runs even if it throws.
     */
    @Override
    public Object call() {
        this.workoutUserDao.database.beginTransaction();
        try {
            this.workoutUserDao.ignoreInsertAdapter.insert(this.workoutUser);
            this.workoutUserDao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.workoutUserDao.database.endTransaction();
        }
    }
}
