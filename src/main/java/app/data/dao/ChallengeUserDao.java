/*
 * Declares an empty data access interface that adds no methods of its own.
 */
package app.data.dao;

public interface ChallengeUserDao {

}
