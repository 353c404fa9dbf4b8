/*
 * Attaches to each SectionHistory in a received list the SectionUser progress row for its
 * sectionId, found one at a time with SectionUserDaoImpl.findById. It then emits a new list in a
 * Flowable. The new list holds the same SectionHistory objects, so the caller's entries change
 * too.
 */
package app.data.repository;

import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;

import app.data.dao.SectionUserDao;
import app.data.dao.SectionUserDaoImpl;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class SectionHistoryDataMapper implements Function {
    public static final SectionHistoryDataMapper INSTANCE = new SectionHistoryDataMapper();

    @Override
    public final Object apply(Object obj) {
        List<SectionHistory> list = (List) obj;
        ArrayList histories = new ArrayList(list);
        for (SectionHistory sectionHistory : (ArrayList<SectionHistory>) histories) {
            SectionUserDao progressDao = AppDatabase.getInstance().sectionUserDao();
            String sectionId = sectionHistory.getSectionId();
            sectionHistory.setData(((SectionUserDaoImpl) progressDao).findById(sectionId));
        }
        return Flowable.just(histories);
    }
}
