/*
 * Holds the parts of one sale waybill (address, cargo, shipper, consignee and waybill info) and
 * submits them for saving or updating at the selected station. The shipper and consignee are
 * mediators fed by either a picked contact or a picked customer. Each setter clears the other
 * source first, so the change observers let the new pick through. An existing bill fills in every
 * part, and submit checks each part in turn before building a new SaleWayBill and following the
 * repository result through observeResource and saveResult.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Resource;
import app.data.SingleSourceLiveData;
import app.data.request.SaleWayBillRepository;
import app.data.request.UserViewModel;
import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.SWBAddress;
import com.jalvera.dlms.vo.SWBCargo;
import com.jalvera.dlms.vo.SWBConsignee;
import com.jalvera.dlms.vo.SWBShipper;
import com.jalvera.dlms.vo.SWBWayBillInfo;
import com.jalvera.dlms.vo.SaleWayBill;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms_hg.R;

import kotlin.text.StringsKt;

public final class SaleWayBillViewModel extends PlainViewModel {
  /**
   * Chooses, in submit, between updating with the stored bill's UUID and saving with an empty
   * UUID.
   */
  public boolean isEdit;
  public final UserViewModel userRepository;
  public final SaleWayBillRepository saleWayBillRepository;
  public final SaleWayBill saleWayBill;
  public final MediatorLiveData<Station> station;
  public final MutableLiveData<Customer> shipperCustomer;
  public final MutableLiveData<Customer> consigneeCustomer;
  public final MutableLiveData<Contacts> shipperContacts;
  public final MutableLiveData<Contacts> consigneeContacts;

  public final MutableLiveData<Boolean> editable;

  public final MutableLiveData<String> saleWayBillUuid;
  public final MutableLiveData<SWBAddress> address;
  public final MutableLiveData<SWBCargo> cargo;
  public final MediatorLiveData<SWBShipper> shipper;
  public final MediatorLiveData<SWBConsignee> consignee;
  public final MutableLiveData<SWBWayBillInfo> wayBillInfo;

  public final SingleSourceLiveData<Resource<SaleWayBill>> saveResult;

  public SaleWayBillViewModel(
      boolean editable,
      boolean isEdit,
      UserViewModel userRepository,
      SaleWayBillRepository saleWayBillRepository,
      SaleWayBill saleWayBill) {
    super();
    this.isEdit = isEdit;
    this.userRepository = userRepository;
    this.saleWayBillRepository = saleWayBillRepository;
    this.saleWayBill = saleWayBill;
    station = this.userRepository.selectedStation;
    shipperCustomer = new MutableLiveData<>();
    consigneeCustomer = new MutableLiveData<>();
    shipperContacts = new MutableLiveData<>();
    consigneeContacts = new MutableLiveData<>();
    this.editable = new MutableLiveData<>();
    saleWayBillUuid = new MutableLiveData<>();
    address = new MutableLiveData<>();
    cargo = new MutableLiveData<>();
    shipper = new MediatorLiveData<>();
    consignee = new MediatorLiveData<>();
    wayBillInfo = new MutableLiveData<>();
    saveResult = new SingleSourceLiveData<>();

    this.editable.setValue(editable);

    // The bill fills in the form before the sources are attached. The four pick LiveData have no
    // value yet, so attaching them does not overwrite the shipper and consignee already filled in.
    SaleWayBill bill = this.saleWayBill;
    if (bill != null) {
      setSaleWayBill(bill);
    }

    shipper.addSource(shipperContacts, new ContactsChangeObserver(0, this));
    shipper.addSource(shipperCustomer, new CustomerChangeObserver(0, this));
    consignee.addSource(consigneeContacts, new ContactsChangeObserver(1, this));
    consignee.addSource(consigneeCustomer, new CustomerChangeObserver(1, this));
  }

  public final void setSaleWayBill(SaleWayBill bill) {
    saleWayBillUuid.setValue(bill.getSaleWaybillUuid());

    address.setValue(new SWBAddress(bill));

    // Only the bill's first cargo entry is loaded into the form.
    cargo.setValue(new SWBCargo(bill.getSaleWaybillCargoes().get(0)));

    shipper.setValue(new SWBShipper(bill));

    consignee.setValue(new SWBConsignee(bill));

    wayBillInfo.setValue(new SWBWayBillInfo(bill));
  }

  /**
   * Clearing the customer first matters, because ContactsChangeObserver writes the shipper only
   * while shipperCustomer is null. The null customer itself is ignored by CustomerChangeObserver.
   */
  public final void setShipperContacts(Contacts contacts) {
    shipperCustomer.setValue(null);
    shipperContacts.setValue(contacts);
  }

  /**
   * Flips the flag. The constructor always sets a value, so the null check only guards against a
   * later setValue(null).
   */
  public final void toggleEditable() {
    Boolean it = editable.getValue();
    if (it != null) {
      editable.setValue(!it);
    }
  }

  public final MutableLiveData<String> getSaleWayBillUuid() {
    return saleWayBillUuid;
  }

  public final MutableLiveData<Contacts> getConsigneeContacts() {
    return consigneeContacts;
  }

  public final MutableLiveData<Contacts> getShipperContacts() {
    return shipperContacts;
  }

  public final LiveData<Resource<SaleWayBill>> getSaveResult() {
    return saveResult;
  }

  public final MutableLiveData<SWBAddress> getAddress() {
    return address;
  }

  public final MutableLiveData<SWBCargo> getCargo() {
    return cargo;
  }

  public final MediatorLiveData<SWBConsignee> getConsignee() {
    return consignee;
  }

  public final MediatorLiveData<SWBShipper> getShipper() {
    return shipper;
  }

  public final MutableLiveData<SWBWayBillInfo> getWayBillInfo() {
    return wayBillInfo;
  }

  public final MutableLiveData<Boolean> getEditable() {
    return editable;
  }

  public final void submit() {
    Station value = station.getValue();
    String stationUUID = value != null ? value.getUUID() : null;
    // A missing or blank station UUID stops the submit with a message and asks the user repository
    // to refresh the token, and nothing is sent.
    if (stationUUID == null || StringsKt.isBlank(stationUUID)) {
      setMessage("配置信息出错,请重试");
      userRepository.refreshToken();
      return;
    }
    // A missing part stops the submit with its own prompt resource. The parts are checked in the
    // order address, shipper, consignee, cargo, waybill info.
    if (address.getValue() == null) {
      setProgress(R.string.please_input_address);
      return;
    }

    if (shipper.getValue() == null) {
      setProgress(R.string.please_input_customer_info);
      return;
    }

    if (consignee.getValue() == null) {
      setProgress(R.string.plz_input_consignee);
      return;
    }

    if (cargo.getValue() == null) {
      setProgress(R.string.please_add_cargo_info);
      return;
    }

    if (wayBillInfo.getValue() == null) {
      setProgress(R.string.please_choose_service_mode_first);
      return;
    }

    SWBShipper currentShipper = shipper.getValue();
    String shipperName = currentShipper != null ? currentShipper.getShipperCustomer() : null;
    // The shipper name must be set at this point, and a null name throws before any request is
    // built.
    if (shipperName == null) {
      throw new NullPointerException();
    }
    // A name that starts with the fixed prefix is blanked in the current SWBShipper object, and
    // that same object is sent in the request.
    if (shipperName.startsWith("客户名")) {
      SWBShipper value2 = shipper.getValue();
      if (value2 != null) {
        value2.setShipperCustomer("");
      }
    }

    // An edit reuses the stored bill's UUID, which is null if no bill was given. A new bill
    // carries an empty UUID.
    SaleWayBill temp = new SaleWayBill(
        isEdit ? (saleWayBill != null ? saleWayBill.getSaleWaybillUuid() : null) : "",
        address.getValue(),
        shipper.getValue(),
        consignee.getValue(),
        cargo.getValue(),
        wayBillInfo.getValue()
    );

    LiveData<Resource<SaleWayBill>> result =
        isEdit ? saleWayBillRepository.updateSaleWayBill(stationUUID, temp)
            : saleWayBillRepository.saveSaleWayBill(stationUUID, temp);

    // The same result LiveData feeds both observeResource and saveResult.
    observeResource(result);
    saveResult.setSource(result);
  }

  /**
   * Same order as the contacts setters: the contacts pick is cleared before the customer is set,
   * so CustomerChangeObserver finds no competing contact.
   */
  public final void setShipperCustomer(Customer customer) {
    shipperContacts.setValue(null);
    shipperCustomer.setValue(customer);
  }

  public final void setConsigneeContacts(Contacts contacts) {
    consigneeCustomer.setValue(null);
    consigneeContacts.setValue(contacts);
  }

  public final void setConsigneeCustomer(Customer customer) {
    consigneeContacts.setValue(null);
    consigneeCustomer.setValue(customer);
  }
}
