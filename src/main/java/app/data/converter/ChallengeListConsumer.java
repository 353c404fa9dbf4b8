/*
 * Final step of the first-run seeding chain: for each challenge day it writes a user row, then
 * gives that day's section its own copies of the section's workouts, and finally tells the splash
 * screen to open its first screen. Template sections and workouts are read from AppDatabaseConst,
 * while every user row is written to AppDatabase. SectionInsertObserver subscribes it on the
 * shared Schedulers.single() thread after the section user rows have been written, so the section
 * user lookup below runs against rows the previous step stored.
 */
package app.data.converter;

import android.util.Log;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDay;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.model.Section;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.model.Workout;
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.callback.Marker;
import app.data.dao.ChallengeUserDaoImpl;
import app.data.dao.SectionDaoImpl;
import app.data.dao.SectionUserDaoImpl;
import app.data.dao.SectionUserInsertCallable;
import app.data.dao.WorkoutDaoImpl;
import app.data.dao.WorkoutUserBatchInsertIgnoreCallable;
import app.data.dao.WorkoutUserDaoImpl;
import app.util.AppSettings;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeListConsumer implements Consumer<List<? extends ChallengeDay>> {
    /**
     * Handed down through every step of the chain; SplashSuccessConsumer and SplashErrorConsumer
     * cast it to SplashActivity.
     */
    public final Marker splashActivity;

    public ChallengeListConsumer(Marker splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void accept(List<? extends ChallengeDay> challengeDays) {
        Log.e("status", "getAllChallenge done");
        for (ChallengeDay challengeDay : challengeDays) {
            // Both id arguments take the template day's id and the third is always 0, so every
            // challenge day starts from the same values.
            ChallengeDayUser excersiceDayUser = new ChallengeDayUser(challengeDay.getId(), challengeDay.getId(), 0);
            ChallengeUserDaoImpl challengeUserDao = (ChallengeUserDaoImpl) AppDatabase.getInstance().challengeUserDao();
            // insert the challenge day user inside a transaction
            challengeUserDao.database.assertNotSuspendingTransaction();
            // beginTransaction is balanced by endTransaction in the finally block; if the
            // insertion adapter throws before setTransactionSuccessful, endTransaction rolls the
            // insert back.
            challengeUserDao.database.beginTransaction();
            try {
                challengeUserDao.insertionAdapter.insert(excersiceDayUser);
                challengeUserDao.database.setTransactionSuccessful();
            } finally {
                challengeUserDao.database.endTransaction();
            }
            String sectionId = challengeDay.getSectionId();
            SectionUser sectionUser = ((SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao())
                    .findById(sectionId);
            // The section from the constant database is attached as data, and the workout list
            // below is read from it rather than from the stored section user, so template workout
            // ids are used even if the section user row already holds copied ids.
            Section section = ((SectionDaoImpl) AppDatabaseConst.getInstance().sectionDao()).getSectionById(sectionId);
            sectionUser.setData(section);
            ArrayList workoutUsers = new ArrayList();
            ArrayList<String> workoutUserIds = new ArrayList<>();
            List<String> workoutsId = sectionUser.getData().getWorkoutsId();
            for (String workoutId : workoutsId) {
                Workout workout = ((WorkoutDaoImpl) AppDatabaseConst.getInstance().workoutDao()).findById(workoutId);
                // each copied workout gets its own id with a random suffix
                String workoutUserId = workoutId + "-" + AppSettings.idSuffix(5);
                workoutUserIds.add(workoutUserId);
                WorkoutUser workoutUser = new WorkoutUser(workoutUserId);
                // The suffixed id goes to the constructor and the plain workout id to setId, so
                // each copy carries both ids.
                workoutUser.setId(workoutId);
                // Time, count and calories start from the template workout's default values.
                workoutUser.setTime(workout.getTimeDefault());
                workoutUser.setCount(workout.getCountDefault());
                workoutUser.setCalories(workout.getCalories());
                workoutUsers.add(workoutUser);
            }
            // The section user now lists the copied ids in template order, e.g. template [a, b]
            // becomes ["a-" + s1, "b-" + s2], where s1 and s2 come from idSuffix(5).
            sectionUser.setWorkoutsId(workoutUserIds);
            SectionUserDaoImpl sectionUserDao = (SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao();
            SectionUserInsertCallable insertCallable = new SectionUserInsertCallable(sectionUserDao, sectionUser);
            // No scheduler is chained, so this insert runs at once on the calling thread, before
            // the workout copies are queued.
            Completable.fromCallable(insertCallable).subscribe();
            WorkoutUserDaoImpl workoutUserDao = (WorkoutUserDaoImpl) AppDatabase.getInstance().workoutUserDao();
            WorkoutUserBatchInsertIgnoreCallable insertIgnoreCallable = new WorkoutUserBatchInsertIgnoreCallable(workoutUserDao, workoutUsers);
            Completable insertWorkoutUsers = Completable.fromCallable(insertIgnoreCallable);
            Scheduler scheduler = Schedulers.single();
            // subscribeOn queues the batch on the shared single thread; when accept is already
            // running on that thread, as SectionInsertObserver arranges, the batch runs only after
            // accept returns.
            insertWorkoutUsers.subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe();
        }
        // Posted to the main thread once every day is handled; Single.just always succeeds and is
        // not chained to the insert Completables above.
        Single<Integer> done = Single.just(0);
        done.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashSuccessConsumer(splashActivity), new SplashErrorConsumer(splashActivity));
        Log.e("status", "insert all challengeUser done");
    }
}
