package com.lannera.lostweigh.womenworkout.data.room;

import android.content.Context;

import b.v.f_2;
import b.v.h_2;

import app.data.dao.ChallengeDao;
import app.data.dao.ReminderDaoImpl;
import app.data.dao.SectionDao;
import app.data.dao.SectionDaoImpl;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The three tables section, workout and challenge are each keyed by a TEXT id. Field names do not
 * match their types (workoutDaoImpl holds a SectionDao), and each DAO is created on first request.
 */
public final class AppDatabaseConst_Impl extends AppDatabaseConst {
  public volatile SectionDao workoutDaoImpl;

  public volatile WorkoutDao challengeDaoImpl;

  public volatile ChallengeDao sectionDaoImpl;

  @Override
  public b.x.a.c_2 f(b.v.a_2 configuration) {
    // The identity hash written into room_master_table is the same literal as the first hash
    // passed after this callback. Change both together if the schema changes.
    final h_2 _openCallback = new h_2(configuration, new h_2.a_2(3) {
      @Override
      public void a(b.x.a.b_2 _db) {
        ((b.x.a.f.a_2)_db).d.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `thumb` TEXT, `level` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `workoutsId` TEXT, `title_language` TEXT, `description_language` TEXT, PRIMARY KEY(`id`))");
        ((b.x.a.f.a_2)_db).d.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `timeDefault` INTEGER NOT NULL, `countDefault` INTEGER NOT NULL, `video` TEXT, `anim` TEXT, `type` INTEGER NOT NULL, `isTwoSides` INTEGER NOT NULL, `calories` REAL NOT NULL, `group` INTEGER NOT NULL, `title_language` TEXT, `description_language` TEXT, PRIMARY KEY(`id`))");
        ((b.x.a.f.a_2)_db).d.execSQL("CREATE TABLE IF NOT EXISTS `challenge` (`id` TEXT NOT NULL, `week` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((b.x.a.f.a_2)_db).d.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b.x.a.f.a_2)_db).d.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ca8fae9187437b122e5df800cf895a7')");
      }

      // Drops only the three entity tables and leaves room_master_table in place.
      @Override
      public void b(b.x.a.b_2 _db) {
        ((b.x.a.f.a_2)_db).d.execSQL("DROP TABLE IF EXISTS `section`");
        ((b.x.a.f.a_2)_db).d.execSQL("DROP TABLE IF EXISTS `workout`");
        ((b.x.a.f.a_2)_db).d.execSQL("DROP TABLE IF EXISTS `challenge`");
      }

      @Override
      public void c(b.x.a.b_2 _db) {
        // The list h may be null. When present, each entry gets a(_db) in list order.
        if (AppDatabaseConst_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabaseConst_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabaseConst_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b.x.a.b_2 _db) {
        // The database is stored in a before i(_db) and the callbacks run, so all of them see it
        // assigned.
        AppDatabaseConst_Impl.this.a = _db;
        AppDatabaseConst_Impl.this.i(_db);
        if (AppDatabaseConst_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabaseConst_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabaseConst_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void e(b.x.a.b_2 _db) {
      }

      @Override
      public void f(b.x.a.b_2 _db) {
        b.v.o.a_2.a(_db);
      }

      // Builds the expected layout of each table and compares it with the one read from _db. Any
      // difference throws IllegalStateException naming the table, its model class and both
      // layouts. Each column entry is name, type, a flag that is true exactly where the CREATE
      // statement says NOT NULL, and an int that is 1 only for id, the primary key. Map capacities
      // 10, 13 and 5 equal the column counts. The foreign key and index sets stay empty because
      // the CREATE statements declare none. Any column change must be made both here and in the
      // CREATE statements above.
      @Override
      public void g(b.x.a.b_2 _db) {
        final HashMap<String, b.v.o.c_2.a_2> _columnsSection = new HashMap<String, b.v.o.c_2.a_2>(10);
        _columnsSection.put("id", new b.v.o.c_2.a_2("id", "TEXT", true, 1));
        _columnsSection.put("title", new b.v.o.c_2.a_2("title", "TEXT", false, 0));
        _columnsSection.put("description", new b.v.o.c_2.a_2("description", "TEXT", false, 0));
        _columnsSection.put("thumb", new b.v.o.c_2.a_2("thumb", "TEXT", false, 0));
        _columnsSection.put("level", new b.v.o.c_2.a_2("level", "INTEGER", true, 0));
        _columnsSection.put("type", new b.v.o.c_2.a_2("type", "INTEGER", true, 0));
        _columnsSection.put("status", new b.v.o.c_2.a_2("status", "INTEGER", true, 0));
        _columnsSection.put("workoutsId", new b.v.o.c_2.a_2("workoutsId", "TEXT", false, 0));
        _columnsSection.put("title_language", new b.v.o.c_2.a_2("title_language", "TEXT", false, 0));
        _columnsSection.put("description_language", new b.v.o.c_2.a_2("description_language", "TEXT", false, 0));
        final HashSet<b.v.o.c_2.b_2> _foreignKeysSection = new HashSet<b.v.o.c_2.b_2>(0);
        final HashSet<b.v.o.c_2.d_2> _indicesSection = new HashSet<b.v.o.c_2.d_2>(0);
        final b.v.o.c_2 _infoSection = new b.v.o.c_2("section", _columnsSection, _foreignKeysSection, _indicesSection);
        final b.v.o.c_2 _existingSection = b.v.o.c_2.a(_db, "section");
        if (! _infoSection.equals(_existingSection)) {
          throw new IllegalStateException("Migration didn't properly handle section(com.lannera.lostweigh.womenworkout.data.model.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final HashMap<String, b.v.o.c_2.a_2> _columnsWorkout = new HashMap<String, b.v.o.c_2.a_2>(13);
        _columnsWorkout.put("id", new b.v.o.c_2.a_2("id", "TEXT", true, 1));
        _columnsWorkout.put("title", new b.v.o.c_2.a_2("title", "TEXT", false, 0));
        _columnsWorkout.put("description", new b.v.o.c_2.a_2("description", "TEXT", false, 0));
        _columnsWorkout.put("timeDefault", new b.v.o.c_2.a_2("timeDefault", "INTEGER", true, 0));
        _columnsWorkout.put("countDefault", new b.v.o.c_2.a_2("countDefault", "INTEGER", true, 0));
        _columnsWorkout.put("video", new b.v.o.c_2.a_2("video", "TEXT", false, 0));
        _columnsWorkout.put("anim", new b.v.o.c_2.a_2("anim", "TEXT", false, 0));
        _columnsWorkout.put("type", new b.v.o.c_2.a_2("type", "INTEGER", true, 0));
        _columnsWorkout.put("isTwoSides", new b.v.o.c_2.a_2("isTwoSides", "INTEGER", true, 0));
        _columnsWorkout.put("calories", new b.v.o.c_2.a_2("calories", "REAL", true, 0));
        _columnsWorkout.put("group", new b.v.o.c_2.a_2("group", "INTEGER", true, 0));
        _columnsWorkout.put("title_language", new b.v.o.c_2.a_2("title_language", "TEXT", false, 0));
        _columnsWorkout.put("description_language", new b.v.o.c_2.a_2("description_language", "TEXT", false, 0));
        final HashSet<b.v.o.c_2.b_2> _foreignKeysWorkout = new HashSet<b.v.o.c_2.b_2>(0);
        final HashSet<b.v.o.c_2.d_2> _indicesWorkout = new HashSet<b.v.o.c_2.d_2>(0);
        final b.v.o.c_2 _infoWorkout = new b.v.o.c_2("workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout);
        final b.v.o.c_2 _existingWorkout = b.v.o.c_2.a(_db, "workout");
        if (! _infoWorkout.equals(_existingWorkout)) {
          throw new IllegalStateException("Migration didn't properly handle workout(com.lannera.lostweigh.womenworkout.data.model.Workout).\n"
                  + " Expected:\n" + _infoWorkout + "\n"
                  + " Found:\n" + _existingWorkout);
        }
        final HashMap<String, b.v.o.c_2.a_2> _columnsChallenge = new HashMap<String, b.v.o.c_2.a_2>(5);
        _columnsChallenge.put("id", new b.v.o.c_2.a_2("id", "TEXT", true, 1));
        _columnsChallenge.put("week", new b.v.o.c_2.a_2("week", "INTEGER", true, 0));
        _columnsChallenge.put("day", new b.v.o.c_2.a_2("day", "INTEGER", true, 0));
        _columnsChallenge.put("sectionId", new b.v.o.c_2.a_2("sectionId", "TEXT", false, 0));
        _columnsChallenge.put("status", new b.v.o.c_2.a_2("status", "INTEGER", true, 0));
        final HashSet<b.v.o.c_2.b_2> _foreignKeysChallenge = new HashSet<b.v.o.c_2.b_2>(0);
        final HashSet<b.v.o.c_2.d_2> _indicesChallenge = new HashSet<b.v.o.c_2.d_2>(0);
        final b.v.o.c_2 _infoChallenge = new b.v.o.c_2("challenge", _columnsChallenge, _foreignKeysChallenge, _indicesChallenge);
        final b.v.o.c_2 _existingChallenge = b.v.o.c_2.a(_db, "challenge");
        if (! _infoChallenge.equals(_existingChallenge)) {
          throw new IllegalStateException("Migration didn't properly handle challenge(com.lannera.lostweigh.womenworkout.data.model.ChallengeDay).\n"
                  + " Expected:\n" + _infoChallenge + "\n"
                  + " Found:\n" + _existingChallenge);
        }
      }
    }, "1ca8fae9187437b122e5df800cf895a7", "76273677ba449595b049e9bb9efdef88");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Context is checked after the callback is built but before any helper is made, so a null
    // context fails with IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.x.a.c_2.b_2 _sqliteConfig = new b.x.a.c_2.b_2(_context, _name, _openCallback);
    final b.x.a.c_2 _helper = ((b.x.a.f.c_2) configuration.a).a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks the three tables by name, with no shadow tables and no views, which is why both maps
    // are empty.
    return new f_2(this, _shadowTablesMap, _viewTables, "section","workout","challenge");
  }

  /**
   * The volatile read skips the lock once the DAO exists. The second check inside the lock means
   * only one DAO is ever made per database object, even when threads race. The returned object is
   * a ReminderDaoImpl typed as ChallengeDao.
   */
  @Override
  public ChallengeDao sectionDao() {
    if (sectionDaoImpl != null) {
      return sectionDaoImpl;
    } else {
      synchronized(this) {
        if(sectionDaoImpl == null) {
          sectionDaoImpl = new ReminderDaoImpl(this);
        }
        return sectionDaoImpl;
      }
    }
  }

  @Override
  public SectionDao workoutDao() {
    if (workoutDaoImpl != null) {
      return workoutDaoImpl;
    } else {
      synchronized(this) {
        if(workoutDaoImpl == null) {
          workoutDaoImpl = new SectionDaoImpl(this);
        }
        return workoutDaoImpl;
      }
    }
  }

  @Override
  public WorkoutDao challengeDao() {
    if (challengeDaoImpl != null) {
      return challengeDaoImpl;
    } else {
      synchronized(this) {
        if(challengeDaoImpl == null) {
          challengeDaoImpl = new WorkoutDaoImpl(this);
        }
        return challengeDaoImpl;
      }
    }
  }
}
