/*
 * Reads Section rows from the section table through Room, either one row by id on the caller's
 * thread or all rows as an RxRoom Flowable tied to that table. Both paths use the same ten-column
 * mapping. Plain columns are read directly, workoutsId goes through StringListConverter into a
 * list of strings, and the two language columns go through TypeConverters into MultiLanguageModel
 * objects. getSectionById releases its statement after one use, while getAllSections keeps its
 * statement across Flowable reruns and releases it only when its callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.converter.StringListConverter;
import app.data.converter.TypeConverters;

import com.lannera.lostweigh.womenworkout.data.model.MultiLanguageModel;
import com.lannera.lostweigh.womenworkout.data.model.Section;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SectionDaoImpl implements SectionDao {

    public final RoomDatabase database;

    /**
     * Parses the workoutsId JSON column, while multiLanguageConverter handles title_language and
     * description_language.
     */
    public final StringListConverter listConverter;
    public final TypeConverters multiLanguageConverter;

    public SectionDaoImpl(RoomDatabase database) {
        this.listConverter = new StringListConverter();
        this.multiLanguageConverter = new TypeConverters();
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public Section getSectionById(String id) {
        // LIKE treats % and _ inside id as wildcards. For example, "a%" can match any id starting
        // with a, and LIMIT 1 then returns whichever matching row comes first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM section WHERE id LIKE ? LIMIT 1", 1);
        // A null id binds NULL, and id LIKE NULL is never true, so the method then returns null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Fails fast if Room detects a suspending transaction, because this read blocks.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
           int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
           int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
           int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
           int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
           int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
           int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
           int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
           int listIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutsId");
           int titleLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_language");
           int descriptionLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description_language");

           // Stays null when nothing matches, and that null is what the caller receives.
           Section section = null;
            if (cursor.moveToFirst()) {
                String sectionId = cursor.getString(idIndex);
                String title = cursor.getString(titleIndex);
                String description = cursor.getString(descriptionIndex);
                String thumb = cursor.getString(thumbIndex);
                int level = cursor.getInt(levelIndex);
                int type = cursor.getInt(typeIndex);
                int status = cursor.getInt(statusIndex);

                String workoutsJson = cursor.getString(listIndex);
                // The JSON text in workoutsId becomes a list of strings.
                List<String> workouts = listConverter.fromJson(workoutsJson);

                String titleJson = cursor.getString(titleLanguageIndex);
                MultiLanguageModel titleLanguage = multiLanguageConverter.fromJsonMultiLanguage(titleJson);
                String descriptionJson = cursor.getString(descriptionLanguageIndex);
                MultiLanguageModel descriptionLanguage = multiLanguageConverter.fromJsonMultiLanguage(descriptionJson);

                section = new Section(sectionId, title, description, thumb, level, type, status, workouts, titleLanguage, descriptionLanguage);
            }
            return section;
        } finally {
            cursor.close();
            // The statement is released together with the cursor because it serves only this one
            // lookup.
            statement.release();
        }
    }

    public Flowable<List<Section>> getAllSections() {
        // The statement is acquired once, outside the callable, so every Flowable rerun reuses it.
        // It must stay unreleased until finalize.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM section", 0);
        // RxRoom reruns call() whenever the section table is invalidated, and false runs the query
        // outside a transaction.
        return RxRoom.createFlowable(
                database,
                false, new String[]{"section"},
                new Callable<List<Section>>() {
                    @Override
                    public List<Section> call() {
                        // Each run opens a fresh cursor on the shared statement and closes it in
                        // finally, leaving the statement intact.
                        Cursor cursor = DBUtil.query(database, statement, false);
                        try {
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                            int listIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutsId");
                            int titleLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_language");
                            int descriptionLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description_language");

                            // The list is presized from the row count, so no rows gives an empty
                            // list rather than null.
                            final List<Section> sections = new ArrayList<Section>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String sectionId = cursor.getString(idIndex);
                                String title = cursor.getString(titleIndex);
                                String description = cursor.getString(descriptionIndex);
                                String thumb = cursor.getString(thumbIndex);
                                int level = cursor.getInt(levelIndex);
                                int type = cursor.getInt(typeIndex);
                                int status = cursor.getInt(statusIndex);

                                String workoutsJson = cursor.getString(listIndex);
                                List<String> workouts = listConverter.fromJson(workoutsJson);

                                String titleJson = cursor.getString(titleLanguageIndex);
                                MultiLanguageModel titleLanguage = multiLanguageConverter.fromJsonMultiLanguage(titleJson);
                                String descriptionJson = cursor.getString(descriptionLanguageIndex);
                                MultiLanguageModel descriptionLanguage = multiLanguageConverter.fromJsonMultiLanguage(descriptionJson);

                                Section section = new Section(sectionId, title, description, thumb, level, type, status, workouts, titleLanguage, descriptionLanguage);
                                sections.add(section);
                            }
                            return sections;
                        } finally {
                            cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // Release is tied to garbage collection of the callable, so the statement
                        // lives as long as the Flowable holds it.
                        statement.release();
                    }
                });
    }
}
