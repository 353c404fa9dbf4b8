/*
 * Runs a prepared RoomSQLiteQuery on the SectionHistoryDaoImpl's database and yields a single
 * nullable Integer. Each call opens its own cursor and closes it before returning. The query
 * object is kept for later calls and is released only when the callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class TotalTimeQueryCallable implements Callable {
    public final SectionHistoryDaoImpl daoImpl;
    public final RoomSQLiteQuery query;
    public TotalTimeQueryCallable(SectionHistoryDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(daoImpl.database, query, false);
        try {
            // No row and SQL NULL both give null, not the 0 getInt would return. Only column 0 of
            // the first row is read.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public void finalize() {
        query.release();
    }
}
