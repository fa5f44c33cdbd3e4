/*
 * Drives a paged order list for one OrderTab, following the station selected in the given
 * UserViewModel. Each station value maps to a fresh Listing from OrderRepository. The paged list,
 * refresh state, empty flag and resource state are switchMaps onto that Listing's own LiveData, so
 * they follow the latest station. Accept, reject and cancel send the current station UUID and an
 * order UUID to repository calls and pass the returned resource to observeResource.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.data.Listing;
import app.data.ResourceStatus;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import com.jalvera.dlms.ui.order.OrderFragment;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms.vo.Station;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OrderListViewModel extends PlainViewModel {
    public final OrderRepository orderRepository;

    public final OrderFragment.OrderTab orderType;
    public final MediatorLiveData<Station> station;

    public final LiveData<Listing<Order>> results;
    public final LiveData<PagedList<Order>> pagedList;
    public final LiveData<Boolean> loading4;
    public final LiveData<ResourceStatus> refreshState;
    public final LiveData<Boolean> showEmpty;

    public OrderListViewModel(final OrderFragment.OrderTab orderType, @NonNull UserViewModel userRepository, @NonNull OrderRepository orderRepository) {
        this.orderType = orderType;
        this.orderRepository = orderRepository;
        this.station = userRepository.selectedStation;
        // Runs on each station change: a null station yields a null Listing, otherwise a new
        // Listing for this tab, with null as the last argument.
        LiveData<Listing<Order>> resultsData = Transformations.map(station, station -> station == null ? null : this.orderRepository.getOrders(station.getUUID(), this.orderType, null));
        this.results = resultsData;
        this.showEmpty = Transformations.switchMap(resultsData, OrderEmptyMapper.emptyMapper);
        // When results holds a null Listing, the mapper returns null, and switchMap drops its
        // previous source, so the old list stops updating.
        this.pagedList = Transformations.switchMap(results, OrderPagedListMapper.pagedListMapper);
        this.refreshState = Transformations.switchMap(results, OrderStateMapper.refreshStateMapper);
        this.loading4 = this.orderRepository.successFlag;
        LiveData resourceState = Transformations.switchMap(results, OrderStateMapper.resourceStateMapper);
        // resourceState is used only here, handed to observeStatusEvents.
        observeStatusEvents(resourceState);
        // loading4 is this same successFlag object, so observers of loading4 see this reset to
        // false.
        this.orderRepository.successFlag.setValue(false);
        this.orderRepository.successFlag.setSource(null);
    }

    public void acceptOrder(@NonNull String orderUUID) {
        Station value = station.getValue();
        String uuid;
        // uuid is assigned only when a station is present; with no station, or a station without a
        // UUID, the repository receives an empty string.
        if (value == null || (uuid = value.getUUID()) == null) {
            uuid = "";
        }
        observeResource(orderRepository.confirmOrder(uuid, orderUUID));
    }

    public void rejectOrder(@NonNull String orderUUID) {
        Station value = station.getValue();
        String uuid;
        if (value == null || (uuid = value.getUUID()) == null) {
            uuid = "";
        }
        observeResource(orderRepository.refreshOrder(uuid, orderUUID));
    }

    public void cancelOrder(@NonNull String orderUUID) {
        Station value = station.getValue();
        String uuid;
        if (value == null || (uuid = value.getUUID()) == null) {
            uuid = "";
        }
        observeResource(orderRepository.fetchOrderStatus(uuid, orderUUID));
    }

    public LiveData<PagedList<Order>> getPagedList() {
        return pagedList;
    }

    public LiveData<Boolean> getLoading4() {
        return loading4;
    }

    public LiveData<ResourceStatus> getRefreshState() {
        return refreshState;
    }

    public LiveData<Boolean> getShowEmpty() {
        return showEmpty;
    }

    /**
     * results holds a Listing only after the map has run, which happens while results or a
     * switchMap built on it is observed. The Unit returned by refresh is unused.
     */
    public void retry() {
        Listing<Order> listing = results.getValue();
        if (listing != null) {
            Function0<Unit> refresh = listing.refresh;
            if (refresh != null) {
                Unit result = refresh.invoke();
            }
        }
    }
}
