/*
 * Updates one ChallengeDayUser through the DAO's updateAdapter inside a database transaction and
 * always returns null. As a Callable it can be handed to any executor; the DAO and user are fixed
 * at construction.
 */
package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;

import java.util.concurrent.Callable;

/**
 * Writes one ChallengeDayUser through updateAdapter and returns null.
 */
public class ChallengeUserUpdateCallable implements Callable {
    public final ChallengeUserDaoImpl dao;
    public final ChallengeDayUser user;

    @Override
    public Object call() {
        // The transaction opens before the adapter writes. If handle() throws, the transaction is
        // never marked successful, so endTransaction() rolls the write back and the exception
        // reaches the caller.
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(user);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // Runs whether or not the write throws. setTransactionSuccessful() is reached only when handle() returns normally.
            dao.database.endTransaction();
        }
    }

    public ChallengeUserUpdateCallable(ChallengeUserDaoImpl dao, ChallengeDayUser user) {
        this.dao = dao;
        this.user = user;
    }
}
