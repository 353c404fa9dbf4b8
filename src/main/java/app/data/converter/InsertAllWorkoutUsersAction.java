/*
 * Runs when the workout user batch insert completes and starts the section step: it reads all
 * template sections from AppDatabaseConst and passes each emitted list to SectionListConsumer on
 * the shared single thread.
 */
package app.data.converter;

import android.util.Log;

import com.lannera.lostweigh.womenworkout.data.model.Section;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.callback.Marker;
import app.data.dao.SectionDaoImpl;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class InsertAllWorkoutUsersAction implements Action {
    public final Marker splashActivity;

    public InsertAllWorkoutUsersAction(Marker splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        Log.e("status", "insert all workoutUser done");
        // distinctUntilChanged skips a list equal to the previous one, so a notification with
        // unchanged contents does not run the section step again.
        Flowable<List<Section>> sections = ((SectionDaoImpl) AppDatabaseConst.getInstance().sectionDao()).getAllSections().distinctUntilChanged();
        Scheduler scheduler = Schedulers.single();
        sections.subscribeOn(scheduler).observeOn(scheduler).subscribe(new SectionListConsumer(splashActivity));
    }
}
