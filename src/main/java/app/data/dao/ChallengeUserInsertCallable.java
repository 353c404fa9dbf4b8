package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import java.util.List;
import java.util.concurrent.Callable;

public class ChallengeUserInsertCallable implements Callable {
    public final ChallengeUserDaoImpl daoImpl;
    public final List users;
    public ChallengeUserInsertCallable(
                ChallengeUserDaoImpl challengeUserDaoImpl, List list) {
        this.daoImpl = challengeUserDaoImpl;
        this.users = list;
    }

    @Override
    public Object call() {
        daoImpl.database.beginTransaction();
        try {
            EntityDeletionOrUpdateAdapter adapter = daoImpl.updateAdapter;
            Iterable entities = this.users;
            // One statement is reused for every entity. It is released in finally even if a bind
            // or execute throws.
            // Binds and executes the statement once per entity.
            adapter.handleMultiple(entities);
            // Reached even for an empty list, after no statements ran.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            daoImpl.database.endTransaction();
        }
        return null;
    }
}
