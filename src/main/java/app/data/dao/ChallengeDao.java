package app.data.dao;

/**
 * Declares no methods. Queries on challenge are reached through ReminderDaoImpl directly.
 */
public interface ChallengeDao {
}
