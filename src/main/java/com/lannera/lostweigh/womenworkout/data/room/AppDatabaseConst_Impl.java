/*
 * Implements a Room database with three tables: section, workout and challenge. createOpenHelper
 * wraps a RoomOpenHelper delegate for schema version 3, which creates, drops and validates those
 * tables and passes create and open events to the registered callbacks. createInvalidationTracker
 * tells Room which table names observers may watch. The three DAO getters each build their
 * implementation lazily against this same database object. clearAllTables empties all three tables
 * inside one transaction.
 */
package com.lannera.lostweigh.womenworkout.data.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ChallengeDao;
import app.data.dao.ChallengeDaoImpl;
import app.data.dao.SectionDao;
import app.data.dao.SectionDaoImpl;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The three tables section, workout and challenge are each keyed by a TEXT id. Each DAO is created
 * on first request.
 */
public final class AppDatabaseConst_Impl extends AppDatabaseConst {
  /**
   * Cached DAOs. They are volatile so that a DAO written inside the lock in its getter is seen by
   * threads that read it on the lock-free fast path.
   */
  public volatile SectionDao _sectionDao;

  public volatile WorkoutDao _workoutDao;

  public volatile ChallengeDao _challengeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets version 3. The two trailing strings are the identity hash and a legacy
    // hash, which RoomOpenHelper compares with the value stored in room_master_table to detect a
    // schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs on a fresh database; IF NOT EXISTS keeps a repeated call from failing on tables
        // already present. The NOT NULL columns here are the ones validateMigration later expects
        // with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `thumb` TEXT, `level` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `workoutsId` TEXT, `title_language` TEXT, `description_language` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `timeDefault` INTEGER NOT NULL, `countDefault` INTEGER NOT NULL, `video` TEXT, `anim` TEXT, `type` INTEGER NOT NULL, `isTwoSides` INTEGER NOT NULL, `calories` REAL NOT NULL, `group` INTEGER NOT NULL, `title_language` TEXT, `description_language` TEXT, PRIMARY KEY(`id`))");
        // sectionId is plain TEXT with no foreign key, so nothing in the schema ties a challenge
        // row to a section row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge` (`id` TEXT NOT NULL, `week` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row, id 42, with the schema identity hash; INSERT OR REPLACE
        // overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ca8fae9187437b122e5df800cf895a7')");
      }

      // Drops the three data tables but leaves room_master_table in place; it is used when the
      // schema is rebuilt from scratch.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `section`");
        _db.execSQL("DROP TABLE IF EXISTS `workout`");
        _db.execSQL("DROP TABLE IF EXISTS `challenge`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null. When present, each entry gets onCreate(_db) in list order.
        if (AppDatabaseConst_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabaseConst_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabaseConst_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored in mDatabase before internalInitInvalidationTracker(_db) and the
        // callbacks run, so all of them see it assigned.
        AppDatabaseConst_Impl.this.mDatabase = _db;
        AppDatabaseConst_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabaseConst_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabaseConst_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabaseConst_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; this schema declares no FTS tables of
        // its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with TableInfo.read of the live
        // database. Any difference in a column's type, nullability or primary-key position throws,
        // and the message prints both shapes. The fourth Column argument is the column's position
        // in the primary key: 1 for id, 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(10);
        _columnsSection.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSection.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSection.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSection.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0));
        _columnsSection.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsSection.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsSection.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSection.put("workoutsId", new TableInfo.Column("workoutsId", "TEXT", false, 0));
        _columnsSection.put("title_language", new TableInfo.Column("title_language", "TEXT", false, 0));
        _columnsSection.put("description_language", new TableInfo.Column("description_language", "TEXT", false, 0));
        // The expected tables declare no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "section");
        // Section is checked before workout and challenge, so a mismatched section table is
        // reported first and the later tables are not checked.
        if (! _infoSection.equals(_existingSection)) {
          throw new IllegalStateException("Migration didn't properly handle section(com.lannera.lostweigh.womenworkout.data.model.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkout = new HashMap<String, TableInfo.Column>(13);
        _columnsWorkout.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsWorkout.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsWorkout.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsWorkout.put("timeDefault", new TableInfo.Column("timeDefault", "INTEGER", true, 0));
        _columnsWorkout.put("countDefault", new TableInfo.Column("countDefault", "INTEGER", true, 0));
        _columnsWorkout.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsWorkout.put("anim", new TableInfo.Column("anim", "TEXT", false, 0));
        _columnsWorkout.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsWorkout.put("isTwoSides", new TableInfo.Column("isTwoSides", "INTEGER", true, 0));
        _columnsWorkout.put("calories", new TableInfo.Column("calories", "REAL", true, 0));
        _columnsWorkout.put("group", new TableInfo.Column("group", "INTEGER", true, 0));
        _columnsWorkout.put("title_language", new TableInfo.Column("title_language", "TEXT", false, 0));
        _columnsWorkout.put("description_language", new TableInfo.Column("description_language", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkout = new TableInfo("workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout);
        final TableInfo _existingWorkout = TableInfo.read(_db, "workout");
        if (! _infoWorkout.equals(_existingWorkout)) {
          throw new IllegalStateException("Migration didn't properly handle workout(com.lannera.lostweigh.womenworkout.data.model.Workout).\n"
                  + " Expected:\n" + _infoWorkout + "\n"
                  + " Found:\n" + _existingWorkout);
        }
        final HashMap<String, TableInfo.Column> _columnsChallenge = new HashMap<String, TableInfo.Column>(5);
        _columnsChallenge.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsChallenge.put("week", new TableInfo.Column("week", "INTEGER", true, 0));
        _columnsChallenge.put("day", new TableInfo.Column("day", "INTEGER", true, 0));
        _columnsChallenge.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0));
        _columnsChallenge.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallenge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallenge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallenge = new TableInfo("challenge", _columnsChallenge, _foreignKeysChallenge, _indicesChallenge);
        final TableInfo _existingChallenge = TableInfo.read(_db, "challenge");
        if (! _infoChallenge.equals(_existingChallenge)) {
          throw new IllegalStateException("Migration didn't properly handle challenge(com.lannera.lostweigh.womenworkout.data.model.ChallengeDay).\n"
                  + " Expected:\n" + _infoChallenge + "\n"
                  + " Found:\n" + _existingChallenge);
        }
      }
    }, "1ca8fae9187437b122e5df800cf895a7", "76273677ba449595b049e9bb9efdef88");
    // The context is checked because the SQLite open-helper configuration needs it. The name may
    // be null, which for the standard open-helper factory gives an in-memory database.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The helper comes from the factory in the configuration, so how the file is opened is up to
    // that factory. RoomOpenHelper receives the create, open and upgrade events through the
    // callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. A write to any of the three
    // named tables marks it as invalidated for its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "section","workout","challenge");
  }

  /**
   * The volatile read skips the lock once the DAO exists. The second check inside the lock means
   * only one DAO is ever made per database object, even when threads race. The returned object is
   * a ChallengeDaoImpl typed as ChallengeDao.
   */
  @Override
  public ChallengeDao challengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDaoImpl(this);
        }
        return _challengeDao;
      }
    }
  }

  /**
   * Same double-checked pattern as challengeDao, creating a SectionDaoImpl bound to this database.
   */
  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDaoImpl(this);
        }
        return _sectionDao;
      }
    }
  }

  /**
   * Same double-checked pattern, creating a WorkoutDaoImpl bound to this database.
   */
  @Override
  public WorkoutDao workoutDao() {
    if (_workoutDao != null) {
      return _workoutDao;
    } else {
      synchronized(this) {
        if(_workoutDao == null) {
          _workoutDao = new WorkoutDaoImpl(this);
        }
        return _workoutDao;
      }
    }
  }

  /**
   * Empties the three tables in one transaction.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread. This RoomDatabase check is skipped when main-thread
    // queries are allowed in the configuration.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // The writable database is fetched before beginTransaction, so the connection is open.
    // setTransactionSuccessful is reached only if all three deletes succeed. endTransaction in
    // finally then commits; if any delete throws, it rolls back and the tables keep their rows.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `section`");
      _db.execSQL("DELETE FROM `workout`");
      _db.execSQL("DELETE FROM `challenge`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }
}
