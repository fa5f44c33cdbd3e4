/*
 * Loads the trace list of one order at the selected station and exposes it together with a loading
 * flag. query holds a (station id, order id) pair fed by two sources, the user repository's
 * selectedStation and uuid, and each update keeps the other half of the current pair. switchMap
 * turns every new pair into a TraceListRequest when both ids are non-empty, and otherwise into an
 * ImmediateLiveData from its factory. result is mapped to loading and to a status message
 * registered with addMessageSource, while traces keeps the last non-null data list.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.Trace;

import app.data.Resource;
import app.data.ResourceStatus;
import app.data.request.OrderRepository;
import app.data.request.TraceListRequest;
import app.data.request.UserViewModel;
import app.util.ImmediateLiveData;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TraceListViewModel extends PlainViewModel {
    public final OrderRepository orderRepository;

    public final MutableLiveData<String> uuid;
    public final MediatorLiveData<Station> station;
    /**
     * The pair is (station id, order id); either half can be null until its source has emitted.
     */
    public final MediatorLiveData<Pair<String, String>> query;
    public final LiveData<Resource<List<Trace>>> result;
    /**
     * Keeps the last non-null list, so a resource without data leaves the previous list in place.
     */
    public final MediatorLiveData<List<Trace>> traces;
    public final LiveData<Boolean> loading;

    public final void setUuid(String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "UUID");
            throw null;
        }
        this.uuid.setValue(value);
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final LiveData<List<Trace>> getTraces() {
        return this.traces;
    }

    /**
     * The uuid argument is not checked for null; a null uuid leaves the order id null, so no
     * request runs.
     */
    public TraceListViewModel(String uuid, UserViewModel userRepository, OrderRepository orderRepository) {
        super();
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }

        if (orderRepository == null) {
            Intrinsics.checkNotNullParameter(null, "orderRepository");
            throw null;
        }

        this.orderRepository = orderRepository;
        this.uuid = new MutableLiveData<>();
        this.station = userRepository.selectedStation;
        this.query = new MediatorLiveData<>();
        // Loads the traces once both the station id and the order id are known
        LiveData request = Transformations.switchMap(this.query, new Function() {
            @Override
            public Object apply(Object input) {
                Pair pair = (Pair) input;
                // Both ids must be non-empty. Example: a null pair or ("s1", "") yields
                // ImmediateLiveData instead of a request.
                if (pair != null && (String) pair.getFirst() != null && ((String) pair.getFirst()).length() > 0
                        && (String) pair.getSecond() != null && ((String) pair.getSecond()).length() > 0) {
                    OrderRepository repository = TraceListViewModel.this.orderRepository;
                    String stationId = (String) pair.getFirst();
                    stationId = stationId != null ? stationId : "";
                    String orderId = (String) pair.getSecond();
                    orderId = orderId != null ? orderId : "";
                    return new TraceListRequest(repository, stationId, orderId,
                            repository.service.getOrderTraces(stationId, orderId)).asLiveData();
                }
                // Returned when the ids are incomplete; either way switchMap stops following the
                // previous request's LiveData.
                return ImmediateLiveData.FACTORY.create();
            }
        });
        this.result = request;
        // Each status becomes isLoading(), or null when the resource or status is missing.
        this.loading = Transformations.map(this.result, TraceLoadingFunction.INSTANCE);
        this.traces = new MediatorLiveData<>();
        // uuid is set before the query sources are added; the current value is still delivered to
        // query once the mediator observes uuid.
        this.uuid.setValue(uuid);
        // A station change keeps the order id of the current pair. Example: station S arriving
        // first gives (S, null) and no request; a later uuid "o1" gives (S, "o1") and starts a
        // request.
        this.query.addSource(this.station, new Observer<Station>() {
            @Override
            public void onChanged(Station station) {
                MediatorLiveData<Pair<String, String>> query = TraceListViewModel.this.query;
                String stationId;
                if (station != null) {
                    stationId = station.getUUID();
                } else {
                    stationId = null;
                }
                Pair<String, String> current = query.getValue();
                String orderId;
                if (current != null) {
                    orderId = current.getSecond();
                } else {
                    orderId = null;
                }
                query.setValue(new Pair<>(stationId, orderId));
            }
        });
        // An order id change keeps the station id of the current pair, so the two sources can
        // arrive in either order.
        this.query.addSource(this.uuid, new Observer<String>() {
            @Override
            public void onChanged(String orderId) {
                MediatorLiveData<Pair<String, String>> query = TraceListViewModel.this.query;
                Pair<String, String> current = query.getValue();
                String stationId;
                if (current != null) {
                    stationId = current.getFirst();
                } else {
                    stationId = null;
                }
                query.setValue(new Pair<>(stationId, orderId));
            }
        });
        // Each result status becomes its message, and addMessageSource registers that stream with
        // the base class.
        LiveData message = Transformations.map(this.result, TraceStatusMessageFunction.INSTANCE);
        this.addMessageSource(message);
        // A null resource or null data is ignored rather than clearing the list.
        this.traces.addSource(this.result, new Observer<Resource<List<Trace>>>() {
            @Override
            public void onChanged(Resource<List<Trace>> resource) {
                if (resource != null) {
                    List value = (List) resource.data;
                    if (value != null) {
                        TraceListViewModel.this.traces.setValue(value);
                    }
                }
            }
        });
    }

    /**
     * Maps a resource to its status's isLoading(), or to null when the resource or status is
     * missing.
     */
    private static final class TraceLoadingFunction<I, O> implements Function<Resource<List<Trace>>, Boolean> {
        public static final TraceLoadingFunction INSTANCE = new TraceLoadingFunction();

        @Override
        public final Boolean apply(Resource<List<Trace>> it) {
            if (it != null) {
                ResourceStatus status = it.status;
                if (status != null) {
                    return status.isLoading();
                }
            }
            return null;
        }
    }

    /**
     * Maps a resource to its status's message, or to null when the resource or status is missing.
     */
    private static final class TraceStatusMessageFunction<I, O> implements Function<Resource<List<Trace>>, String> {
        public static final TraceStatusMessageFunction INSTANCE = new TraceStatusMessageFunction();

        @Override
        public final String apply(Resource<List<Trace>> it) {
            if (it != null) {
                ResourceStatus status = it.status;
                if (status != null) {
                    return status.message;
                }
            }
            return null;
        }
    }
}
