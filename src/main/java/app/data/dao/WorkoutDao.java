package app.data.dao;

/**
 * Empty marker interface; WorkoutDaoImpl defines its query on the class itself.
 */
public interface WorkoutDao {
}
