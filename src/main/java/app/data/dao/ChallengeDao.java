package app.data.dao;

/**
 * Declares no methods. Queries on challenge are reached through ChallengeDaoImpl directly.
 */
public interface ChallengeDao {
}
