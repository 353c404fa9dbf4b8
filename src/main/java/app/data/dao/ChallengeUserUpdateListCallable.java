/*
 * Updates every entity in a list through the DAO's updateAdapter inside one transaction. Either
 * all updates are committed together or, if any of them throws, none are and the exception reaches
 * the caller.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class ChallengeUserUpdateListCallable implements Callable {
    public final ChallengeUserDaoImpl daoImpl;
    public final List users;
    public ChallengeUserUpdateListCallable(
                ChallengeUserDaoImpl daoImpl, List users) {
        this.daoImpl = daoImpl;
        this.users = users;
    }

    @Override
    public Object call() {
        daoImpl.database.beginTransaction();
        try {
            // One statement is reused for every entity. It is released in finally even if a bind
            // or execute throws.
            // Binds and executes the statement once per entity.
            daoImpl.updateAdapter.handleMultiple(this.users);
            // Reached even for an empty list, after no statements ran.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            daoImpl.database.endTransaction();
        }
        // Reached only after endTransaction() has committed; an exception from the adapter skips
        // this return.
        return null;
    }
}
