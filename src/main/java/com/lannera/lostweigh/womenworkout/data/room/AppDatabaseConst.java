/*
 * Opens the prepackaged content database with Room and keeps one instance. On first use, or when a
 * copy is forced, the file is copied from the assets into the app's databases folder before Room
 * opens it. A failed copy becomes an IllegalStateException. Each buildInstance call replaces the
 * stored instance.
 */
package com.lannera.lostweigh.womenworkout.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.data.dao.ChallengeDao;
import app.data.dao.SectionDao;
import app.data.dao.WorkoutDao;

/**
 * The read-only content database (sections, workouts, challenge days). It ships prepackaged in the
 * assets as NAME and is copied to the databases folder before Room opens it.
 */
public abstract class AppDatabaseConst extends RoomDatabase {
    public static final String NAME = "content_database.db";

    public static AppDatabaseConst instance;

    /**
     * Access to the content tables. They go through whatever instance buildInstance last stored.
     */
    public abstract SectionDao sectionDao();

    public abstract WorkoutDao workoutDao();

    public abstract ChallengeDao challengeDao();

    public static AppDatabaseConst getInstance() {
        if (instance == null) {
            // The first access copies only if the local file is missing, so earlier copies are
            // kept.
            buildInstance(BaseApplication.getInstance(), false);
        }
        return instance;
    }

    /**
     * Copies the shipped database over the local one when copy is true or there is none yet, then
     * opens it and keeps it in instance.
     */
    public static AppDatabaseConst buildInstance(Context context, boolean copy) {
        File file = context.getDatabasePath(NAME);
        if (copy || !file.exists()) {
            // Removes the old database and its companion files so Room does not reopen a stale one
            // alongside the fresh copy.
            context.deleteDatabase(NAME);
            // The databases folder may not exist yet on a first run, and FileOutputStream would
            // fail without it.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // InputStream.read returns -1 at the end of the asset, which ends the loop. Each
                // pass writes only the bytes actually read.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // Keeps the IOException as the cause, so the caller sees why the copy failed.
                throw new IllegalStateException("Could not copy the content database " + NAME, e);
            }
        }
        // allowMainThreadQueries lets the DAOs be called from the UI thread without Room throwing.
        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabaseConst.class, NAME)
                .allowMainThreadQueries()
                .build();
        return instance;
    }
}
