/*
 * Turns a week number into a Flowable holding that week's ChallengeDayUser entries. It reads every
 * challenge row with that week, then gets each day's user progress through
 * ChallengeRepository.getChallengeUser, using the repository that built this mapper. All queries
 * run synchronously inside apply, so in getChallengesByWeek they run on the io thread the source
 * was subscribed on.
 */
package app.data.repository;

import android.database.Cursor;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDay;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.data.dao.ChallengeDao;
import app.data.dao.ChallengeDaoImpl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class ChallengeByWeekMapper implements Function {
    public final ChallengeRepository challengeRepository;

    public ChallengeByWeekMapper(ChallengeRepository challengeRepository) {
        this.challengeRepository = challengeRepository;
    }

    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        ChallengeDao challengeDao = AppDatabaseConst.getInstance().challengeDao();
        int week = num.intValue();
        ChallengeDaoImpl challengeDaoImpl = (ChallengeDaoImpl) challengeDao;
        // The one placeholder is bound to the week, so week 2 reads only rows whose week column is
        // 2. There is no ORDER BY, so rows come back in SQLite's order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenge WHERE week = ?", 1);
        query.bindLong(1, week);
        challengeDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(challengeDaoImpl.database, query, false);
        ArrayList<ChallengeDay> challengeByWeek;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int weekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "week");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // The list is sized to the row count. A week with no rows gives an empty list, and an
            // empty list is emitted rather than an error.
            challengeByWeek = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                int weekValue = cursor.getInt(weekIndex);
                int day = cursor.getInt(dayIndex);
                String sectionId = cursor.getString(sectionIdIndex);
                int status = cursor.getInt(statusIndex);
                challengeByWeek.add(new ChallengeDay(id, weekValue, day, sectionId, status));
            }
        } finally {
            // Closing the cursor and releasing the pooled query in finally still happens if
            // getColumnIndexOrThrow throws for a missing column.
            cursor.close();
            query.release();
        }
        ArrayList challengeUsers = new ArrayList();
        for (ChallengeDay day : challengeByWeek) {
            // Each day costs two more queries, one per database, and the result keeps the order
            // and length of challengeByWeek.
            challengeUsers.add(challengeRepository.getChallengeUser(day.getId()));
        }
        return Flowable.just(challengeUsers);
    }
}
