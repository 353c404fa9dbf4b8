/*
 * Lazily created singleton for saving one user workout and loading several by id; both methods run
 * on an io thread and deliver on the main thread.
 */
package app.data.repository;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.WorkoutUserDaoImpl;
import app.data.dao.WorkoutUserUpdateTask;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WorkoutUserRepository {

    public static WorkoutUserRepository instance;

    public static WorkoutUserRepository getInstance() {
        if (instance == null) {
            instance = new WorkoutUserRepository();
        }
        return instance;
    }

    public Completable saveWorkoutUser(WorkoutUser workoutUser) {
        WorkoutUserDaoImpl workoutUserDao = (WorkoutUserDaoImpl) AppDatabase.getInstance().workoutUserDao();
        WorkoutUserUpdateTask updateTask = new WorkoutUserUpdateTask(workoutUserDao, workoutUser);
        return Completable.fromCallable(updateTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<WorkoutUser>> getWorkoutUsersByIds(final List<String> workoutUserIds) {
        // The single placeholder item makes flatMap call WorkoutUserLoader once, on the io thread;
        // the loader gets the id list when this method is called, before any subscription.
        return Flowable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(new WorkoutUserLoader(workoutUserIds))
                .observeOn(AndroidSchedulers.mainThread());
    }

}
