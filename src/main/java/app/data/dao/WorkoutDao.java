package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.Workout;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The workout queries callers use through this type; WorkoutDaoImpl runs them.
 */
public interface WorkoutDao {
    Flowable<List<Workout>> getWorkouts();

    Workout findById(String id);
}
