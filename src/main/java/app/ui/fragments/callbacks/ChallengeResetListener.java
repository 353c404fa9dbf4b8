/*
 * Shared dialog click handler that dismisses the dialog and then starts the challenge reset
 * through the challenge_user DAO.
 */
package app.ui.fragments.callbacks;

import android.content.DialogInterface;

import app.data.dao.ChallengeUserDaoImpl;
import app.data.dao.ChallengeUsersQueryCallable;
import app.data.repository.ChallengeStateResetConsumer;

import androidx.room.RoomSQLiteQuery;

import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import io.reactivex.Single;

public final class ChallengeResetListener implements DialogInterface.OnClickListener {

    public static final ChallengeResetListener INSTANCE = new ChallengeResetListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        AppDatabase db = AppDatabase.getInstance();
        ChallengeUserDaoImpl dao = (ChallengeUserDaoImpl) db.challengeUserDao();
        // The count 0 says the SQL has no bind arguments. No scheduler is set, so fromCallable
        // runs the query on the thread that calls subscribe, which here is the dialog's click
        // thread.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_user", 0);
        // Loads every challenge_user row and hands the rows to ChallengeStateResetConsumer.
        Single.fromCallable(new ChallengeUsersQueryCallable(dao, query)).subscribe(ChallengeStateResetConsumer.INSTANCE);
    }
}
