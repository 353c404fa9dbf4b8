/*
 * Reads and writes challenge progress by joining two databases: challenge_user rows come from
 * AppDatabase, and challenge definitions come from AppDatabaseConst. getChallengeUser does this
 * join for one id synchronously, and ChallengeByWeekMapper calls it for each day when
 * getChallengesByWeek runs. The other public methods wrap DAO work in Rx types that run on the io
 * scheduler and deliver on the Android main thread. The single shared instance is created on the
 * first getInstance call.
 */
package app.data.repository;

import android.database.Cursor;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDay;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.data.dao.ChallengeDao;
import app.data.dao.ChallengeDaoImpl;
import app.data.dao.ChallengeUserUpdateCallable;
import app.data.dao.ChallengeUserDaoImpl;
import app.data.dao.ChallengeUsersQueryCallable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ChallengeRepository {
    public static ChallengeRepository instance;

    public static ChallengeRepository getInstance() {
        if (instance == null) {
            instance = new ChallengeRepository();
        }
        return instance;
    }

    public Flowable<List<ChallengeDayUser>> observeChallengeUsers() {
        ChallengeUserDaoImpl challengeUserDao = (ChallengeUserDaoImpl) AppDatabase.getInstance().challengeUserDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_user", 0);
        // RxRoom runs the callable again whenever the challenge_user table is invalidated.
        // distinctUntilChanged then drops a list equal to the one emitted before, so observers
        // only get lists that differ by equals.
        return RxRoom.createFlowable(challengeUserDao.database, false, new String[]{"challenge_user"}, new ChallengeUsersQueryCallable(challengeUserDao, query))
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public ChallengeDayUser getChallengeUser(String userId) {
        ChallengeUserDaoImpl challengeUserDao = (ChallengeUserDaoImpl) AppDatabase.getInstance().challengeUserDao();
        // The id is matched with LIKE, and LIMIT 1 keeps at most one row.
        RoomSQLiteQuery userQuery = RoomSQLiteQuery.acquire("SELECT * FROM challenge_user WHERE id LIKE ? LIMIT 1", 1);
        if (userId == null) {
            // A null id binds SQL NULL, and id LIKE NULL matches no row. The not-found branch then
            // builds ChallengeDayUser(null, null, 0), and the challenge query below also binds
            // NULL and finds nothing.
            userQuery.bindNull(1);
        } else {
            userQuery.bindString(1, userId);
        }
        challengeUserDao.database.assertNotSuspendingTransaction();
        Cursor userCursor = DBUtil.query(challengeUserDao.database, userQuery, false);
        ChallengeDay challengeDay;
        ChallengeDayUser challengeUser;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "id");
            int challengeIdIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "challengeId");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "state");
            // moveToFirst returns false on an empty cursor, which is the only way the fallback
            // branch is chosen.
            boolean found = userCursor.moveToFirst();
            // Stays null unless the challenge query below finds a row, so setData can receive
            // null.
            challengeDay = null;
            if (found) {
                String id = userCursor.getString(idIndex);
                String challengeIdValue = userCursor.getString(challengeIdIndex);
                int state = userCursor.getInt(stateIndex);
                challengeUser = new ChallengeDayUser(id, challengeIdValue, state);
            } else {
                // no row yet: a day not started, as the splash stores it
                challengeUser = new ChallengeDayUser(userId, userId, 0);
            }
        } finally {
            userCursor.close();
            userQuery.release();
        }
        ChallengeDao challengeDao = AppDatabaseConst.getInstance().challengeDao();
        // On the not-found path the challengeId is the userId itself: a missing user id X is
        // looked up as challenge X.
        String challengeId = challengeUser.getChallengeId();
        ChallengeDaoImpl challengeDaoImpl = (ChallengeDaoImpl) challengeDao;
        RoomSQLiteQuery challengeQuery = RoomSQLiteQuery.acquire("SELECT * FROM challenge WHERE id LIKE ? LIMIT 1", 1);
        if (challengeId == null) {
            challengeQuery.bindNull(1);
        } else {
            challengeQuery.bindString(1, challengeId);
        }
        challengeDaoImpl.database.assertNotSuspendingTransaction();
        // This cursor comes from the AppDatabaseConst database, not the one the user row was read
        // from. That is why the two reads are separate queries and not a SQL join.
        Cursor challengeCursor = DBUtil.query(challengeDaoImpl.database, challengeQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(challengeCursor, "id");
            int weekIndex = CursorUtil.getColumnIndexOrThrow(challengeCursor, "week");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(challengeCursor, "day");
            int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(challengeCursor, "sectionId");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(challengeCursor, "status");
            if (challengeCursor.moveToFirst()) {
                String id = challengeCursor.getString(idIndex);
                int week = challengeCursor.getInt(weekIndex);
                int day = challengeCursor.getInt(dayIndex);
                String sectionId = challengeCursor.getString(sectionIdIndex);
                int status = challengeCursor.getInt(statusIndex);
                challengeDay = new ChallengeDay(id, week, day, sectionId, status);
            }
        } finally {
            challengeCursor.close();
            challengeQuery.release();
        }
        // The ChallengeDay is attached to the user object, and that user object is returned either
        // way: found, or built as a default.
        challengeUser.setData(challengeDay);
        return challengeUser;
    }

    public Completable updateChallengeUser(ChallengeDayUser challengeDayUser) {
        ChallengeUserDaoImpl challengeUserDao = (ChallengeUserDaoImpl) AppDatabase.getInstance().challengeUserDao();
        // fromCallable defers the write until subscription, so nothing is stored if the returned
        // Completable is never subscribed.
        return Completable.fromCallable(new ChallengeUserUpdateCallable(challengeUserDao, challengeDayUser)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<ChallengeDayUser>> getChallengesByWeek(int week) {
        // subscribeOn(io) makes just() emit on an io thread, so the mapper's blocking queries in
        // flatMap run there. observeOn then moves the result to the main thread.
        return Flowable.just(Integer.valueOf(week))
                .subscribeOn(Schedulers.io())
                .flatMap(new ChallengeByWeekMapper(this))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
