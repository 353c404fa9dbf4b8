/*
 * Fills each SectionUser in a received list with its Section definition from the AppDatabaseConst
 * section table. Every needed section is read in one IN query, not one query per user. The ids are
 * collected in list order, bound one per placeholder, and the rows found are matched back by id.
 * The result is wrapped in a Flowable for use in a flatMap.
 */
package app.data.repository;

import android.database.Cursor;

import com.lannera.lostweigh.womenworkout.data.model.MultiLanguageModel;
import com.lannera.lostweigh.womenworkout.data.model.Section;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.data.dao.SectionDao;
import app.data.dao.SectionDaoImpl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class SectionDataMapper implements Function {
    public static final SectionDataMapper INSTANCE = new SectionDataMapper();

    @Override
    public final Object apply(Object obj) {
        List<SectionUser> list = (List) obj;
        // Duplicate user ids are bound twice, but IN still returns each matching section row once.
        List idList = new ArrayList();
        for (SectionUser sectionUser : list) {
            idList.add(sectionUser.getId());
        }
        SectionDao sectionDao = AppDatabaseConst.getInstance().sectionDao();
        String[] ids = (String[]) idList.toArray(new String[0]);
        SectionDaoImpl sectionDaoImpl = (SectionDaoImpl) sectionDao;
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM section WHERE id IN (");
        int length = ids.length;
        // Writes one question mark per id, separated by commas. For 3 ids the SQL becomes SELECT *
        // FROM section WHERE id IN (?,?,?).
        StringUtil.appendPlaceholders(builder, length);
        // The argument count passed to acquire equals the number of placeholders, so every index
        // bound below exists.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), length + 0);
        // Bind indexes start at 1 and follow placeholder order, which is the order of ids.
        int argIndex = 1;
        for (String id : ids) {
            if (id == null) {
                // A null id binds NULL, which IN never matches, so that user gets no section.
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, id);
            }
            argIndex++;
        }
        sectionDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(sectionDaoImpl.database, query, false);
        ArrayList<Section> sections;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int workoutsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutsId");
            int titleLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_language");
            int descriptionLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description_language");
            sections = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String title = cursor.getString(titleIndex);
                String description = cursor.getString(descriptionIndex);
                String thumb = cursor.getString(thumbIndex);
                int level = cursor.getInt(levelIndex);
                int type = cursor.getInt(typeIndex);
                int status = cursor.getInt(statusIndex);
                String workoutsIdValue = cursor.getString(workoutsIdIndex);
                // workoutsId and the two language columns are stored as JSON text and turned back
                // into objects by the DAO's converters.
                List<String> workoutsId = sectionDaoImpl.listConverter.fromJson(workoutsIdValue);
                String titleLanguageValue = cursor.getString(titleLanguageIndex);
                MultiLanguageModel titleLanguage = sectionDaoImpl.multiLanguageConverter.fromJsonMultiLanguage(titleLanguageValue);
                String descriptionLanguageValue = cursor.getString(descriptionLanguageIndex);
                MultiLanguageModel descriptionLanguage = sectionDaoImpl.multiLanguageConverter.fromJsonMultiLanguage(descriptionLanguageValue);
                sections.add(new Section(id, title, description, thumb, level, type, status, workoutsId, titleLanguage, descriptionLanguage));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Pairs by id: each SectionUser receives the row read above with its id. The entries
        // are changed in place, and the same list is emitted.
        for (int i = 0; i < list.size(); i++) {
            // A SectionUser whose id matched no row is not touched and keeps whatever data it
            // already had.
            for (Section section : sections) {
                if (section.getId().equals(list.get(i).getId())) {
                    list.get(i).setData(section);
                }
            }
        }
        return Flowable.just(list);
    }
}
