/*
 * Loads and acts on a single order for the selected station. The station and the order UUID feed
 * the searchArgs mediator as a (station UUID, order id) pair. Each pair with both parts non-empty
 * starts a fetch, and its Resource drives the loading flag, the messages and the last Order that
 * carried data. The three action methods send the station UUID and order id to different
 * repository calls, using empty strings when either is missing, and hand the result to
 * observeResource. Only delete also reports success through actionEvent.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.data.Resource;
import app.data.SingleSourceLiveData;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.util.ImmediateLiveData;

import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms.vo.Station;

import kotlin.Pair;

public final class OrderViewModel2 extends PlainViewModel {
    public final OrderRepository orderRepository;
    public final MediatorLiveData<Station> currentStation;
    public final MutableLiveData<String> orderUuid;
    public final MediatorLiveData<Pair<String, String>> searchArgs;
    public final LiveData<Resource<Order>> orderResult;
    public final LiveData<Boolean> loading;
    public final LiveData<Boolean> submitting;
    public final MediatorLiveData<Order> order;
    public final SingleSourceLiveData<Boolean> actionEvent;

    public final LiveData<Boolean> getDeleted() {
        return this.actionEvent;
    }

    public final LiveData<Order> getOrder() {
        return this.order;
    }

    public final LiveData<Boolean> getNeedRefresh() {
        return this.submitting;
    }

    public final LiveData<Boolean> getRefreshing() {
        return this.loading;
    }

    /**
     * Calls the repository's confirmOrder. Its Resource is both observed and mapped to isOk() into
     * actionEvent, which getDeleted exposes.
     */
    public final void delete() {
        OrderRepository repository = this.orderRepository;
        Station station = this.currentStation.getValue();
        String stationUuid;
        if (station == null || (stationUuid = station.getUUID()) == null) {
            stationUuid = "";
        }
        String orderId = this.orderUuid.getValue();
        LiveData data = repository.confirmOrder(stationUuid, orderId != null ? orderId : "");
        observeResource(data);
        actionEvent.setSource(Transformations.map(data, OrderDataSelector.INSTANCE));
    }

    /**
     * Calls refreshOrder with the same station and order arguments. Only observeResource sees the
     * result.
     */
    public final void cancelOrder() {
        OrderRepository repository = this.orderRepository;
        Station station = this.currentStation.getValue();
        String stationUuid;
        if (station == null || (stationUuid = station.getUUID()) == null) {
            stationUuid = "";
        }
        String orderId = this.orderUuid.getValue();
        observeResource(repository.refreshOrder(stationUuid, orderId != null ? orderId : ""));
    }

    /**
     * Calls fetchOrderStatus. The result goes only to observeResource.
     */
    public final void confirmOrder() {
        OrderRepository repository = this.orderRepository;
        Station station = currentStation.getValue();
        String stationUuid;
        if (station == null || (stationUuid = station.getUUID()) == null) {
            stationUuid = "";
        }
        String orderId = orderUuid.getValue();
        observeResource(repository.fetchOrderStatus(stationUuid, orderId != null ? orderId : ""));
    }

    /**
     * Setting the same UUID again still emits, so searchArgs rebuilds its pair and the switchMap
     * starts a new fetch. A null UUID does nothing.
     */
    public final void refresh() {
        String uuid = (String) orderUuid.getValue();
        if (uuid != null) {
            orderUuid.setValue(uuid);
        }
    }

    public OrderViewModel2(String uuid, UserViewModel userRepository, OrderRepository orderRepository) {
        super();
        this.orderRepository = orderRepository;
        this.currentStation = userRepository.selectedStation;
        this.orderUuid = new MutableLiveData();
        this.searchArgs = new MediatorLiveData();
        // Fetches only when both the station UUID and the order id are non-null and non-empty.
        // Otherwise it switches to ImmediateLiveData's create() stream; for example, ("s1", "")
        // skips the fetch.
        LiveData orders = Transformations.switchMap(this.searchArgs, new Function() {
            @Override
            public Object apply(Object input) {
                Pair args = (Pair) input;
                if (args != null) {
                    String stationUuid = (String) args.getFirst();
                    if (stationUuid != null && stationUuid.length() > 0) {
                        String orderId = (String) args.getSecond();
                        if (orderId != null && orderId.length() > 0) {
                            String first = (String) args.getFirst();
                            String second = (String) args.getSecond();
                            return OrderViewModel2.this.orderRepository.fetchOrder(first == null ? "" : first,
                                    second == null ? "" : second);
                        }
                    }
                }
                return ImmediateLiveData.FACTORY.create();
            }
        });
        this.orderResult = orders;
        LiveData loadingStates = Transformations.map(this.orderResult, (Function) OrderLoadingSelector.INSTANCE);
        this.loading = loadingStates;
        // submitting is the repository's successFlag object itself, so the reset below also
        // changes what getNeedRefresh reports.
        this.submitting = this.orderRepository.successFlag;
        this.order = new MediatorLiveData();
        this.actionEvent = new SingleSourceLiveData();
        // Sets the flag to false and passes null to setSource before anything here observes it, so
        // getNeedRefresh starts at false and not at whatever the flag last held.
        this.orderRepository.successFlag.setValue(false);
        this.orderRepository.successFlag.setSource(null);
        // Set before the mediator sources are added. searchArgs picks up this value once it
        // becomes active.
        this.orderUuid.setValue(uuid);
        // Replaces only the station half of the pair and keeps the last order id.
        this.searchArgs.addSource(this.currentStation, new Observer() {
            @Override
            public void onChanged(Object input) {
                Station station = (Station) input;
                Pair value = OrderViewModel2.this.searchArgs.getValue();
                OrderViewModel2.this.searchArgs.setValue(new Pair(station != null ? station.getUUID() : null,
                        value != null ? (String) value.getSecond() : null));
            }
        });
        // Replaces only the order id half and keeps the current station UUID.
        this.searchArgs.addSource(this.orderUuid, new Observer() {
            @Override
            public void onChanged(Object input) {
                String orderId = (String) input;
                MediatorLiveData<Pair<String, String>> args = OrderViewModel2.this.searchArgs;
                Pair value = args.getValue();
                args.setValue(new Pair(value != null ? (String) value.getFirst() : null, orderId));
            }
        });
        LiveData messages = Transformations.map(this.orderResult, (Function) OrderMessageSelector.INSTANCE);
        this.addMessageSource(messages);
        // Copies only non-null order data, so a Resource without data leaves the last order in
        // place.
        this.order.addSource(this.orderResult, new Observer() {
            @Override
            public void onChanged(Object input) {
                Resource resource = (Resource) input;
                if (resource != null) {
                    Order data = (Order) resource.data;
                    if (data != null) {
                        OrderViewModel2.this.order.setValue(data);
                    }
                }
            }
        });
    }
}
