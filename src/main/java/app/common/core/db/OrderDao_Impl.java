/*
 * Keeps saved search terms in the search_keys table: inserting one, clearing them all, and a
 * LiveData list that Room recomputes whenever the table changes. The insert adapter and delete
 * statement are created once and reused, and each write runs in its own transaction. The list
 * query is prepared once and kept for as long as the Callable that feeds the LiveData exists.
 */
package app.common.core.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvera.dlms.vo.SearchKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/** Room's generated implementation of {@link OrderDao} (the search-key DAO). */
public final class OrderDao_Impl implements OrderDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SearchKey> insertionAdapterOfSearchKey;

  public final SharedSQLiteStatement deleteAllStatement;

  public OrderDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfSearchKey = new EntityInsertionAdapter<SearchKey>(__db) {
      @Override
      public String createQuery() {
        // A row clashing on a unique key replaces the stored one instead of failing the insert.
        return "INSERT OR REPLACE INTO `search_keys` (`text`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKey value) {
        if (value.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getText());
        }
        // Time is stored as epoch milliseconds from Date.getTime, so a Date one second past the
        // epoch becomes 1000; a null time becomes SQL NULL.
        final Date _time = value.getTime();
        if (_time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _time.getTime());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_keys";
      }
    };
  }

  @Override
  public void insert(final SearchKey searchKey) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfSearchKey.insert(searchKey);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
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
  public LiveData<List<SearchKey>> getSearchKeys() {
    // Newest first; SQLite sorts NULL lowest, so keys without a time come last under DESC.
    final String _sql = "SELECT * FROM search_keys ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the search_keys table and runs the Callable again after each write to it,
    // giving observers a fresh list; false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"search_keys"}, false, new Callable<List<SearchKey>>() {
      @Override
      public List<SearchKey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // The list is presized from the cursor's row count.
          final List<SearchKey> _result = new ArrayList<SearchKey>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // isNull is checked first, so a stored NULL comes back as a null Date rather than as
            // whatever getLong yields for it.
            final Date _time = _cursor.isNull(_cursorIndexOfTime) ? null : new Date(_cursor.getLong(_cursorIndexOfTime));
            _result.add(new SearchKey(_cursor.getString(_cursorIndexOfText), _time));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query is rerun on every invalidation, so it cannot be released after one read; it
      // goes back to the pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
