/*
 * Declares the user-data Room database with six DAO accessors and hands out one lazily built
 * instance. The first getInstance() call builds it from the application context under the file
 * name app_database.db and stores it in the static field. Later calls return that stored object.
 */
package com.lannera.lostweigh.womenworkout.data.room;

import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;

import app.data.dao.ChallengeDayDao;
import app.data.dao.ChallengeUserDao;
import app.data.dao.ReminderDao;
import app.data.dao.RoomDaoContract;
import app.data.dao.SectionUserDao;
import app.data.dao.WorkoutUserDao;

/**
 * The user's own data.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract ChallengeUserDao challengeUserDao();

    public abstract RoomDaoContract dayHistoryDao();

    public abstract ReminderDao reminderDao();

    public abstract ChallengeDayDao sectionHistoryDao();

    public abstract SectionUserDao sectionUserDao();

    public abstract WorkoutUserDao workoutUserDao();

    public static AppDatabase getInstance() {
        if (instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(BaseApplication.getInstance().getApplicationContext(),
                    AppDatabase.class,
                    "app_database.db");
            // Queries may run on the main thread. fallbackToDestructiveMigration makes Room drop
            // and recreate the tables when no migration path is found, rather than failing to
            // open.
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            builder.addCallback(new RoomDatabase.Callback() {
                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    // Runs when the database file is first created, not on later opens; the onOpen
                    // hook below is left empty.
                    Log.e("status","local db created");
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                }
            });
            instance = (AppDatabase) builder.build();
        }
        return instance;
    }
}
