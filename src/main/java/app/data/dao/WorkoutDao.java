package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.Workout;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Empty marker interface; WorkoutDaoImpl defines its query on the class itself.
 */
public interface WorkoutDao {
    Flowable<List<Workout>> getWorkouts();

    Workout findById(String id);
}
