/*
 * Lazily created singleton for reading and writing section user rows. Both methods do their
 * database work on an io thread and deliver on the main thread, so subscribers may update views
 * directly.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.SectionUserDaoImpl;
import app.data.dao.SectionUserInsertCallable;
import app.data.dao.SectionUserSingleQuery;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SectionUserRepository {

    public static SectionUserRepository instance;

    public static SectionUserRepository getInstance() {
        if (instance == null) {
            instance = new SectionUserRepository();
        }
        return instance;
    }

    public Single<SectionUser> findSectionUserById(String id) {
        SectionUserDaoImpl sectionUserDao = (SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao();
        // SQLite's LIKE matches an id with no wildcard exactly, ignoring ASCII case; a '%' or '_'
        // in the id acts as a pattern, and LIMIT 1 keeps the first match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM section_user WHERE id LIKE ? LIMIT 1", 1);
        if (id == null) {
            // A null id is bound as SQL NULL, and LIKE NULL matches no row.
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        SectionUserSingleQuery singleQuery = new SectionUserSingleQuery(sectionUserDao, query);
        return Single.fromCallable(singleQuery)
                .subscribeOn(Schedulers.io())
                .flatMap(SectionUserDataMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable saveSectionUser(SectionUser sectionUser) {
        SectionUserDaoImpl sectionUserDao = (SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao();
        SectionUserInsertCallable insertCallable = new SectionUserInsertCallable(sectionUserDao, sectionUser);
        // Same insert callable that ChallengeListConsumer uses while seeding.
        return Completable.fromCallable(insertCallable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
