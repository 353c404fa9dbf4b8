package com.lannera.lostweigh.womenworkout.data.room;

import android.util.Log;

import androidx.room.RoomDatabase;

import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;

import app.data.dao.ChallengeDayDao;
import app.data.dao.ChallengeUserDao;
import app.data.dao.ReminderDao;
import app.data.dao.RoomDaoContract;
import app.data.dao.SectionUserDao;
import app.data.dao.WorkoutUserDao;

/**
 * DAO accessor names do not match the types they return (sectionDao gives a ChallengeUserDao,
 * challengeDao a ReminderDao), so go by the return type.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract ChallengeUserDao sectionDao();

    public abstract RoomDaoContract workoutDao();

    public abstract ReminderDao challengeDao();

    public abstract ChallengeDayDao dayDao();

    public abstract SectionUserDao progressDao();

    public abstract WorkoutUserDao settingsDao();

    /**
     * Built once from the application context and cached in instance. Later calls return that
     * cached object. BaseApplication must already exist on the first call.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            RoomDatabase.a_2 builder = b.u.a_2.e(BaseApplication.getInstance().getApplicationContext(),
                    AppDatabase.class,
                    "app_database.db");
            builder.h = true;
            builder.d();
            // The first callback only logs. The second does nothing.
            builder.a(new RoomDatabase.b_2() {
                @Override
                public void a(b.x.a.b_2 db) {
                    Log.e("status","local db created");
                }

                @Override
                public void b(b.x.a.b_2 db) {
                }
            });
            instance = (AppDatabase) builder.c();
        }
        return instance;
    }
}
