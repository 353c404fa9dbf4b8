/*
 * Holds the write side of the day_history table: one adapter inserts a DayHistoryModel row,
 * replacing any clashing row, and one updates a row by id. Both bind the same six columns in the
 * same order. The date is turned into a long by the TypeConverters instance kept here.
 * DayHistoryInsertCallable and DayHistoryUpdateCallable take database and an adapter from this
 * object and wrap each call in a transaction.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.TypeConverters;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DayHistoryDaoImpl implements RoomDaoContract {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;
  public final TypeConverters typeConverter = new TypeConverters();

  public DayHistoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DayHistoryModel>(database) {
      @Override
      public String createQuery() {
        // With REPLACE, a row that clashes with a stored row on a unique key overwrites it instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `day_history`(`id`,`date`,`weight`,`height`,`calories`,`exercises`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final DayHistoryModel value) {
        statement.bindLong(1, value.getId());
        final long _tmp;
        // The date column holds the long the converter returns, not a Date object.
        _tmp = typeConverter.fromDate(value.getDate());
        statement.bindLong(2, _tmp);
        statement.bindDouble(3, value.getWeight());
        statement.bindDouble(4, value.getHeight());
        statement.bindDouble(5, value.getCalories());
        statement.bindLong(6, value.getExercises());
      }
    };
    // lock of a shared statement that is not kept
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DayHistoryModel>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `day_history` SET `id` = ?,`date` = ?,`weight` = ?,`height` = ?,`calories` = ?,`exercises` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final DayHistoryModel value) {
        statement.bindLong(1, value.getId());
        final long _tmp;
        _tmp = typeConverter.fromDate(value.getDate());
        statement.bindLong(2, _tmp);
        statement.bindDouble(3, value.getWeight());
        statement.bindDouble(4, value.getHeight());
        statement.bindDouble(5, value.getCalories());
        statement.bindLong(6, value.getExercises());
        // Placeholder 7 repeats the id for the WHERE clause, so for id 5 the statement sets id = 5
        // where id = 5. A model whose id has no row changes nothing, and OR ABORT undoes only this
        // statement on a constraint clash.
        statement.bindLong(7, value.getId());
      }
    };
    new AtomicBoolean(false);
  }
}
