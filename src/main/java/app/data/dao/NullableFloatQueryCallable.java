package app.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class NullableFloatQueryCallable implements Callable {
    public final SectionHistoryDaoImpl daoImpl;
    public final b.v.i_2 query;
    public NullableFloatQueryCallable(SectionHistoryDaoImpl sectionHistoryDaoImpl, b.v.i_2 query) {
        this.daoImpl = sectionHistoryDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = b.v.o.a_2.b(daoImpl.database, query, false);
        try {
            // No row and SQL NULL both give null, not the 0 getFloat would return. Only column 0
            // of the first row is read.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Float.valueOf(cursor.getFloat(0)) : null;
        } finally {
            cursor.close();
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public void finalize() {
        query.p();
    }
}
