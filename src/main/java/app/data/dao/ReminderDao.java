package app.data.dao;

/**
 * Empty marker interface; ReminderDaoImpl defines the adapters and the lookup.
 */
public interface ReminderDao {
}
