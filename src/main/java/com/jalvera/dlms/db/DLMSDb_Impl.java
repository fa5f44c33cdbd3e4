/*
 * Implements DLMSDb in Room for schema version 1, with two tables: areas and search_keys.
 * createOpenHelper supplies the callbacks that create, drop, pre-migrate and validate those
 * tables, and the SQLite open helper calls them when the file is opened. The invalidation tracker
 * watches the same two tables. The DAO accessors lazily create one DAO object per database
 * instance, which all callers share.
 */
package com.jalvera.dlms.db;

import app.util.ToStringHelper;
import app.common.core.db.AreaDao;
import app.common.core.db.AreaDao_Impl;
import app.common.core.db.OrderDao;
import app.common.core.db.OrderDao_Impl;

import android.content.Context;
import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DLMSDb_Impl extends DLMSDb {
  /**
   * Set lazily by areaDao(); volatile for the unlocked first read there.
   */
  public volatile AreaDao areaDaoInstance;

  public volatile OrderDao searchKeyDaoInstance;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // This is version 1 of the schema. createAllTables and onValidateSchema must describe the same
    // columns, or a freshly created file would fail validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run over an existing file without error. code is the primary key
        // of areas and text is the primary key of search_keys; time is the only nullable column.
        db
            .execSQL("CREATE TABLE IF NOT EXISTS `areas` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_code` TEXT NOT NULL, `level` INTEGER NOT NULL, `is_last` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        androidx.sqlite.db.SupportSQLiteDatabase wrapper = db;
        wrapper.execSQL("CREATE TABLE IF NOT EXISTS `search_keys` (`text` TEXT NOT NULL, `time` INTEGER, PRIMARY KEY(`text`))");
        wrapper.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. The same string is passed to RoomOpenHelper below,
        // which compares it with the stored value on open to decide whether the schema matches.
        wrapper.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '108bf7b60173823dd239729675fd82b9')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `areas`");
        db.execSQL("DROP TABLE IF EXISTS `search_keys`");
        // Once the tables are gone, each registered callback receives onDestructiveMigration with
        // the same database.
        if (DLMSDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DLMSDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DLMSDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Keeps the open handle and starts the invalidation tracker on it, so observers of areas
        // and search_keys are notified of writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        final List<String> _triggers = new ArrayList<>();
        androidx.sqlite.db.SupportSQLiteDatabase wrapper = db;
        // Trigger names are collected and the cursor closed before any DROP runs.
        Cursor _cursor = wrapper.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while(_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with the room_fts_content_sync_ prefix are dropped; any other trigger is
          // kept.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            String _drop = ToStringHelper.concat("DROP TRIGGER IF EXISTS ", _trigger);
            wrapper.execSQL(_drop);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAreas = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position (1 for the key
        // column, 0 otherwise) and default value.
        _columnsAreas.put("code", new androidx.room.util.TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsAreas.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAreas.put("parent_code", new androidx.room.util.TableInfo.Column("parent_code", "TEXT", true, 0, null, 1));
        _columnsAreas.put("level", new androidx.room.util.TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsAreas.put("is_last", new androidx.room.util.TableInfo.Column("is_last", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAreas = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAreas = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAreas = new androidx.room.util.TableInfo("areas", _columnsAreas, _foreignKeysAreas, _indicesAreas);
        final androidx.room.util.TableInfo _existingAreas = androidx.room.util.TableInfo.read(db, "areas");
        // TableInfo.read inspects the live table. Any difference in columns, keys or indices
        // returns an invalid result whose message lists the expected and found layouts.
        if (! _infoAreas.equals(_existingAreas)) {
          return new RoomOpenHelper.ValidationResult(false, "areas(com.jalvera.dlms.vo.Area).\n"
                  + " Expected:\n" + _infoAreas + "\n"
                  + " Found:\n" + _existingAreas);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSearchKeys = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsSearchKeys.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", true, 1, null, 1));
        // time is declared nullable (false), matching `time INTEGER` without NOT NULL in
        // createAllTables.
        _columnsSearchKeys.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSearchKeys = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSearchKeys = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSearchKeys = new androidx.room.util.TableInfo("search_keys", _columnsSearchKeys, _foreignKeysSearchKeys, _indicesSearchKeys);
        final androidx.room.util.TableInfo _existingSearchKeys = androidx.room.util.TableInfo.read(db, "search_keys");
        if (! _infoSearchKeys.equals(_existingSearchKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "search_keys(com.jalvera.dlms.vo.SearchKey).\n"
                  + " Expected:\n" + _infoSearchKeys + "\n"
                  + " Found:\n" + _existingSearchKeys);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "108bf7b60173823dd239729675fd82b9", "8f62d38fd26476d10c9177dd0b9c8f56");
    final Context context = config.context;
    final String name = config.name;
    // The name taken from config selects the file; it is dlms.db when the database is built
    // through DLMSDb.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper sqliteOpenHelper = config.sqliteOpenHelperFactory.create(configuration);
    return sqliteOpenHelper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are used; only areas and search_keys are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "areas","search_keys");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      _db.execSQL("DELETE FROM `areas`");
      _db.execSQL("DELETE FROM `search_keys`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends. A FULL checkpoint moves write-ahead-log pages
      // into the main file. VACUUM, which SQLite refuses inside a transaction, runs only when no
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AreaDao areaDao() {
    // Unlocked fast path. The second null check under the lock keeps concurrent first calls from
    // creating two AreaDao_Impl objects.
    if (areaDaoInstance != null) {
      return areaDaoInstance;
    } else {
      synchronized(this) {
        if(areaDaoInstance == null) {
          areaDaoInstance = new AreaDao_Impl(this);
        }
        return areaDaoInstance;
      }
    }
  }

  @Override
  public OrderDao searchKeyDao() {
    // Uses the same lazy single-instance pattern as areaDao(), locking on this database and
    // returning an OrderDao_Impl.
    if (searchKeyDaoInstance != null) {
      return searchKeyDaoInstance;
    } else {
      synchronized(this) {
        if(searchKeyDaoInstance == null) {
          searchKeyDaoInstance = new OrderDao_Impl(this);
        }
        return searchKeyDaoInstance;
      }
    }
  }
}
