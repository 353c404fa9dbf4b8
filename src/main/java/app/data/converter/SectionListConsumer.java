/*
 * Turns every template section into a section user row with the same id, status and workout ids,
 * then writes the whole list in one batch on the shared single thread. The SectionInsertObserver
 * it subscribes waits for that batch, so the section user rows are written before any challenge
 * day is read.
 */
package app.data.converter;

import android.util.Log;

import com.lannera.lostweigh.womenworkout.data.model.Section;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.callback.Marker;
import app.data.dao.SectionUserDaoImpl;
import app.data.dao.SectionUserInsertListCallable;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class SectionListConsumer implements Consumer<List<? extends Section>> {
    public final Marker splashActivity;

    public SectionListConsumer(Marker splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void accept(List<? extends Section> sections) {
        // Raw list of SectionUser items, in the same order as the sections.
        ArrayList sectionUsers = new ArrayList();
        for (Section section : sections) {
            SectionUser sectionUser = new SectionUser(section.getId());
            sectionUser.setStatus(section.getStatus());
            // Workout ids start as the template's; ChallengeListConsumer later replaces them with
            // the ids of copied workouts for each challenge day.
            sectionUser.setWorkoutsId(section.getWorkoutsId());
            sectionUsers.add(sectionUser);
        }
        Log.e("status", "getAllSection done");
        SectionUserDaoImpl sectionUserDao = (SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao();
        SectionUserInsertListCallable sectionUserInsertListCallable = new SectionUserInsertListCallable(sectionUserDao, sectionUsers);
        Completable insertAll = Completable.fromCallable(sectionUserInsertListCallable);
        Scheduler scheduler = Schedulers.single();
        // SectionInsertObserver goes on to the challenge step. Its onError prints the stack trace
        // and opens the first screen.
        insertAll.subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(new SectionInsertObserver(splashActivity));
    }
}
