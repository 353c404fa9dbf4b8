package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;

import java.util.concurrent.Callable;

/**
 * Writes changes to one WorkoutUser through updateAdapter.
 */
public class WorkoutUserUpdateTask implements Callable {

    public final WorkoutUser workoutUser;

    public final WorkoutUserDaoImpl workoutUserDao;

    public WorkoutUserUpdateTask(WorkoutUserDaoImpl workoutUserDaoImpl, WorkoutUser workoutUser) {
        this.workoutUserDao = workoutUserDaoImpl;
        this.workoutUser = workoutUser;
    }

    /**
     * Always returns null. k() runs only after a normal return from the adapter; g() in finally
     * runs on every path.
     */
    @Override
    public Object call() {
        this.workoutUserDao.database.c();
        try {
            this.workoutUserDao.updateAdapter.e(this.workoutUser);
            this.workoutUserDao.database.k();
            return null;
        } finally {
            this.workoutUserDao.database.g();
        }
    }
}
