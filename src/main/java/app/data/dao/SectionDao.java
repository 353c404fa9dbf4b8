/*
 * Declares an empty data access interface that SectionDaoImpl implements.
 */
package app.data.dao;

public interface SectionDao {}
