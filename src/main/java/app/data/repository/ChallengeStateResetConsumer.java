/*
 * Sets every ChallengeDayUser in a received list back to state 0, then writes the whole list
 * through ChallengeUserUpdateListCallable. The entries are changed in place before the write, so
 * the caller's objects already show state 0 whatever the write does.
 */
package app.data.repository;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.ChallengeUserDaoImpl;
import app.data.dao.ChallengeUserUpdateListCallable;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ChallengeStateResetConsumer implements Consumer {
    public static final ChallengeStateResetConsumer INSTANCE = new ChallengeStateResetConsumer();

    @Override
    public final void accept(Object obj) {
        List<ChallengeDayUser> list = (List) obj;
        for (ChallengeDayUser user : list) {
            user.setState(0);
        }
        // challengeUserDao() must return a ChallengeUserDaoImpl here, or this cast throws
        // ClassCastException.
        ChallengeUserDaoImpl challengeUserDao = (ChallengeUserDaoImpl) AppDatabase.getInstance().challengeUserDao();
        // subscribe() without a scheduler runs the update on the thread calling accept. Its
        // completion is ignored, and an error goes to RxJava's global error handler.
        Completable.fromCallable(new ChallengeUserUpdateListCallable(challengeUserDao, list)).subscribe();
    }
}
