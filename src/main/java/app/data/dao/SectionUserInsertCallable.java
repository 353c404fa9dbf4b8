package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

import java.util.concurrent.Callable;

/**
 * Writes one SectionUser through insertionAdapter, whose SQL is an INSERT OR REPLACE, and returns null.
 */
public class SectionUserInsertCallable implements Callable {
    public final SectionUserDaoImpl dao;
    public final SectionUser user;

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

    public SectionUserInsertCallable(SectionUserDaoImpl dao, SectionUser sectionUser) {
        this.dao = dao;
        this.user = sectionUser;
    }
}
