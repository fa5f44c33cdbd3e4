/*
 * Holds the editable state of a waybill as LiveData and turns it into quote and order requests.
 * The constructor wires the derived values: shipper and recipient text and address are mediators
 * fed by ContactObserver and CustomerObserver, canSubmit is recomputed whenever the recipient,
 * cargoes, fee or requirement change, and sendTimeText maps sendTime through DateStringMapper. The
 * public contact and customer setters clear the other half of the pair first, so those setters
 * leave only one of them set. submitQuote and submitOrder check the current values in a fixed
 * order, report the first missing item through setProgress, and otherwise start a request whose
 * LiveData is observed and exposed through quoteResult or submitResult.
 */
package app.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.Resource;
import app.data.SingleSourceLiveData;
import app.data.request.ConfigRepository;
import app.data.request.OrderRepository;
import app.data.request.OrderRequest;
import app.data.request.OrderUpdateRequest;
import app.data.request.QuotesRequest;
import app.data.request.StationRequest;
import app.data.request.UserViewModel;
import app.util.ImmediateLiveData;
import app.util.QuoteResultMapper;

import com.jalvera.dlms.vo.Cargo;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms.vo.Quote;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.WaybillFee;
import com.jalvera.dlms.vo.WaybillRequirement;
import com.jalvera.dlms.vo.body.QuotesQuery;
import com.jalvera.dlms_hg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class WaybillEditViewModel extends PlainViewModel {

    @NonNull
    public final ConfigRepository configRepository;
    @NonNull
    public final UserViewModel userRepository;
    @NonNull
    public final OrderRepository orderRepository;

    /**
     * Also sets editable to its negation in the constructor.
     */
    public final boolean isCreate;
    public final Order order;
    public final LiveData<Resource<Order>> orderResult;

    /**
     * The same object as userRepository.selectedStation; when its value is null both submit
     * methods call refreshToken instead of sending anything.
     */
    public final MediatorLiveData<Station> station;
    public final LiveData<Config> config;
    public final MutableLiveData<String> waybillUuid;
    public final MutableLiveData<String> originalNumber;
    public final MutableLiveData<Contacts> shipperContact;
    public final MutableLiveData<Customer> shipperCustomer;
    public final MutableLiveData<List<Cargo>> cargoes;
    public final MutableLiveData<WaybillFee> waybillFee;
    /**
     * The shipper mediators receive values only through the kind 2 and 3 observers wired in the
     * constructor.
     */
    public final MediatorLiveData<String> shipperDesc;
    public final MediatorLiveData<String> shipperAddress;

    @NonNull
    public final MutableLiveData<Contacts> recipientContact;
    @NonNull
    public final MutableLiveData<Customer> recipientCustomer;

    @NonNull
    public final MutableLiveData<WaybillRequirement> requirement;
    @NonNull
    public final MutableLiveData<Double> collectFee;
    @NonNull
    public final MutableLiveData<Date> sendTime;
    @NonNull
    public final LiveData<String> sendTimeText;
    @NonNull
    public final MutableLiveData<String> remark;

    @NonNull
    public final MutableLiveData<Boolean> editable;

    public final MediatorLiveData<String> recipientDesc;
    public final MediatorLiveData<String> recipientAddress;

    /**
     * Ends up true only when a recipient (customer or contact), a non-empty cargo list, a fee and
     * a requirement are all present.
     */
    @NonNull
    public final MediatorLiveData<Boolean> canSubmit;

    @NonNull
    public final SingleSourceLiveData<Resource<Quote>> quoteResult;
    @NonNull
    public final LiveData<Resource<Quote>> getQuoteResult() {
        return quoteResult;
    }

    @NonNull
    public final SingleSourceLiveData<Boolean> submitResult;
    @NonNull
    public final LiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    /**
     * Exposed as MediatorLiveData because the observer classes write the flag through this getter.
     */
    @NonNull
    public final MediatorLiveData<Boolean> getCanSubmit() {
        return canSubmit;
    }

    @MainThread
    public final void submitQuote() {
        Station station = this.station.getValue();
        Customer recipientCustomer = this.recipientCustomer.getValue();
        Contacts recipientContacts = this.recipientContact.getValue();
        List<Cargo> cargoes = this.cargoes.getValue();
        WaybillFee fee = this.waybillFee.getValue();
        WaybillRequirement requirement = this.requirement.getValue();
        // Checks stop at the first miss: no station refreshes the token, then a missing recipient,
        // cargo list, fee or requirement each shows its own prompt and no request is made.
        if (station == null) {
            userRepository.refreshToken();
        } else if (recipientCustomer == null && recipientContacts ==  null) {
            setProgress(R.string.please_input_recipient_contact_info);
        } else if (cargoes == null || cargoes.isEmpty()) {
            setProgress(R.string.please_add_cargo_info);
        } else if (fee == null) {
            setProgress(R.string.please_input_fee_info);
        } else if (requirement == null) {
            setProgress(R.string.please_input_service_mode_and_so_on);
        } else {
            // step1. 从用户仓库获取发件方站点
            String stationUUID = station.getUUID();
            // Requests the parent of the selected station; its data becomes the second station of
            // the quote query.
            LiveData<Resource<Station>> sourceResult = new StationRequest(userRepository, stationUUID,
                    userRepository.service.getParentStation(stationUUID)).asLiveData();

            // step2. 获取请求报价结果
            LiveData<Resource<Quote>> quoteResult = Transformations.switchMap(sourceResult, it -> {
                // The address code comes from the customer first, then the contact, else an empty
                // string, e.g. a customer whose code is null plus a contact with a code uses the
                // contact's code.
                String addressCode = recipientCustomer != null ?
                        recipientCustomer.getAddressCode() :
                        null;
                if (addressCode == null && recipientContacts != null) {
                    addressCode = recipientContacts.getAddressCode();
                }
                if (addressCode == null) addressCode = "";

                final Station recipientStation = (it != null) ? it.data : null;
                // A query is built only when the station request delivered data; the send time
                // falls back to the current time when unset.
                if (recipientStation != null) {
                    QuotesQuery query = new QuotesQuery(
                            station,
                            recipientStation,
                            addressCode,
                            cargoes,
                            requirement,
                            fee,
                            sendTime.getValue() == null ? new Date() : sendTime.getValue());
                    LiveData<Resource<Quote>> quotes = new QuotesRequest(orderRepository, query,
                            orderRepository.orderService.queryQuotes(query)).asLiveData();
                    if (quotes != null) {
                        return quotes;
                    }
                }
                // Without station data, or if the quote request gave no LiveData, the station
                // resource is handed to QuoteResultMapper instead.
                return QuoteResultMapper.INSTANCE.map(it);
            });

            observeResource(quoteResult);

            // Each successful call builds a fresh chain and passes it to setSource.
            this.quoteResult.setSource(quoteResult);
        }
    }

    public WaybillEditViewModel(
            @NonNull final ConfigRepository configRepository,
            @NonNull final UserViewModel userRepository,
            @NonNull final OrderRepository orderRepository,
            final Order order,
            final boolean isCreate) {

        // Only the repositories are required; a null order means a new waybill whose sendTime
        // starts at the current time.
        Objects.requireNonNull(configRepository, "configRepository cannot be null!!!");
        Objects.requireNonNull(userRepository, "userRepository cannot be null!!!");
        Objects.requireNonNull(orderRepository, "orderRepository cannot be null!!!");

        this.configRepository = configRepository;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;

        this.order = order;

        this.isCreate = isCreate;

        this.config = this.configRepository.config;
        this.station = this.userRepository.selectedStation;

        // Re-runs whenever the selected station changes: it fetches the order from the repository
        // only when a station is selected and the given order has a null or empty cargo list,
        // otherwise it switches to ImmediateLiveData.FACTORY.create().
        this.orderResult = Transformations.switchMap(this.station, it -> {
            if (it != null && this.order != null) {
                Collection cargoes = this.order.getCargoes();
                if (cargoes == null || cargoes.isEmpty()) {
                    return orderRepository.fetchOrder(it.getUUID(), this.order.getUUID());
                }
            }
            return ImmediateLiveData.FACTORY.create();
        });

        this.waybillUuid = new MutableLiveData<>();
        this.editable = new MutableLiveData<>();
        this.originalNumber = new MutableLiveData<>();
        this.shipperContact = new MutableLiveData<>();
        this.shipperCustomer = new MutableLiveData<>();

        // 发件人文本及地址
        this.shipperDesc = new MediatorLiveData<>();
        this.shipperAddress = new MediatorLiveData<>();

        this.recipientContact = new MutableLiveData<>();
        this.recipientCustomer = new MutableLiveData<>();

        // 收件人文本及地址
        this.recipientDesc = new MediatorLiveData<>();
        this.recipientAddress = new MediatorLiveData<>();

        this.cargoes = new MutableLiveData<>();
        this.waybillFee = new MutableLiveData<>();
        this.requirement = new MutableLiveData<>();
        this.collectFee = new MutableLiveData<>();
        this.sendTime = new MutableLiveData<>();

        // Derived text follows sendTime, so setSendTime and loadOrder update it without further
        // calls.
        this.sendTimeText = Transformations.map(sendTime, DateStringMapper.INSTANCE);

        this.remark = new MutableLiveData<>();
        this.canSubmit = new MediatorLiveData<>();

        this.quoteResult = new SingleSourceLiveData<>();
        this.submitResult = new SingleSourceLiveData<>();

        // 是否可编辑
        editable.setValue(!isCreate);

        // 初始订单对象
        if (order != null) loadOrder(order);
        else sendTime.setValue(new Date());

        // loadOrder runs before any addSource call; a source already set dispatches its value once
        // the mediator becomes active, while a source never set does not, so on a new waybill
        // canSubmit stays null until a recipient, cargo, fee or requirement is set.
        this.observeMessage(
                Transformations.map(orderResult, OrderStatusMapper.INSTANCE));

        // Each mediator gets a contact and a customer source; the kind number selects the target
        // inside the observer, with 2 and 3 for shipper text and address.
        shipperDesc.addSource(shipperContact, new ContactObserver(2, this));
        shipperDesc.addSource(shipperCustomer, new CustomerObserver(2, this));
        shipperAddress.addSource(shipperContact, new ContactObserver(3, this));
        shipperAddress.addSource(shipperCustomer, new CustomerObserver(3, this));

        // Kinds 4 and 0 route to recipient text and address.
        recipientDesc.addSource(recipientContact, new ContactObserver(4, this));
        recipientDesc.addSource(recipientCustomer, new CustomerObserver(4, this));
        recipientAddress.addSource(recipientContact, new ContactObserver(0, this));
        recipientAddress.addSource(recipientCustomer, new CustomerObserver(0, this));

        // The recipient sources use the kind 1 observers; the three lambdas below repeat the same
        // check for the other inputs.
        canSubmit.addSource(recipientCustomer, new CustomerObserver(1, this));
        canSubmit.addSource(recipientContact, new ContactObserver(1, this));

        canSubmit.addSource(cargoes, value -> {
            Collection cargoes = (List) value;
            // The changed cargo list comes from the argument and the other inputs are read from
            // their fields.
            canSubmit.setValue((getRecipientCustomer().getValue() != null ||
                    getRecipientContact().getValue() != null)
                    && cargoes != null
                    && !cargoes.isEmpty()
                    && getWaybillFee().getValue() != null
                    && getRequirement().getValue() != null);
        });

        canSubmit.addSource(waybillFee, value -> {
            WaybillFee fee = (WaybillFee) value;
            boolean canSubmit = (getRecipientCustomer().getValue() != null ||
                    getRecipientContact().getValue() != null);
            List cargoes = getCargoes().getValue();
            // A missing or empty list forces false, e.g. recipient, fee and requirement set with
            // no cargo gives false.
            if (canSubmit && (cargoes == null || cargoes.isEmpty())) {
                canSubmit = false;
            }
            canSubmit = canSubmit && fee != null
                    && getRequirement().getValue() != null;
            getCanSubmit().setValue(canSubmit);
        });

        canSubmit.addSource(requirement, value -> {
            WaybillRequirement requirement = (WaybillRequirement) value;
            boolean canSubmit = (getRecipientCustomer().getValue() != null ||
                    getRecipientContact().getValue() != null);
            List cargoes = getCargoes().getValue();
            if (canSubmit && (cargoes == null || cargoes.isEmpty())) {
                canSubmit = false;
            }
            // The new requirement is checked from the argument, the fee from its field.
            canSubmit = canSubmit && requirement != null
                    && getWaybillFee().getValue() != null;
            getCanSubmit().setValue(canSubmit);
        });
    }

    /**
     * config is the repository's own LiveData, so a reload reaches getConfig and the cargo minimum
     * in submitOrder.
     */
    public final void refreshConfig() {
        configRepository.loadConfig();
    }

    @MainThread
    public final void submitOrder() {
        Station station = this.station.getValue();
        String stationUUID = station != null ? station.getUUID() : null;
        // A missing or empty station UUID refreshes the token and returns without any prompt.
        if (stationUUID == null || stationUUID.isEmpty()) {
            userRepository.refreshToken();
            return;
        }

        String no = this.waybillUuid.getValue();
        Customer shipperCustomer = this.shipperCustomer.getValue();
        Contacts shipperContacts = this.shipperContact.getValue();
        Customer recipientCustomer = this.recipientCustomer.getValue();
        Contacts recipientContacts = this.recipientContact.getValue();
        List<Cargo> cargoes = this.cargoes.getValue();
        WaybillFee fee = this.waybillFee.getValue();
        WaybillRequirement requirement = this.requirement.getValue();
        Config config = this.config.getValue();
        // The minimum cargo count comes from the order settings in config and defaults to 1 when
        // config, its order settings or the count is missing, e.g. a minimum of 3 with two cargoes
        // shows the add-cargo prompt.
        final int cargoKindMin =
                config != null && config.getOrderConfig() != null && config.getOrderConfig().getCargoKindsCount() != null ?
                        config.getOrderConfig().getCargoKindsCount().getMin() : 1;

        // Order of checks: waybill number, shipper, recipient, cargo count, fee, requirement; the
        // first failure shows its prompt and nothing is sent.
        if (no == null || no.isEmpty()) {
            setProgress(R.string.please_input_transport_order_first);
        } else if (shipperCustomer == null && shipperContacts == null) {
            setProgress(R.string.please_input_shippers_contact_info);
        } else if (recipientCustomer == null && recipientContacts == null) {
            setProgress(R.string.please_input_recipient_contact_info);
        } else if (cargoes == null || cargoes.isEmpty() || cargoes.size() < cargoKindMin) {
            setProgress(R.string.please_add_cargo_info);
        } else if (fee == null) {
            setProgress(R.string.please_input_fee_info);
        } else if (requirement == null) {
            setProgress(R.string.please_input_service_mode_and_so_on);
        } else {
            LiveData result;
            // Original number, collect fee and remark may be null; send time falls back to the
            // current time.
            Order order = new Order(
                    no,
                    this.originalNumber.getValue(),
                    shipperCustomer,
                    shipperContacts,
                    recipientCustomer,
                    recipientContacts,
                    cargoes,
                    fee,
                    requirement,
                    this.sendTime.getValue() == null ? new Date() : this.sendTime.getValue(),
                    this.collectFee.getValue(),
                    this.remark.getValue());
            if (isCreate) {
                result = new OrderUpdateRequest(orderRepository, stationUUID, order,
                        orderRepository.orderService.updateOrder(stationUUID, order.getUUID(), order)).asLiveData();
                orderRepository.trackResult(result);
            } else {
                result = new OrderRequest(orderRepository, stationUUID, order,
                        orderRepository.orderService.createOrder(stationUUID, order)).asLiveData();
                orderRepository.trackResult(result);
            }

            // The result is observed and its status reduced through QuoteMessageMapper to a
            // Boolean for submitResult, null while no status is present.
            observeResource(result);
            this.submitResult.setSource(Transformations.map(result, QuoteMessageMapper.INSTANCE));
        }
    }

    /**
     * Null throws NullPointerException; an empty string is accepted here but makes submitOrder
     * stop at the first check.
     */
    public final void setWaybillUuid(@NonNull final String value) {
        Objects.requireNonNull(value, "no cannot be null!!!");
        waybillUuid.setValue(value);
    }

    public final void setOriginalNumber(@NonNull final String value) {
        Objects.requireNonNull(value, "no cannot be null!!!");
        originalNumber.setValue(value);
    }

    @NonNull
    public final LiveData<Config> getConfig() {
        return config;
    }

    @NonNull
    public final MutableLiveData<Boolean> getEditable() {
        return editable;
    }

    @NonNull
    public final MutableLiveData<String> getWaybillUuid() {
        return waybillUuid;
    }

    @NonNull
    public final MutableLiveData<String> getOriginalNumber() {
        return originalNumber;
    }

    @NonNull
    public final LiveData<Resource<Order>> getOrderResult() {
        return orderResult;
    }

    @NonNull
    public final MutableLiveData<Contacts> getShipperContact() {
        return shipperContact;
    }

    @NonNull
    public final MutableLiveData<Customer> getShipperCustomer() {
        return shipperCustomer;
    }

    @NonNull
    public final MutableLiveData<WaybillFee> getWaybillFee() {
        return waybillFee;
    }

    @NonNull
    public final MutableLiveData<WaybillRequirement> getRequirement() {
        return requirement;
    }

    @NonNull
    public final MutableLiveData<Double> getCollectFee() {
        return collectFee;
    }

    @NonNull
    public final MutableLiveData<List<Cargo>> getCargoes() {
        return cargoes;
    }

    @NonNull
    public final MutableLiveData<String> getRemark() {
        return remark;
    }

    @NonNull
    public final MediatorLiveData<String> getShipperDesc() {
        return shipperDesc;
    }

    @NonNull
    public final MediatorLiveData<String> getShipperAddress() {
        return shipperAddress;
    }

    @NonNull
    public final MediatorLiveData<String> getRecipientDesc() {
        return recipientDesc;
    }

    @NonNull
    public final MediatorLiveData<String> getRecipientAddress() {
        return recipientAddress;
    }

    @NonNull
    public final MutableLiveData<Contacts> getRecipientContact() {
        return recipientContact;
    }

    @NonNull
    public final MutableLiveData<Customer> getRecipientCustomer() {
        return recipientCustomer;
    }

    @NonNull
    public final MutableLiveData<Date> getSendTime() {
        return sendTime;
    }

    @NonNull
    public final LiveData<String> getSendTimeText() {
        return sendTimeText;
    }

    /**
     * The position must be non-negative, since only the upper bound is checked; the list is
     * changed in place and set again so observers, canSubmit included, rerun.
     */
    public final void removeCargo(int position) {
        List<Cargo> cargoes = this.cargoes.getValue();
        if (cargoes != null && position < cargoes.size()) {
            cargoes.remove(position);
            this.cargoes.setValue(cargoes);
        }
    }

    /**
     * Replaces the cargo at an in-range position and appends otherwise, e.g. -1 or the current
     * size both add at the end; a missing list is created.
     */
    public final void putCargo(int position, @NonNull final Cargo cargo) {
        Objects.requireNonNull(cargo, "cargo cannot be null!!!");
        List<Cargo> cargoes = this.cargoes.getValue();
        if (cargoes == null) cargoes = new ArrayList<>();
        if (position >= 0 && position < cargoes.size()) {
            cargoes.set(position, cargo);
        } else {
            cargoes.add(cargo);
        }
        this.cargoes.setValue(cargoes);
    }

    public final void setWaybillFee(final WaybillFee fee) {
        this.waybillFee.setValue(fee);
    }

    public final void setRequirement(final WaybillRequirement requirement) {
        this.requirement.setValue(requirement);
    }

    public final void setSendTime(@NonNull final Date date) {
        Objects.requireNonNull(date, "date cannot be null!!!");
        sendTime.setValue(date);
    }

    /**
     * Clearing the customer first means its null update leaves the shipper text alone, and the
     * contact observers then see no customer and write the contact's text.
     */
    public final void setShipperContact(final @NonNull Contacts contacts) {
        Objects.requireNonNull(contacts, "contacts cannot be null!!!");
        shipperCustomer.setValue(null);
        shipperContact.setValue(contacts);
    }

    /**
     * Clearing the contact first runs the contact observers while the old customer may still be
     * set; the customer then overwrites shipper text and address.
     */
    public final void setShipperCustomer(final @NonNull Customer customer) {
        Objects.requireNonNull(customer, "customer cannot be null!!!");
        shipperContact.setValue(null);
        shipperCustomer.setValue(customer);
    }

    /**
     * The same ordering as the shipper setter: the customer is cleared before the contact is
     * stored, so recipient text and canSubmit follow the contact.
     */
    public final void setRecipientContact(final @NonNull Contacts contacts) {
        Objects.requireNonNull(contacts, "contacts cannot be null!!!");
        recipientCustomer.setValue(null);
        recipientContact.setValue(contacts);
    }

    public final void setRecipientCustomer(final @NonNull Customer customer) {
        Objects.requireNonNull(customer, "customer cannot be null!!!");
        recipientContact.setValue(null);
        recipientCustomer.setValue(customer);
    }

    /**
     * Copies every field from the order, including both contact and customer of each side, so
     * either may be set; when both are, the customer's text and address win because contact
     * observers skip while a customer is present.
     */
    public final void loadOrder(final @NonNull Order waybill) {
        Objects.requireNonNull(waybill, "waybill cannot be null!!!");
        waybillUuid.setValue(waybill.getUUID());
        originalNumber.setValue(waybill.getOriginalNumber());
        shipperContact.setValue(waybill.getShipperContact());
        shipperCustomer.setValue(waybill.getShipperCustomer());
        recipientContact.setValue(waybill.getRecipientContact());
        recipientCustomer.setValue(waybill.getRecipientCustomer());
        // The mutable cargo list is stored so that putCargo and removeCargo can edit it in place.
        cargoes.setValue(waybill.getMutableCargoes());
        waybillFee.setValue(waybill.getWayBillFee());
        requirement.setValue(waybill.getRequirement());
        collectFee.setValue(waybill.getCollectFeeD());
        sendTime.setValue(waybill.getSendTime());
        remark.setValue(waybill.getRemark());
    }
}
