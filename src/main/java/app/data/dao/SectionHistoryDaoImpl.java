package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannera.lostweigh.womenworkout.data.model.SectionHistory;

import app.data.converter.TypeConverters;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Turns SectionHistory values into section_history rows. Every write goes through the OR REPLACE
 * statement below.
 */
public final class SectionHistoryDaoImpl implements ChallengeDayDao {
    public final TypeConverters dateConverter = new TypeConverters();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public SectionHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // On a unique or primary key conflict, OR REPLACE replaces the existing row
                // instead of failing the insert. The seven placeholders set the bind order used in
                // bind.
                return "INSERT OR REPLACE INTO `section_history`(`id`,`calendar`,`title`,`totalTime`,`calories`,`sectionId`,`thumb`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                SectionHistory sectionHistory = (SectionHistory) value;
                // Bind indexes start at 1 and must follow the column order of the SQL in createQuery().
                statement.bindLong(1, sectionHistory.getId());
                // the calendar is stored as epoch milliseconds
                Calendar calendar = sectionHistory.getCalendar();
                // getCalendar() must not return null, or getTime() throws. A Calendar one day past
                // the epoch binds 86400000.
                statement.bindLong(2, calendar.getTime().getTime());
                // Nullable text columns bind NULL explicitly, so bindString never receives null.
                if (sectionHistory.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sectionHistory.getTitle());
                }
                // totalTime widens to long and calories from float to double. The list query reads
                // them back as int and float.
                statement.bindLong(4, sectionHistory.getTotalTime());
                statement.bindDouble(5, sectionHistory.getCalories());
                if (sectionHistory.getSectionId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, sectionHistory.getSectionId());
                }
                if (sectionHistory.getThumb() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, sectionHistory.getThumb());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
