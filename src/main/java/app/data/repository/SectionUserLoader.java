package app.data.repository;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.data.dao.SectionDaoImpl;
import app.data.dao.SectionUserDaoImpl;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableJust;

import java.util.ArrayList;
import java.util.List;

/**
 * Ignores its input value. The result depends only on the ids given to the constructor, and keeps
 * their order.
 */
public final class SectionUserLoader implements Function {
    public final List sectionIds;

    public SectionUserLoader(List list) {
        this.sectionIds = list;
    }

    @Override
    public final Object apply(Object obj) {
        List list = this.sectionIds;
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            String str = (String) next;
            SectionUser findById = ((SectionUserDaoImpl) AppDatabase.getInstance().sectionUserDao()).findById(str);
            // The Section is loaded by the same id as the SectionUser.
            findById.setData(((SectionDaoImpl) AppDatabaseConst.getInstance().sectionDao()).getSectionById(str));
            arrayList.add(findById);
        }
        return new FlowableJust<>(arrayList);
    }
}
