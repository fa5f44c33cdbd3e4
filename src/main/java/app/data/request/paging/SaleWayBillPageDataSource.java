package app.data.request.paging;

import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.SaleWayBill;

import app.client.core.dao.AreaDao;
import app.client.core.dao.AreaDaoImpl;
import app.data.DlmsApi;
import app.util.AreaCache;

import java.util.List;

public final class SaleWayBillPageDataSource extends PagedListSource<SaleWayBill> {
    public final DlmsApi api;
    public final String stationUuid;
    public final String keyword;
    public final AreaDao areaDao;

    public SaleWayBillPageDataSource(DlmsApi api, String stationUUID, String keyword, AreaDao areaDao) {
        if (api == null) {
            g.n.c.h_2.a("api");
            throw null;
        }
        if (stationUUID == null) {
            g.n.c.h_2.a("stationUUID");
            throw null;
        }
        if (keyword == null) {
            g.n.c.h_2.a("keyword");
            throw null;
        }
        if (areaDao == null) {
            g.n.c.h_2.a("areaDao");
            throw null;
        }
        this.api = api;
        this.stationUuid = stationUUID;
        this.keyword = keyword;
        this.areaDao = areaDao;
    }

    /**
     * Resolves an area code up to its level-3 (city) area and caches the result.
     */
    public final Area findArea(String areaCode) {
        Area area = AreaCache.areas.get(areaCode);
        if (area == null) {
            Area data = ((AreaDaoImpl) areaDao).findByCode(areaCode);
            if (data != null) {
                area = data.getLevel() != 3 ? findArea(data.getParentCode()) : data;
            } else {
                area = null;
            }

            if (area != null) {
                AreaCache.areas.put(areaCode, area);
            }
        }

        return area;
    }

    @Override
    public void onPageLoaded(final List<SaleWayBill> body) {
        if (body == null) {
            g.n.c.h_2.a("body");
            throw null;
        }
        for (SaleWayBill bill : body) {
            Area consigneeArea = findArea(bill.getConsigneeAddressCode());
            if (consigneeArea != null) {
                bill.setConsigneeCity(consigneeArea.getName());
            }
        }
    }

    @Override
    public k.b<List<SaleWayBill>> fetchPage(int page) {
        return api.getSaleWaybills(this.stationUuid, this.keyword, page, 15);
    }

    @Override
    public void onInitialPageLoaded(final List<SaleWayBill> body) {
        if (body == null) {
            g.n.c.h_2.a("body");
            throw null;
        }
        for (SaleWayBill bill : body) {
            Area consigneeArea = findArea(bill.getConsigneeAddressCode());
            if (consigneeArea != null) {
                bill.setConsigneeCity(consigneeArea.getName());
            }
        }
    }
}
