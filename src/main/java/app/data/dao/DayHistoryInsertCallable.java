/*
 * Inserts one DayHistoryModel through the DAO's insert-or-replace adapter inside a transaction. If
 * the insert throws, endTransaction runs without the success mark and the write is rolled back;
 * otherwise null is returned.
 */
package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import java.util.concurrent.Callable;

public class DayHistoryInsertCallable implements Callable {
  public final DayHistoryModel model;

  public final DayHistoryDaoImpl dao;

  @Override
  public Object call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(model);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }

  public DayHistoryInsertCallable( DayHistoryDaoImpl dao,  DayHistoryModel model) {
    this.dao = dao;
    this.model = model;
  }
}
