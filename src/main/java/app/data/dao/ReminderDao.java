package app.data.dao;

/**
 * Empty marker interface; ReminderDaoImpl2 defines the adapters and the lookup.
 */
public interface ReminderDao {
}
