package app.data.dao;

/**
 * dao interface for data processing of section in Room database
 */
public interface SectionUserDao {
}
