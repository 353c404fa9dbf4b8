/*
 * Sets up the Room database layer for six tables: section_user, workout_user, day_history,
 * reminder, challenge_user and section_history. createOpenHelper wraps a RoomOpenHelper delegate
 * at schema version 7, which creates, drops and validates those tables, and hands it to the helper
 * factory from the configuration. When the database opens, the delegate stores the connection and
 * starts the invalidation tracker, which createInvalidationTracker builds over the same six
 * tables. Each DAO accessor builds its implementation on first use, passing this database, and
 * caches it in a volatile field so later calls get the same instance. clearAllTables must run off
 * the main thread and deletes all rows inside one transaction.
 */
package com.lannera.lostweigh.womenworkout.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ChallengeDayDao;
import app.data.dao.ChallengeUserDao;
import app.data.dao.ChallengeUserDaoImpl;
import app.data.dao.DayHistoryDaoImpl;
import app.data.dao.ReminderDao;
import app.data.dao.ReminderDaoImpl;
import app.data.dao.RoomDaoContract;
import app.data.dao.SectionHistoryDaoImpl;
import app.data.dao.SectionUserDao;
import app.data.dao.SectionUserDaoImpl;
import app.data.dao.WorkoutUserDao;
import app.data.dao.WorkoutUserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once by its accessor. volatile lets a thread
   * that reads the field outside the synchronized block see a fully built instance.
   */
  public volatile RoomDaoContract _dayHistoryDao;

  public volatile ChallengeUserDao _challengeUserDao;

  public volatile WorkoutUserDao _workoutUserDao;

  public volatile SectionUserDao _sectionUserDao;

  /**
   * Declared as ChallengeDayDao, but sectionHistoryDao() fills it with a SectionHistoryDaoImpl.
   */
  public volatile ChallengeDayDao _sectionHistoryDao;

  public volatile ReminderDao _reminderDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 7 passed to the Delegate is the schema version. The two hash strings after the delegate
    // are the identity hash and the legacy hash. RoomOpenHelper compares them with the value
    // stored in room_master_table, so it can detect a schema change that came without a version
    // change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a database that already has a table without failing.
        // The key columns (id, workoutUserId) are NOT NULL. Columns such as updated and workoutsId
        // have no NOT NULL and may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `section_user` (`id` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `status` INTEGER NOT NULL, `updated` INTEGER, `workoutsId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_user` (`workoutUserId` TEXT NOT NULL, `id` TEXT, `time` INTEGER NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `calories` REAL NOT NULL, `isReplaced` INTEGER NOT NULL, PRIMARY KEY(`workoutUserId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_history` (`id` INTEGER NOT NULL, `date` INTEGER, `weight` REAL NOT NULL, `height` REAL NOT NULL, `calories` REAL NOT NULL, `exercises` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER NOT NULL, `title` TEXT, `hours` INTEGER NOT NULL, `mins` INTEGER NOT NULL, `repeats` TEXT, `isEnable` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isDisplay` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_user` (`id` TEXT NOT NULL, `challengeId` TEXT, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `section_history` (`id` INTEGER NOT NULL, `calendar` INTEGER, `title` TEXT, `totalTime` INTEGER NOT NULL, `calories` REAL NOT NULL, `sectionId` TEXT, `thumb` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row with id 42 that holds the identity hash. INSERT OR
        // REPLACE overwrites that row, so creating the tables again still leaves exactly one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67a3fdcecf5f23d7ece652c113f4af69')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six entity tables are dropped; room_master_table stays. None of the tables
        // declares foreign keys, so the order of the drops has no effect.
        _db.execSQL("DROP TABLE IF EXISTS `section_user`");
        _db.execSQL("DROP TABLE IF EXISTS `workout_user`");
        _db.execSQL("DROP TABLE IF EXISTS `day_history`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `challenge_user`");
        _db.execSQL("DROP TABLE IF EXISTS `section_history`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, so it is checked before the loop. Registered callbacks are then
        // called in list order with the new database.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker is initialised before any callback runs. A
        // callback that queries through this database therefore sees the connection set and table
        // tracking ready.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After migrations run, this removes any FTS sync triggers that Room finds in the
        // database. None of the six tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is checked the same way. The code builds the expected TableInfo from column
        // name, SQL type, the not-null flag and the primary-key position (1 for the key column, 0
        // otherwise). It then reads the real table with TableInfo.read and compares the two. A
        // renamed column, a changed type or a changed nullability makes them differ. The code then
        // throws IllegalStateException with both descriptions, and opening stops.
        final HashMap<String, TableInfo.Column> _columnsSectionUser = new HashMap<String, TableInfo.Column>(5);
        _columnsSectionUser.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSectionUser.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
        _columnsSectionUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSectionUser.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsSectionUser.put("workoutsId", new TableInfo.Column("workoutsId", "TEXT", false, 0));
        // No foreign keys or indices are expected. If a migration adds an index to this table,
        // equals fails just as a column mismatch does.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSectionUser = new TableInfo("section_user", _columnsSectionUser, _foreignKeysSectionUser, _indicesSectionUser);
        final TableInfo _existingSectionUser = TableInfo.read(_db, "section_user");
        if (! _infoSectionUser.equals(_existingSectionUser)) {
          throw new IllegalStateException("Migration didn't properly handle section_user(com.lannera.lostweigh.womenworkout.data.model.SectionUser).\n"
                  + " Expected:\n" + _infoSectionUser + "\n"
                  + " Found:\n" + _existingSectionUser);
        }
        // In workout_user the primary key is workoutUserId. Here id is an ordinary nullable TEXT
        // column, so a migration must not make it the key.
        final HashMap<String, TableInfo.Column> _columnsWorkoutUser = new HashMap<String, TableInfo.Column>(7);
        _columnsWorkoutUser.put("workoutUserId", new TableInfo.Column("workoutUserId", "TEXT", true, 1));
        _columnsWorkoutUser.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsWorkoutUser.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsWorkoutUser.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsWorkoutUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsWorkoutUser.put("calories", new TableInfo.Column("calories", "REAL", true, 0));
        _columnsWorkoutUser.put("isReplaced", new TableInfo.Column("isReplaced", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkoutUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkoutUser = new TableInfo("workout_user", _columnsWorkoutUser, _foreignKeysWorkoutUser, _indicesWorkoutUser);
        final TableInfo _existingWorkoutUser = TableInfo.read(_db, "workout_user");
        if (! _infoWorkoutUser.equals(_existingWorkoutUser)) {
          throw new IllegalStateException("Migration didn't properly handle workout_user(com.lannera.lostweigh.womenworkout.data.model.WorkoutUser).\n"
                  + " Expected:\n" + _infoWorkoutUser + "\n"
                  + " Found:\n" + _existingWorkoutUser);
        }
        // day_history uses an INTEGER key. date is the only nullable column, while weight, height
        // and calories must be non-null REAL.
        final HashMap<String, TableInfo.Column> _columnsDayHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsDayHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDayHistory.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsDayHistory.put("weight", new TableInfo.Column("weight", "REAL", true, 0));
        _columnsDayHistory.put("height", new TableInfo.Column("height", "REAL", true, 0));
        _columnsDayHistory.put("calories", new TableInfo.Column("calories", "REAL", true, 0));
        _columnsDayHistory.put("exercises", new TableInfo.Column("exercises", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDayHistory = new TableInfo("day_history", _columnsDayHistory, _foreignKeysDayHistory, _indicesDayHistory);
        final TableInfo _existingDayHistory = TableInfo.read(_db, "day_history");
        if (! _infoDayHistory.equals(_existingDayHistory)) {
          throw new IllegalStateException("Migration didn't properly handle day_history(com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel).\n"
                  + " Expected:\n" + _infoDayHistory + "\n"
                  + " Found:\n" + _existingDayHistory);
        }
        // All nine reminder columns are checked. Only title and repeats may be null, so a
        // migration that adds a new reminder column must also add it here.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(9);
        _columnsReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReminder.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsReminder.put("hours", new TableInfo.Column("hours", "INTEGER", true, 0));
        _columnsReminder.put("mins", new TableInfo.Column("mins", "INTEGER", true, 0));
        _columnsReminder.put("repeats", new TableInfo.Column("repeats", "TEXT", false, 0));
        _columnsReminder.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0));
        _columnsReminder.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0));
        _columnsReminder.put("isDisplay", new TableInfo.Column("isDisplay", "INTEGER", true, 0));
        _columnsReminder.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
        if (! _infoReminder.equals(_existingReminder)) {
          throw new IllegalStateException("Migration didn't properly handle reminder(com.lannera.lostweigh.womenworkout.data.model.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        // challenge_user has three columns: a TEXT key, a nullable challengeId and a non-null
        // INTEGER state.
        final HashMap<String, TableInfo.Column> _columnsChallengeUser = new HashMap<String, TableInfo.Column>(3);
        _columnsChallengeUser.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsChallengeUser.put("challengeId", new TableInfo.Column("challengeId", "TEXT", false, 0));
        _columnsChallengeUser.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeUser = new TableInfo("challenge_user", _columnsChallengeUser, _foreignKeysChallengeUser, _indicesChallengeUser);
        final TableInfo _existingChallengeUser = TableInfo.read(_db, "challenge_user");
        if (! _infoChallengeUser.equals(_existingChallengeUser)) {
          throw new IllegalStateException("Migration didn't properly handle challenge_user(com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser).\n"
                  + " Expected:\n" + _infoChallengeUser + "\n"
                  + " Found:\n" + _existingChallengeUser);
        }
        // This is the last table checked. If all six match, the method returns normally and the
        // open continues to onPostMigrate and onOpen.
        final HashMap<String, TableInfo.Column> _columnsSectionHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsSectionHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSectionHistory.put("calendar", new TableInfo.Column("calendar", "INTEGER", false, 0));
        _columnsSectionHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSectionHistory.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0));
        _columnsSectionHistory.put("calories", new TableInfo.Column("calories", "REAL", true, 0));
        _columnsSectionHistory.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0));
        _columnsSectionHistory.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSectionHistory = new TableInfo("section_history", _columnsSectionHistory, _foreignKeysSectionHistory, _indicesSectionHistory);
        final TableInfo _existingSectionHistory = TableInfo.read(_db, "section_history");
        if (! _infoSectionHistory.equals(_existingSectionHistory)) {
          throw new IllegalStateException("Migration didn't properly handle section_history(com.lannera.lostweigh.womenworkout.data.model.SectionHistory).\n"
                  + " Expected:\n" + _infoSectionHistory + "\n"
                  + " Found:\n" + _existingSectionHistory);
        }
      }
    }, "67a3fdcecf5f23d7ece652c113f4af69", "a247b5839f1b343280668cd533321fe9");
    // config.name is passed through as given. The callback is the RoomOpenHelper above, so create,
    // upgrade and open events from SQLite reach the delegate's methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the SQLite implementation. The helper comes back
    // unopened: the file is created or opened on the first getWritableDatabase or
    // getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of the tables is an FTS table and no views are declared.
    // The varargs list must name every table here; changes to a table left out would not notify
    // its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "section_user","workout_user","day_history","reminder","challenge_user","section_history");
  }

  /**
   * Empties the six tables in one transaction.
   */
  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless main-thread queries were allowed when
    // the database was built.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // This uses RoomDatabase's beginTransaction instead of calling _db directly, so the
    // invalidation tracker is synced with this transaction.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `section_user`");
      _db.execSQL("DELETE FROM `workout_user`");
      _db.execSQL("DELETE FROM `day_history`");
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `challenge_user`");
      _db.execSQL("DELETE FROM `section_history`");
      // The transaction is marked successful only after all six deletes have run. If any execSQL
      // throws, endTransaction rolls back, and no table is left half cleared.
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public ChallengeDayDao sectionHistoryDao() {
    // A non-null field is returned without locking. Otherwise the method locks on this and checks
    // again, so two threads that race on the first call still build only one instance.
    if (_sectionHistoryDao != null) {
      return _sectionHistoryDao;
    } else {
      synchronized(this) {
        if(_sectionHistoryDao == null) {
          _sectionHistoryDao = new SectionHistoryDaoImpl(this);
        }
        return _sectionHistoryDao;
      }
    }
  }

  /**
   * Same lazy pattern; holds a WorkoutUserDaoImpl in _workoutUserDao.
   */
  @Override
  public WorkoutUserDao workoutUserDao() {
    if (_workoutUserDao != null) {
      return _workoutUserDao;
    } else {
      synchronized(this) {
        if(_workoutUserDao == null) {
          // The DAO gets this database, so its queries and transactions go through the same
          // connection and invalidation tracker.
          _workoutUserDao = new WorkoutUserDaoImpl(this);
        }
        return _workoutUserDao;
      }
    }
  }

  /**
   * Same lazy pattern; holds a SectionUserDaoImpl in _sectionUserDao.
   */
  @Override
  public SectionUserDao sectionUserDao() {
    if (_sectionUserDao != null) {
      return _sectionUserDao;
    } else {
      synchronized(this) {
        if(_sectionUserDao == null) {
          _sectionUserDao = new SectionUserDaoImpl(this);
        }
        return _sectionUserDao;
      }
    }
  }

  /**
   * Same lazy pattern; holds a ReminderDaoImpl in _reminderDao.
   */
  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          // If construction throws, the field stays null and the next call tries again.
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }

  /**
   * Same lazy pattern; holds a DayHistoryDaoImpl in _dayHistoryDao.
   */
  @Override
  public RoomDaoContract dayHistoryDao() {
    // Declared to return RoomDaoContract, and backed by a DayHistoryDaoImpl built on first call.
    if (_dayHistoryDao != null) {
      return _dayHistoryDao;
    } else {
      synchronized(this) {
        if(_dayHistoryDao == null) {
          _dayHistoryDao = new DayHistoryDaoImpl(this);
        }
        return _dayHistoryDao;
      }
    }
  }

  /**
   * Same lazy pattern; holds a ChallengeUserDaoImpl in _challengeUserDao.
   */
  @Override
  public ChallengeUserDao challengeUserDao() {
    if (_challengeUserDao != null) {
      return _challengeUserDao;
    } else {
      synchronized(this) {
        if(_challengeUserDao == null) {
          // All six accessors lock on the same object, this. So the first-time construction of
          // different DAOs is serialised, but reads after that take no lock.
          _challengeUserDao = new ChallengeUserDaoImpl(this);
        }
        return _challengeUserDao;
      }
    }
  }
}
