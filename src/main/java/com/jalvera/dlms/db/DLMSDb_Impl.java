package com.jalvera.dlms.db;

import app.base.lang.text.ToStringHelper;
import app.common.core.db.AreaDao;
import app.common.core.db.AreaDao_Impl;
import app.common.core.db.OrderDao;
import app.common.core.db.OrderDao_Impl;

import android.content.Context;
import android.database.Cursor;

import e.r.g_2;
import e.r.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DLMSDb_Impl extends DLMSDb {
  public volatile AreaDao areaDaoInstance;

  public volatile OrderDao searchKeyDaoInstance;

  @Override
  public e.t.a.c a(e.r.a_2 config) {
    final j_2 _openCallback = new j_2(config, new j_2.a_2(1) {
      @Override
      public void a(e.t.a.b db) {
        ((e.t.a.g.a_2) db).a
            .execSQL("CREATE TABLE IF NOT EXISTS `areas` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_code` TEXT NOT NULL, `level` INTEGER NOT NULL, `is_last` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        e.t.a.g.a_2 wrapper = ((e.t.a.g.a_2) db);
        wrapper.a.execSQL("CREATE TABLE IF NOT EXISTS `search_keys` (`text` TEXT NOT NULL, `time` INTEGER, PRIMARY KEY(`text`))");
        wrapper.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        wrapper.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '108bf7b60173823dd239729675fd82b9')");
      }

      @Override
      public void b(e.t.a.b db) {
        ((e.t.a.g.a_2) db).a.execSQL("DROP TABLE IF EXISTS `areas`");
        ((e.t.a.g.a_2) db).a.execSQL("DROP TABLE IF EXISTS `search_keys`");
        if (DLMSDb_Impl.this.h != null) {
          for (int _i = 0, _size = DLMSDb_Impl.this.h.size(); _i < _size; _i++) {
            DLMSDb_Impl.this.h.get(_i).b();
          }
        }
      }

      @Override
      public void c(e.t.a.b db) {
      }

      @Override
      public void d(e.t.a.b db) {
        final List<String> _triggers = new ArrayList<>();
        e.t.a.g.a_2 wrapper = ((e.t.a.g.a_2) db);
        Cursor _cursor = wrapper.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while(_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          if (_trigger.startsWith("room_fts_content_sync_")) {
            String _drop = ToStringHelper.concat("DROP TRIGGER IF EXISTS ", _trigger);
            wrapper.a.execSQL(_drop);
          }
        }
      }

      @Override
      public j_2.b e(e.t.a.b db) {
        final HashMap<String, e.r.q.c.a_2> _columnsAreas = new HashMap<String, e.r.q.c.a_2>(5);
        _columnsAreas.put("code", new e.r.q.c.a_2("code", "TEXT", true, 1, null, 1));
        _columnsAreas.put("name", new e.r.q.c.a_2("name", "TEXT", true, 0, null, 1));
        _columnsAreas.put("parent_code", new e.r.q.c.a_2("parent_code", "TEXT", true, 0, null, 1));
        _columnsAreas.put("level", new e.r.q.c.a_2("level", "INTEGER", true, 0, null, 1));
        _columnsAreas.put("is_last", new e.r.q.c.a_2("is_last", "INTEGER", true, 0, null, 1));
        final HashSet<e.r.q.c.b> _foreignKeysAreas = new HashSet<e.r.q.c.b>(0);
        final HashSet<e.r.q.c.d_2> _indicesAreas = new HashSet<e.r.q.c.d_2>(0);
        final e.r.q.c _infoAreas = new e.r.q.c("areas", _columnsAreas, _foreignKeysAreas, _indicesAreas);
        final e.r.q.c _existingAreas = e.r.q.c.a(db, "areas");
        if (! _infoAreas.equals(_existingAreas)) {
          return new j_2.b(false, "areas(com.jalvera.dlms.vo.Area).\n"
                  + " Expected:\n" + _infoAreas + "\n"
                  + " Found:\n" + _existingAreas);
        }
        final HashMap<String, e.r.q.c.a_2> _columnsSearchKeys = new HashMap<String, e.r.q.c.a_2>(2);
        _columnsSearchKeys.put("text", new e.r.q.c.a_2("text", "TEXT", true, 1, null, 1));
        _columnsSearchKeys.put("time", new e.r.q.c.a_2("time", "INTEGER", false, 0, null, 1));
        final HashSet<e.r.q.c.b> _foreignKeysSearchKeys = new HashSet<e.r.q.c.b>(0);
        final HashSet<e.r.q.c.d_2> _indicesSearchKeys = new HashSet<e.r.q.c.d_2>(0);
        final e.r.q.c _infoSearchKeys = new e.r.q.c("search_keys", _columnsSearchKeys, _foreignKeysSearchKeys, _indicesSearchKeys);
        final e.r.q.c _existingSearchKeys = e.r.q.c.a(db, "search_keys");
        if (! _infoSearchKeys.equals(_existingSearchKeys)) {
          return new j_2.b(false, "search_keys(com.jalvera.dlms.vo.SearchKey).\n"
                  + " Expected:\n" + _infoSearchKeys + "\n"
                  + " Found:\n" + _existingSearchKeys);
        }
        return new j_2.b(true, null);
      }
    }, "108bf7b60173823dd239729675fd82b9", "8f62d38fd26476d10c9177dd0b9c8f56");
    final Context context = config.b;
    final String name = config.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e.t.a.c.b configuration = new e.t.a.c.b(context, name, _openCallback);
    final e.t.a.c sqliteOpenHelper = config.a.a(configuration);
    return sqliteOpenHelper;
  }

  @Override
  public g_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "areas","search_keys");
  }

  @Override
  public AreaDao areaDao() {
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
