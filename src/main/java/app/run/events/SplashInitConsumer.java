/*
 * Runs when the splash screen's first query delivers a list: it logs the list size, starts loading
 * all workouts into WorkoutListConsumer, and inserts two default reminders. The workout query runs
 * on the io scheduler and the reminder insert on the computation scheduler; they are independent
 * and neither is awaited here.
 */
package app.run.events;

import android.util.Log;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Reminder;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;
import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;

import app.data.converter.WorkoutListConsumer;
import app.data.dao.ReminderBatchInsertTask;
import app.data.dao.ReminderDaoImpl;
import app.util.AppSettings;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class SplashInitConsumer implements Consumer {
    public final SplashActivity activity;

    @Override
    public final void accept(Object obj) {
        List it = (List) obj;
        Log.e("status", "result: " + it.size());
        Log.e("status", "initDatabase");
        // Both subscribeOn and observeOn use io, so WorkoutListConsumer also runs off the main
        // thread.
        AppDatabaseConst.getInstance().workoutDao().getWorkouts().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new WorkoutListConsumer(activity));
        // Default reminders: a morning warm-up and an evening one
        ArrayList reminders = new ArrayList<>();
        // Each reminder gets a fresh id, a localized title from resources, and a seven-element
        // flag array set to true throughout.
        reminders.add(new Reminder(AppSettings.generateId(), BaseApplication.getInstance().getResources().getString(R.string.default_reminder_warm_up), 8, 0, new boolean[]{true, true, true, true, true, true, true}, false, true, true, Calendar.getInstance().getTimeInMillis()));
        // Its timestamp is about 2000 ms before the first reminder's, so the two time values
        // differ.
        reminders.add(new Reminder(AppSettings.generateId(), BaseApplication.getInstance().getResources().getString(R.string.default_reminder_sleepy), 22, 0, new boolean[]{true, true, true, true, true, true, true}, false, true, true, Calendar.getInstance().getTimeInMillis() - 2000L));
        // This cast requires reminderDao() to return a ReminderDaoImpl; any other implementation
        // throws ClassCastException.
        ReminderDaoImpl reminderDao = (ReminderDaoImpl) AppDatabase.getInstance().reminderDao();
        // The returned Disposable is not kept, so the insert cannot be cancelled from here; each
        // call to accept inserts both reminders again.
        Completable.fromCallable(new ReminderBatchInsertTask(reminderDao, reminders)).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe();
    }

    public SplashInitConsumer(SplashActivity activity) {
        this.activity = activity;
    }
}
