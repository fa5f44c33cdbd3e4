/*
 * Finishes a later-page order load. It reads the paging headers from the response and fills in
 * shipper and recipient city names through the owning data source's findArea. It then calls the
 * paging callback with the page and a next key derived from the current key.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.Order;

import java.util.List;

import retrofit2.Response;

/**
 * Apply result
 */
public final class ResultApplyTask implements Runnable {

    public final List<Order> body;

    public final PageLoadTask task;

    public final Response<List<Order>> response;

    public ResultApplyTask(List<Order> body, PageLoadTask task, Response<List<Order>> response) {
        this.body = body;
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        String totalCount = response.headers().get("X-Page-TotalCount");
        // A missing header counts as 0, which makes the comparison below false and ends paging.
        int count = Integer.parseInt(totalCount != null ? totalCount : "0");
        String currentPage = response.headers().get("X-Page-CurrentPage");
        int page = Integer.parseInt(currentPage != null ? currentPage : "0");
        String perPage = response.headers().get("X-Page-PerPage");
        int size = Integer.parseInt(perPage != null ? perPage : "0");
        for (Order order : body) {
            Area shipperArea = task.dataSource.findArea(order.getShipperAddressCode());
            if (shipperArea != null) {
                order.setShipperCityName(shipperArea.getName());
            }
            Area consigneeArea = task.dataSource.findArea(order.getConsigneeAddressCode());
            if (consigneeArea != null) {
                order.setRecipientCityName(consigneeArea.getName());
            }
        }
        // With key 2, a total of 40, page 2 and size 15, 40 > 30 gives next key 3. On page 3, 40 >
        // 45 is false, so the result is null and paging stops.
        Integer after = count > (page * size) ? ((Number) task.params.key).intValue() + 1 : null;
        task.callback.onResult(body, after);
    }
}
