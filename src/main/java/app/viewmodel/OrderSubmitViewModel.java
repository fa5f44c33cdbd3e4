/*
 * Backs an order submission form: it looks up order info for a transport order number, then
 * submits a record built from the form fields. Each form field is a MutableLiveData that the UI
 * writes to. stationOrder pairs the current station UUID with the transport order number, and
 * orderResult switches to an OrderInfoRequest when both halves are non-empty, otherwise to an
 * ImmediateLiveData. submit checks the fields in a fixed order and reports the first missing one
 * through setProgress. If all are present it calls submitMibedex, points submitEvent at the
 * result's success flag and passes the resource to observeResource.
 */
package app.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.data.Resource;
import app.data.SingleSourceLiveData;
import app.data.request.MibedexRepository;
import app.data.request.ConfigRepository;
import app.data.request.OrderInfoRequest;
import app.data.request.UserViewModel;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import app.util.ImmediateLiveData;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.OrderInfo;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms.vo.UrlSet;
import com.jalvera.dlms_hg.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class OrderSubmitViewModel extends BaseViewModel {

    public final ConfigRepository configRepository;
    public final UserViewModel userRepository;
    public final MibedexRepository orderRepository;

    /**
     * This is the user repository's shared selectedStation, the user's current station; it is
     * separate from selectedStation, which is the handling station picked in the form.
     */
    public final MediatorLiveData<Station> station;
    public final LiveData<Config> config;
    public final MutableLiveData<String> transportOrder;
    public final MutableLiveData<Station> selectedStation;
    public final MutableLiveData<Type> mibedexType;
    public final MutableLiveData<Integer> amount;
    /**
     * Stations picked in the form; stationNames renders them as one string, and submit sends their
     * UUIDs.
     */
    public final MutableLiveData<List<Station>> stations;
    public final MutableLiveData<String> description;
    public final MutableLiveData<List<ImageMedia>> pictures;
    public final LiveData<String> stationNames;
    public final LiveData<Resource<OrderInfo>> orderResult;
    public final LiveData<OrderInfo> orderInfo;
    public final SingleSourceLiveData<Boolean> submitEvent;

    /**
     * The first half is the current station UUID and the second is the transport order number; the
     * station and transportOrder observers each replace only their own half.
     */
    public final MediatorLiveData<Pair<String, String>> stationOrder;

    public OrderSubmitViewModel(Application application) {
        super(application);
        // All three repositories come from getInstance with the application context, so this view
        // model shares them with the other screens.
        this.configRepository = ConfigRepository.companion.getInstance(application.getApplicationContext());
        this.userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        this.orderRepository = MibedexRepository.companion.getInstance(application.getApplicationContext());
        station = userRepository.selectedStation;

        config = configRepository.config;
        transportOrder = new MutableLiveData<>();
        selectedStation = new MutableLiveData<>();
        mibedexType = new MutableLiveData<>();
        amount = new MutableLiveData<>();
        stations = new MutableLiveData<>();
        stationNames = Transformations.map(stations, StationNamesFunction.INSTANCE);
        description = new MutableLiveData<>();
        pictures = new MutableLiveData<>();
        stationOrder = new MediatorLiveData<>();
        // A lookup starts only when the pair has a non-null, non-empty station UUID and order
        // number; any other pair switches to an empty ImmediateLiveData, which detaches the
        // previous lookup.
        orderResult = Transformations.switchMap(stationOrder, new Function() {
            @Override
            public Object apply(Object o) {
                Pair pair = (Pair) o;
                if (pair != null) {
                    String stationUUID = (String) pair.getFirst();
                    if (stationUUID != null && stationUUID.length() > 0
                            && (String) pair.getSecond() != null && ((String) pair.getSecond()).length() > 0) {
                        MibedexRepository repository = orderRepository;
                        String uuid = (String) pair.getFirst();
                        if (uuid == null) {
                            throw new NullPointerException();
                        } else {
                            String orderNo = (String) pair.getSecond();
                            if (orderNo == null) {
                                throw new NullPointerException();
                            } else {
                                return (new OrderInfoRequest(
                                        repository,
                                        uuid,
                                        orderNo,
                                        repository.api.getOrderInfo(uuid, orderNo)
                                )).asLiveData();
                            }
                        }
                    }
                }

                return ImmediateLiveData.FACTORY.create();
            }
        });
        // orderInfo carries only the data part of the lookup resource, and is null while no
        // resource has been emitted.
        orderInfo = Transformations.map(orderResult, OrderInfoFunction.INSTANCE);
        submitEvent = new SingleSourceLiveData<>();
        // A station change keeps the current order number, so if a number is already set, the
        // lookup reruns for the new station.
        this.stationOrder.addSource(this.station, new Observer() {
            @Override
            public void onChanged(Object o) {
                stationOrder.setValue(new Pair<>(o != null ? ((Station) o).getUUID() : null,
                        stationOrder.getValue() != null ? stationOrder.getValue().getSecond() : null
                ));
            }
        });
        stationOrder.addSource(this.transportOrder, new Observer() {
            @Override
            public void onChanged(Object o) {
                String value = (String) o;
                // only complete transport order numbers trigger a lookup
                if (value != null
                        && value.length() > 0
                        && value.length() == 10) {
                    // Example: typing "12345" is ignored here, while "1234567890" (length 10)
                    // replaces the second half and starts a lookup; a shorter value never clears a
                    // number that was already set.
                    stationOrder.setValue(
                            new Pair<String, String>(
                                    stationOrder.getValue() != null ? stationOrder.getValue().getFirst() : null,
                                    value
                            )
                    );
                }
            }
        });
        // Status messages of the order lookup go to observeMessage, so lookup failures reach the
        // UI without a separate observer.
        observeMessage(Transformations.map(orderResult, ResourceMessageFunction.INSTANCE));
    }

    /**
     * This path skips the length-10 check of the transportOrder observer: the pair's second half
     * is set to orderNo whatever its length, and a lookup starts when both halves are non-empty.
     */
    public final void setTransportOrder(String orderNo) {
        this.transportOrder.setValue(orderNo);
        stationOrder.setValue(new Pair<>(stationOrder.getValue() != null ? stationOrder.getValue().getFirst() : null, orderNo));
    }

    public final void setPictures(List<? extends ImageMedia> pictures) {
        this.pictures.setValue((List<ImageMedia>) pictures);
    }

    public final void setStations(List<Station> stations) {
        this.stations.setValue(stations);
    }

    public final MutableLiveData<String> getDescription() {
        return this.description;
    }

    public final MutableLiveData<Type> getMibedexType() {
        return this.mibedexType;
    }

    public final MutableLiveData<Integer> getAmount() {
        return this.amount;
    }

    public final LiveData<Config> getConfig() {
        return this.config;
    }

    public final MutableLiveData<Station> getSelectedStation() {
        return this.selectedStation;
    }

    public final MutableLiveData<List<ImageMedia>> getPictures() {
        return this.pictures;
    }

    public final LiveData<String> getStationNames() {
        return this.stationNames;
    }

    public final LiveData<OrderInfo> getOrderInfo() {
        return this.orderInfo;
    }

    public final MutableLiveData<String> getTransportOrder() {
        return this.transportOrder;
    }

    public final LiveData<Boolean> getSubmitEvent() {
        return this.submitEvent;
    }

    /**
     * Fields are checked in this order: transport order, handling station, type, amount,
     * description. Only the first failure's string is shown through setProgress, and nothing is
     * sent. Example: with a transport order and station set but no type, only
     * please_select_mibedex_type_first appears.
     */
    public final void submit() {
        String transportNumber = this.transportOrder.getValue();
        Station station = this.selectedStation.getValue();
        Type type = this.mibedexType.getValue();
        Integer count = this.amount.getValue();
        String desc = this.description.getValue();
        if (transportNumber != null && transportNumber.length() > 0) {
            if (station == null) {
                this.setProgress(R.string.please_select_handle_station_first);
            } else if (type == null) {
                this.setProgress(R.string.please_select_mibedex_type_first);
            } else if (count == null) {
                this.setProgress(R.string.please_input_mibedex_amount_first);
            } else if (desc != null && desc.length() > 0) {
                Config configValue = this.config.getValue();
                UrlSet urls;
                String imageHost;
                if (configValue != null && (urls = configValue.getUrls()) != null) {
                    imageHost = urls.getImageHost();
                } else {
                    imageHost = null;
                }

                // A null station list is sent as an empty UUID list rather than null.
                List<Station> stationList = this.stations.getValue();
                ArrayList<String> stationUUIDs;
                if (stationList != null) {
                    stationUUIDs = new ArrayList<>();
                    for (Station item : stationList) {
                        stationUUIDs.add(item.getUUID());
                    }
                } else {
                    stationUUIDs = new ArrayList<>();
                }

                MibedexRepository repository = this.orderRepository;
                // The user's current station is sent apart from the chosen handling station; if it
                // or its UUID is missing, an empty string is sent in its place.
                Station currentStation = this.station.getValue();
                String currentStationUUID;
                if (currentStation == null || (currentStationUUID = currentStation.getUUID()) == null) {
                    currentStationUUID = "";
                }
                LiveData orderResult = repository.submitMibedex(
                        currentStationUUID,
                        transportNumber,
                        station.getUUID(),
                        type.getCode(),
                        count.intValue(),
                        desc,
                        stationUUIDs,
                        this.pictures.getValue(),
                        imageHost
                );
                // On each submit, submitEvent gets the new result as its source, mapped to the
                // status's isOk value, or null while the resource or its status is null.
                this.submitEvent.setSource(Transformations.map(orderResult, ResourceValueFunction.INSTANCE));
                this.observeResource(orderResult);
            } else {
                this.setProgress(R.string.please_input_mibedex_desc_first);
            }
        } else {
            this.setProgress(R.string.please_input_transport_order_first);
        }
    }

    public final void reloadConfig() {
        this.configRepository.loadConfig();
    }

    /**
     * Sends the current number again through setTransportOrder, so the lookup runs even when the
     * length is not 10; an empty or null value only shows the prompt.
     */
    public final void checkTransportOrder() {
        String value = this.transportOrder.getValue();
        if (value != null && value.length() > 0) {
            this.setTransportOrder(value);
        } else {
            this.setProgress(R.string.please_input_transport_order_first);
        }
    }

    public final void setSelectedStation(Station station) {
        this.selectedStation.setValue(station);
    }

    public final void setMibedexType(Type mibedexType) {
        this.mibedexType.setValue(mibedexType);
    }

    /**
     * Builds a new list from the current pictures plus the new ones, so the list emitted earlier
     * is left unchanged. An empty argument stores and emits nothing, and a null argument throws at
     * isEmpty.
     */
    public final void addPictures(List<? extends ImageMedia> pictures) {
        List<ImageMedia> value = this.pictures.getValue();
        ArrayList<ImageMedia> data = value != null ? new ArrayList<>(value) : new ArrayList<>();
        if (!pictures.isEmpty()) {
            data.addAll(pictures);
            this.pictures.setValue(data);
        }
    }
}
