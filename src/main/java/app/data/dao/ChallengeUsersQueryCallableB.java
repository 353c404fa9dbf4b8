/*
 * Runs a prepared Room query on the database of a ChallengeUserDaoImpl and maps each row to a
 * ChallengeDayUser, using the same three-column mapping as ChallengeUsersQueryCallable. The query
 * stays bound across calls and is released only in finalize.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ChallengeUsersQueryCallableB implements Callable {
    public final ChallengeUserDaoImpl daoImpl;
    public final RoomSQLiteQuery query;
    public ChallengeUsersQueryCallableB(ChallengeUserDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(daoImpl.database, query, false);
        ArrayList<ChallengeDayUser> users;
        try {
            // A result lacking id, challengeId or state throws here, before the loop starts.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int challengeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "challengeId");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            // An empty result returns an empty list rather than null.
            users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String challengeId = cursor.getString(challengeIdIndex);
                int state = cursor.getInt(stateIndex);
                users.add(new ChallengeDayUser(id, challengeId, state));
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    // Releases the query once this callable is collected.
    @Override
    public void finalize() {
        query.release();
    }
}
