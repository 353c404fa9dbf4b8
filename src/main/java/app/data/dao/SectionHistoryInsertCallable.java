/*
 * Writes one SectionHistory inside a transaction through the DAO's insertionAdapter, whose SQL is
 * an INSERT OR REPLACE, and returns null.
 */
package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;

import java.util.concurrent.Callable;

public class SectionHistoryInsertCallable implements Callable {
    public final SectionHistoryDaoImpl dao;
    public final SectionHistory history;

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(history);
            // Without this mark, endTransaction() rolls the insert back instead of committing it.
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // Runs whether or not the write throws. setTransactionSuccessful() is reached only when insert() returns normally.
            dao.database.endTransaction();
        }
    }

    public SectionHistoryInsertCallable(SectionHistoryDaoImpl dao, SectionHistory history) {
        this.dao = dao;
        this.history = history;
    }
}
