/*
 * Keeps a RoomDatabase and two statement adapters for the challenge_user table. One adapter
 * inserts ChallengeDayUser rows and the other updates a row matched by id. Each bind method fills
 * the placeholders of its own createQuery SQL from the entity's getters, binding SQL NULL for a
 * missing id or challengeId and binding state as a long. The database field is read by
 * ChallengeUsersQueryCallable and ChallengeUsersQueryCallableB, which run their queries through
 * it.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChallengeUserDaoImpl implements ChallengeUserDao {

    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final EntityInsertionAdapter insertionAdapter;

    public ChallengeUserDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        // Binds positions 1 to 3 in the order of the column list in createQuery(). A null id or challengeId
        // binds SQL NULL.
        insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // The cast throws ClassCastException for anything but a ChallengeDayUser.
                final ChallengeDayUser user = (ChallengeDayUser) value;
                if (user.getId() == null) {
                    statement.bindNull(1);
                } else {
                    final String id = user.getId();
                    statement.bindString(1, id);
                }
                if (user.getChallengeId() == null) {
                    statement.bindNull(2);
                } else {
                    String challengeId = user.getChallengeId();
                    statement.bindString(2, challengeId);
                }
                long state = user.getState();
                statement.bindLong(3, state);
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a table constraint instead of
                // failing, so a conflicting insert keeps the stored row unchanged.
                return "INSERT OR IGNORE INTO `challenge_user`(`id`,`challengeId`,`state`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // Binds four positions. The first three carry the new values and the fourth repeats the id
        // for the WHERE clause.
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                final ChallengeDayUser user = (ChallengeDayUser) value;
                if (user.getId() == null) {
                    statement.bindNull(1);
                } else {
                    final String id = user.getId();
                    statement.bindString(1, id);
                }
                if (user.getChallengeId() == null) {
                    statement.bindNull(2);
                } else {
                    String challengeId = user.getChallengeId();
                    statement.bindString(2, challengeId);
                }
                long state = user.getState();
                statement.bindLong(3, state);
                // Position 4 feeds the WHERE clause. Because the same id is bound at 1 and 4, id
                // is rewritten to its own value. A null id binds NULL here, and id = NULL matches
                // no row, so nothing is updated.
                if (user.getId() == null) {
                    statement.bindNull(4);
                } else {
                    final String id = user.getId();
                    statement.bindString(4, id);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement and undo its changes.
                return "UPDATE OR ABORT `challenge_user` SET `id` = ?,`challengeId` = ?,`state` = ? WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }


}
