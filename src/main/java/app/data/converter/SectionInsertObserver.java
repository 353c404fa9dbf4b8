/*
 * Watches the section user batch insert: on completion it starts the challenge step, and on error
 * it sends the splash screen to its first screen. Room runs the challenge query again each time
 * the challenge table changes, and each new list goes to ChallengeListConsumer on the shared
 * single thread.
 */
package app.data.converter;

import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.callback.Marker;
import app.data.dao.ChallengeDaysCallable;
import app.data.dao.ChallengeDaoImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

public class SectionInsertObserver extends DisposableCompletableObserver {
    public final Marker splashActivity;

    public SectionInsertObserver(Marker splashActivity) {
        super();
        this.splashActivity = splashActivity;
    }

    @Override
    public void onComplete() {
        Log.e("status", "insertAll sectionUser done");
        ChallengeDaoImpl challengeDao = (ChallengeDaoImpl) AppDatabaseConst.getInstance().challengeDao();
        // The query has no arguments, hence 0 bind slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenge", 0);
        // false asks for no transaction around the read; the table name array tells Room which
        // table's changes trigger a fresh query.
        Flowable challengeDays = RxRoom.createFlowable(challengeDao.database, false, new String[]{"challenge"}, new ChallengeDaysCallable(challengeDao, query)).distinctUntilChanged();
        Scheduler scheduler = Schedulers.single();
        challengeDays.subscribeOn(scheduler).observeOn(scheduler).subscribe(new ChallengeListConsumer(splashActivity));
    }

    @Override
    public void onError(Throwable error) {
        // Prints the trace and opens the first screen, as the challenge step does on an error.
        error.printStackTrace();
        // onError arrives on the single thread, so opening the screen is posted to the main
        // thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> new SplashErrorConsumer(splashActivity).accept(error));
    }
}
