/*
 * Declares no members, so implementing it adds no methods.
 */
package app.data.dao;

public interface RoomDaoContract {
}
