/*
 * Pages sale waybills for one station and keyword at 15 per page and fills in each bill's
 * consignee city. It overrides fetchPage and the onItemsFetched and onPageLoaded hooks of
 * PagedListSource, and both hooks apply the same consignee-city fill through findArea. findArea
 * shares the static AreaCache map with the order data source, so an area code resolved by either
 * one is reused by the other.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.SaleWayBill;

import app.common.core.db.AreaDao;

import app.data.DlmsApi;
import app.util.AreaCache;

import java.util.List;

public final class SaleWayBillPageDataSource extends PagedListSource<SaleWayBill> {
    public final DlmsApi api;
    public final String stationUuid;
    public final String keyword;
    public final AreaDao areaDao;

    /**
     * Unlike the order source, keyword must be non-null here, along with api, stationUUID and
     * areaDao.
     */
    public SaleWayBillPageDataSource(DlmsApi api, String stationUUID, String keyword, AreaDao areaDao) {
        if (api == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "api");
            throw null;
        }
        if (stationUUID == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "stationUUID");
            throw null;
        }
        if (keyword == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "keyword");
            throw null;
        }
        if (areaDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "areaDao");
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
        // Returns the cached city at once if any data source has already resolved this code.
        Area area = AreaCache.areas.get(areaCode);
        if (area == null) {
            Area data = areaDao.findByCode(areaCode);
            if (data != null) {
                // Walks parent codes until it reaches level 3. For example, a level-4 code
                // resolves to its level-3 parent, and the result is cached under the original
                // code.
                area = data.getLevel() != 3 ? findArea(data.getParentCode()) : data;
            } else {
                area = null;
            }

            // Unresolved codes stay uncached and query the DAO again on each call.
            if (area != null) {
                AreaCache.areas.put(areaCode, area);
            }
        }

        return area;
    }

    @Override
    public void onItemsFetched(final List<? extends SaleWayBill> body) {
        if (body == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "body");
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
    public retrofit2.Call<List<SaleWayBill>> fetchPage(int page) {
        // The page size of 15 is fixed, and keyword is always non-null here.
        return api.getSaleWaybills(this.stationUuid, this.keyword, page, 15);
    }

    @Override
    public void onPageLoaded(final List<? extends SaleWayBill> body) {
        if (body == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "body");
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
