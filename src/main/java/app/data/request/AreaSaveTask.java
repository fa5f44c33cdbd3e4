package app.data.request;

import app.data.dao.AreaDao;
import app.data.dao.AreaDao2;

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
        AreaDao2 areaDaoImpl = (AreaDao2) owner.service.areaDao;
        areaDaoImpl.database.b();
        e.t.a.f_2 statement = areaDaoImpl.deleteAllStatement.a();
        areaDaoImpl.database.c();
        e.t.a.g.f_2 frameworkStatement = (e.t.a.g.f_2) statement;
        try {
            frameworkStatement.a();
            areaDaoImpl.database.m();
        } catch (Throwable throwable) {
            areaDaoImpl.database.e();
            areaDaoImpl.deleteAllStatement.a(statement);
            throw throwable;
        }
        areaDaoImpl.database.e();
        e.r.n sharedStatement = areaDaoImpl.deleteAllStatement;
        if (frameworkStatement == sharedStatement.c) {
            sharedStatement.a_5.set(false);
        }

        AreaDao areaDao = owner.service.areaDao;
        List rows = areas;
        List<Area> data = new ArrayList<>(e.v.y.a(rows, 10));

        for (List row : (List<List>) rows) {
            data.add(new Area((String) row.get(0), (String) row.get(1),
                    (String) row.get(2), (String) row.get(3), (String) row.get(4)));
        }

        ((AreaDao2) areaDao).insertAll(data);
    }
}
