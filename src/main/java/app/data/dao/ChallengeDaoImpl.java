/*
 * Keeps the RoomDatabase passed to the constructor in a public final field, so code holding this
 * object can reach that database.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only the database, which ChallengeDaysCallable reads to run its query.
 */
public final class ChallengeDaoImpl implements ChallengeDao {

    public final RoomDatabase database;

    public ChallengeDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
