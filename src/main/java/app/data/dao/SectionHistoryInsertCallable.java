package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;

import java.util.concurrent.Callable;

/**
 * Writes one SectionHistory through insertionAdapter and returns null.
 */
public class SectionHistoryInsertCallable implements Callable {
    public final SectionHistoryDaoImpl dao;
    public final SectionHistory user;

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(user);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // Runs whether or not the write throws. setTransactionSuccessful() is reached only when insert() returns normally.
            dao.database.endTransaction();
        }
    }

    public SectionHistoryInsertCallable(SectionHistoryDaoImpl dao1, SectionHistory sectionUser) {
        this.dao = dao1;
        this.user = sectionUser;
    }
}
