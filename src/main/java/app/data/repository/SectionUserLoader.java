/*
 * Ignores the value it is applied to. For each section id given at construction, it loads the
 * SectionUser progress row and its Section definition, then emits them as one list in a Flowable,
 * in the order of the ids.
 */
package app.data.repository;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.data.dao.SectionDaoImpl;
import app.data.dao.SectionUserDaoImpl;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class SectionUserLoader implements Function {
    public final List sectionIds;

    public SectionUserLoader(List sectionIds) {
        this.sectionIds = sectionIds;
    }

    @Override
    public final Object apply(Object obj) {
        ArrayList sectionUsers = new ArrayList();
        for (Object next : sectionIds) {
            String sectionId = (String) next;
            // Used with no null check: setData on the next line needs findById to return an object
            // for every id in sectionIds.
            SectionUser sectionUser = ((SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao()).findById(sectionId);
            sectionUser.setData(((SectionDaoImpl) AppDatabaseConst.getInstance().sectionDao()).getSectionById(sectionId));
            sectionUsers.add(sectionUser);
        }
        return Flowable.just(sectionUsers);
    }
}
