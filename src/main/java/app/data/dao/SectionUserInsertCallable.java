package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

import java.util.concurrent.Callable;

/**
 * Writes one SectionUser through updateAdapter, whose SQL is an UPDATE, and returns null.
 */
public class SectionUserInsertCallable implements Callable {
    public final SectionUserDaoImpl dao;
    public final SectionUser user;

    @Override
    public Object call() {
        dao.database.c();
        try {
            dao.updateAdapter.e(user);
            dao.database.k();
            return null;
        } finally {
            // Runs whether or not the write throws. k() is reached only when e() returns normally.
            dao.database.g();
        }
    }

    public SectionUserInsertCallable(SectionUserDaoImpl dao1, SectionUser sectionUser) {
        this.dao = dao1;
        this.user = sectionUser;
    }
}
