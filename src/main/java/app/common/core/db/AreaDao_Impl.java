/*
 * Stores region rows in the areas table for Room: a batch insert that replaces clashing rows, a
 * delete of every row, and a lookup by code. The insert adapter and the delete statement are built
 * once in the constructor and reused by each call. Each write runs in its own transaction on the
 * given RoomDatabase, and each method first checks that it is not called inside a suspending
 * transaction.
 */
package app.common.core.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvera.dlms.vo.Area;

import java.util.List;

/** Room's generated implementation of {@link AreaDao} (field names as the callers use them). */
public final class AreaDao_Impl implements AreaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Area> insertionAdapterOfArea;

  public final SharedSQLiteStatement deleteAllStatement;

  public AreaDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column order that bind fills, 1 to 5. OR REPLACE makes a row
        // clashing on a unique key overwrite the stored one instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `areas` (`code`,`name`,`parent_code`,`level`,`is_last`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Area value) {
        // A null string is bound as SQL NULL explicitly rather than handed to bindString.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getParentCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentCode());
        }
        stmt.bindLong(4, value.getLevel());
        // SQLite has no boolean type, so isLast is stored as 1 or 0; findByCode turns any non-zero
        // value back into true.
        final int _tmp = value.isLast() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM areas";
      }
    };
  }

  @Override
  public void insertAll(final List<Area> areas) {
    database.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row throws, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    database.beginTransaction();
    try {
      insertionAdapterOfArea.insert(areas);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally after it
    // ends, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Area findByCode(final String code) {
    final String _sql = "SELECT * FROM areas WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and "code = NULL" matches no row in SQL, so the lookup then returns
    // null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // A missing column throws here instead of reading the wrong values.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_code");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "is_last");
      final Area _result;
      // Only the first row is read; when there is no row the result is null.
      if (_cursor.moveToFirst()) {
        _result = new Area(_cursor.getString(_cursorIndexOfCode), _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfParentCode), _cursor.getInt(_cursorIndexOfLevel),
            _cursor.getInt(_cursorIndexOfIsLast) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including an exception
      // while reading.
      _cursor.close();
      _statement.release();
    }
  }
}
