/*
 * Replaces the stored areas with rows from a server response: it runs the DAO's delete-all
 * statement inside a transaction, then turns each row into an Area and inserts the new list. It
 * runs as a Runnable on whatever executor AreaListRequest gives it, and reaches the DAO through
 * the owner's service.
 */
package app.data.request;

import app.common.core.db.AreaDao;
import app.common.core.db.AreaDao_Impl;

import com.jalvera.dlms.vo.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存从服务接口返回的数据，由于数据格式不同，需要转换后使用，所以单独封装到这个类中。
 */
public final class AreaSaveTask implements Runnable {
    public final List areas;

    public final AreaListRequest owner;

    public AreaSaveTask(List areas, AreaListRequest owner) {
        this.areas = areas;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // clear the stored areas in one transaction before inserting the new rows
        AreaDao_Impl areaDaoImpl = (AreaDao_Impl) owner.service.areaDao;
        // Room's guard against running this blocking statement inside a suspending transaction on
        // this thread.
        areaDaoImpl.database.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and must be released on both the success path and
        // the failure path.
        androidx.sqlite.db.SupportSQLiteStatement statement = areaDaoImpl.deleteAllStatement.acquire();
        areaDaoImpl.database.beginTransaction();
        androidx.sqlite.db.SupportSQLiteStatement frameworkStatement = statement;
        try {
            frameworkStatement.executeUpdateDelete();
            areaDaoImpl.database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            areaDaoImpl.database.endTransaction();
            areaDaoImpl.deleteAllStatement.release(statement);
            throw throwable;
        }
        // Ending after setTransactionSuccessful commits the delete before any new row is built.
        areaDaoImpl.database.endTransaction();
        androidx.room.SharedSQLiteStatement sharedStatement = areaDaoImpl.deleteAllStatement;
        if (frameworkStatement != null) {
            sharedStatement.release(statement);
        }

        AreaDao areaDao = owner.service.areaDao;
        List rows = areas;
        // Pre-sizes the list: collectionSizeOrDefault gives the size of a Collection, or 10
        // otherwise.
        List<Area> data = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rows, 10));

        // Each row must hold at least five String entries in Area's constructor order; a shorter
        // row throws IndexOutOfBoundsException and a non-String entry throws ClassCastException,
        // and by then the old rows are already gone.
        for (List row : (List<List>) rows) {
            data.add(new Area((String) row.get(0), (String) row.get(1),
                    (String) row.get(2), (String) row.get(3), (String) row.get(4)));
        }

        ((AreaDao_Impl) areaDao).insertAll(data);
    }
}
