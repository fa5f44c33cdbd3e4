package app.common.core.db;

import androidx.lifecycle.LiveData;

import com.jalvera.dlms.vo.SearchKey;

import java.util.List;

/**
 * Room DAO of the `search_keys` table (DLMSDb.searchKeyDao()): the order search history.
 * The recovered code also names it app.db.OrderDao.
 */
public interface OrderDao {
    /** SELECT * FROM search_keys ORDER BY time DESC */
    LiveData<List<SearchKey>> getSearchKeys();

    /** @Insert(onConflict = REPLACE) */
    void insert(SearchKey searchKey);

    /** DELETE FROM search_keys */
    void deleteAll();
}
