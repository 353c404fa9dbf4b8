/*
 * Updates one DayHistoryModel by id through the DAO's update adapter inside a transaction, rolling
 * back if the update throws before the success mark. The row count the adapter returns is dropped
 * and null is returned.
 */
package app.data.dao;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import java.util.concurrent.Callable;

public class DayHistoryUpdateCallable implements Callable {
  public final DayHistoryModel model;

  public final DayHistoryDaoImpl dao;

  @Override
  public Object call() {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(model);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }

  public DayHistoryUpdateCallable( DayHistoryDaoImpl dao,  DayHistoryModel model) {
    this.dao = dao;
    this.model = model;
  }
}
