/*
 * Fills one SectionUser with the Section whose id equals the user's id, read from the
 * AppDatabaseConst section table. It then emits that same object in a Single for use in a flatMap.
 * The lookup runs on whichever thread calls apply.
 */
package app.data.repository;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.data.dao.SectionDao;
import app.data.dao.SectionDaoImpl;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class SectionUserDataMapper implements Function {
    public static final SectionUserDataMapper INSTANCE = new SectionUserDataMapper();

    @Override
    public final Object apply(Object obj) {
        SectionUser sectionUser = (SectionUser) obj;
        SectionDao sectionDao = AppDatabaseConst.getInstance().sectionDao();
        String id = sectionUser.getId();
        sectionUser.setData(((SectionDaoImpl) sectionDao).getSectionById(id));
        return Single.just(sectionUser);
    }
}
