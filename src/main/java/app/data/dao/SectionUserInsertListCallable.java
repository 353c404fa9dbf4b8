package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the whole list through a single insert() call and returns null.
 */
public class SectionUserInsertListCallable implements Callable {
    public final SectionUserDaoImpl dao;
    public final List users;

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(users);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // Runs even if a row fails to write. setTransactionSuccessful() is skipped in that case.
            dao.database.endTransaction();
        }
    }

    public SectionUserInsertListCallable(SectionUserDaoImpl dao, List users) {
        this.dao = dao;
        this.users = users;
    }
}
