/*
 * Seeding step that runs before the section step: it builds one user workout per template workout,
 * with the same id and the default time, count and calories, and writes them in one batch. When
 * the batch completes, InsertAllWorkoutUsersAction starts the section step. This batch and each
 * later step run on the shared single thread, so the steps run one after another.
 */
package app.data.converter;

import android.util.Log;

import com.lannera.lostweigh.womenworkout.data.model.Workout;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.callback.Marker;
import app.data.dao.WorkoutUserBatchInsertCallable;
import app.data.dao.WorkoutUserDaoImpl;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutListConsumer implements Consumer<List<? extends Workout>> {
    public final Marker splashActivity;

    public WorkoutListConsumer(Marker splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void accept(List<? extends Workout> workouts) {
        StringBuilder sb = new StringBuilder();
        sb.append("getAllWorkout done: ");
        sb.append(workouts.size());
        Log.e("status", sb.toString());
        // These copies keep the template id unchanged; only ChallengeListConsumer creates suffixed
        // ids.
        ArrayList workoutUsers = new ArrayList();
        for (Workout workout : workouts) {
            WorkoutUser workoutUser = new WorkoutUser(workout.getId());
            workoutUser.setTime(workout.getTimeDefault());
            workoutUser.setCount(workout.getCountDefault());
            workoutUser.setCalories(workout.getCalories());
            workoutUsers.add(workoutUser);
        }
        WorkoutUserDaoImpl workoutUserDao = (WorkoutUserDaoImpl) AppDatabase.getInstance().workoutUserDao();
        WorkoutUserBatchInsertCallable insertCallable = new WorkoutUserBatchInsertCallable(workoutUserDao, workoutUsers);
        Completable insertAll = Completable.fromCallable(insertCallable);
        Scheduler scheduler = Schedulers.single();
        // subscribe(Action) runs the action only on completion, so the section step starts after
        // every row in the batch is written.
        insertAll.subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(new InsertAllWorkoutUsersAction(splashActivity));
    }
}
