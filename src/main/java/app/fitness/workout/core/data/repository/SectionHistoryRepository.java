/*
 * Creates the single instance on the first getInstance() call and returns that same object on
 * every later call. The class holds no other state.
 */
package app.fitness.workout.core.data.repository;

/**
 * Repository for section_history rows. Its callers run the queries themselves through
 * AppDatabase.sectionHistoryDao(); they only take the single instance.
 */
public class SectionHistoryRepository {
    public static SectionHistoryRepository instance;

    public static SectionHistoryRepository getInstance() {
        if (instance == null) {
            instance = new SectionHistoryRepository();
        }
        return instance;
    }
}
