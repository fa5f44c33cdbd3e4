package app.common.core.db;

import com.jalvera.dlms.vo.Area;

import java.util.List;

/**
 * Room DAO of the `areas` table (DLMSDb.areaDao()). The recovered code also names it
 * app.data.dao.AreaDao, app.client.core.dao.AreaDao; its implementation AreaDao2 / AreaDaoImpl is {@link AreaDao_Impl}.
 */
public interface AreaDao {
    /** SELECT * FROM areas WHERE code = :code */
    Area findByCode(String code);

    /** @Insert(onConflict = REPLACE) */
    void insertAll(List<Area> areas);

    /** DELETE FROM areas */
    void deleteAll();
}
