/*
 * Runs a prepared Room query against the database held by a ChallengeDaoImpl and turns every
 * result row into a ChallengeDay built from its id, week, day, sectionId and status columns. Each
 * call opens and closes its own cursor but keeps the query bound, so the same callable can run
 * again. The query is released only in finalize.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDay;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ChallengeDaysCallable implements Callable {
    public final ChallengeDaoImpl daoImpl;
    public final RoomSQLiteQuery query;
    public ChallengeDaysCallable(
            ChallengeDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(daoImpl.database, query, false);
        ArrayList<ChallengeDay> challengeDays;
        try {
            // Column lookups run before any row is read, so a result missing any of the five names
            // throws at once.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int weekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "week");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // The list is sized from the row count, so an empty result returns an empty list, not
            // null.
            challengeDays = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                int week = cursor.getInt(weekIndex);
                int day = cursor.getInt(dayIndex);
                String sectionId = cursor.getString(sectionIdIndex);
                int status = cursor.getInt(statusIndex);
                challengeDays.add(new ChallengeDay(id, week, day, sectionId, status));
            }
        } finally {
            // Closing in finally frees the cursor even when a lookup throws, while the query stays
            // usable for later calls.
            cursor.close();
        }
        return challengeDays;
    }

    // Releases the query once this callable is collected.
    @Override
    public void finalize() {
        query.release();
    }
}
