package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;

import java.util.concurrent.Callable;

/**
 * Writes one WorkoutUser through insertAdapter, whose INSERT OR REPLACE stores a changed row and a
 * new one (a replaced workout) alike.
 */
public class WorkoutUserUpdateTask implements Callable {

    public final WorkoutUser workoutUser;

    public final WorkoutUserDaoImpl workoutUserDao;

    public WorkoutUserUpdateTask(WorkoutUserDaoImpl workoutUserDao, WorkoutUser workoutUser) {
        this.workoutUserDao = workoutUserDao;
        this.workoutUser = workoutUser;
    }

    /**
     * Always returns null. setTransactionSuccessful() runs only after a normal return from the adapter; endTransaction() in finally
     * runs on every path.
     */
    @Override
    public Object call() {
        this.workoutUserDao.database.beginTransaction();
        try {
            this.workoutUserDao.insertAdapter.insert(this.workoutUser);
            this.workoutUserDao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.workoutUserDao.database.endTransaction();
        }
    }
}
