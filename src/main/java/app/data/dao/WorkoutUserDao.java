/*
 * Empty interface that WorkoutUserDaoImpl implements; it declares no queries.
 */
package app.data.dao;

public interface WorkoutUserDao {
}
