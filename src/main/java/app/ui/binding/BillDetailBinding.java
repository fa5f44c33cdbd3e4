/*
 * Binds a SaleWayBillViewModel to a waybill detail layout. It observes seven LiveData sources from
 * the view model: address, consignee, an editable flag, a UUID string, waybill info, shipper and
 * cargo. Each change sets one bit in dirtyFlags through onFieldChange, and requestRebind schedules
 * executeBindings. That pass snapshots and clears the bits, re-reads only the sources whose own
 * bit, the view-model bit 0x80 or the full-rebind bit 0x100 is set, and pushes text and visibility
 * flags into the views. The constructor resolves every view from the inflated root, tags the root
 * with this binding and ends with invalidateAll, so the first pass fills every view and attaches
 * the submit click handler.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvera.dlms.vo.SWBAddress;
import com.jalvera.dlms.vo.SWBCargo;
import com.jalvera.dlms.vo.SWBConsignee;
import com.jalvera.dlms.vo.SWBShipper;
import com.jalvera.dlms.vo.SWBWayBillInfo;
import com.jalvera.dlms_hg.R;

import app.viewmodel.SaleWayBillViewModel;
import app.ui.listener.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.binding.IntegerBindingAdapter;

/**
 * Adds the view references the parent type does not declare, the dirty-bit state shared by all
 * binding methods, and the ItemClickListener callback that forwards submit-button clicks to the
 * view model.
 */
public class BillDetailBinding extends SaleWayBillBinding implements ItemClickListener.Callback {

    /**
     * Gives layout ids of views that receive no bound values fixed slots 34 to 41 in the 42-slot
     * bindings array, so mapBindings can place them by id; slots 0 to 33 are located by
     * mapBindings itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 34);
        sViewsWithIds.put(R.id.bill_ic, 35);
        sViewsWithIds.put(R.id.topDivider, 36);
        sViewsWithIds.put(R.id.inputAddress, 37);
        sViewsWithIds.put(R.id.inputCustomer, 38);
        sViewsWithIds.put(R.id.inputConsignee, 39);
        sViewsWithIds.put(R.id.inputCargo, 40);
        sViewsWithIds.put(R.id.inputBill, 41);
    }
    // views
    public final ConstraintLayout constraintRoot;
    public final TextView consigneeNameView;
    public final TextView consigneePhoneView;
    public final View consigneeDivider;
    public final TextView cargoInfoView;
    public final TextView cargoDesView;
    public final ImageView cargoIcon;
    public final TextView waybillHintView;
    public final ImageView shipperCheckIcon;
    public final TextView addressView;
    public final TextView addressDetailView;
    public final TextView shipperCustomerView;
    public final TextView shipperStrView;
    public final View shipperDivider;
    /**
     * One listener instance built with source id 1 and this binding as its callback;
     * executeBindings attaches it to submitButton only during a full rebind.
     */
    public final View.OnClickListener mClick;
    // values
    // bits 0x01-0x40: observed LiveData sources, 0x80: view model, 0x100: full rebind
    public long dirtyFlags = -1L;

    public BillDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 42-slot array with the views, and the private
        // constructor then unpacks that array by slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }

    private BillDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, matching ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange; the views that follow are stored by the
        // parent type.
        super(bindingComponent, root, 7
                , (View) bindings[34]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[35]
                , (ConstraintLayout) bindings[1]
                , (AppCompatButton) bindings[33]
                , (LinearLayout) bindings[21]
                , (ImageView) bindings[13]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[25]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[27]
                , (CheckBox) bindings[30]
                , (CheckBox) bindings[31]
                , (LinearLayout) bindings[19]
                , (View) bindings[36]
                , (TextView) bindings[22]
                , (TextView) bindings[26]
                , (TextView) bindings[24]
                , (TextView) bindings[28]
                , (TextView) bindings[20]
                , (CheckBox) bindings[32]
        );

        // Clearing the tags removes the markers the layout placed on these views for lookup, now
        // that each one is held in a field.
        imageView4.setTag(null);
        titleText.setTag(null);
        headerLayout.setTag(null);
        submitButton.setTag(null);
        contentLayout.setTag(null);
        avatarImage.setTag(null);
        cameraImage.setTag(null);
        itemsLayout.setTag(null);
        arrowIcon.setTag(null);

        constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);

        consigneeNameView = (TextView) bindings[10];
        consigneeNameView.setTag(null);

        consigneePhoneView = (TextView) bindings[11];
        consigneePhoneView.setTag(null);

        consigneeDivider = (View) bindings[12];
        consigneeDivider.setTag(null);

        cargoInfoView = (TextView) bindings[14];
        cargoInfoView.setTag(null);

        cargoDesView = (TextView) bindings[15];
        cargoDesView.setTag(null);

        cargoIcon = (ImageView) bindings[16];
        cargoIcon.setTag(null);

        waybillHintView = (TextView) bindings[18];
        waybillHintView.setTag(null);

        shipperCheckIcon = (ImageView) bindings[29];
        shipperCheckIcon.setTag(null);

        addressView = (TextView) bindings[3];
        addressView.setTag(null);

        addressDetailView = (TextView) bindings[4];
        addressDetailView.setTag(null);

        shipperCustomerView = (TextView) bindings[6];
        shipperCustomerView.setTag(null);

        shipperStrView = (TextView) bindings[7];
        shipperStrView.setTag(null);

        shipperDivider = (View) bindings[8];
        shipperDivider.setTag(null);

        priceLayout.setTag(null);
        remarkLayout.setTag(null);

        insuranceCheckBox.setTag(null);
        codCheckBox.setTag(null);

        paymentLayout.setTag(null);
        senderNameText.setTag(null);
        receiverNameText.setTag(null);
        dateText.setTag(null);
        weightText.setTag(null);
        priceText.setTag(null);

        agreementCheckBox.setTag(null);

        // Tagging the root with this binding lets the data binding library return this same
        // instance when it is later asked for the binding of root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Created before invalidateAll so the field is already set when the first full-rebind pass
        // reads it.
        mClick = new ItemClickListener(this, 1);

        // Sets only bit 0x100, which every mask in executeBindings includes, so the first pass
        // refreshes all views and registers all seven LiveData sources.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer uses, so a bit set on another thread is
        // seen. The result is true while any bit is pending, including 0x100 right after
        // construction.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 address, 1 consignee, 2
        // editable, 3 UUID string, 4 waybill info, 5 shipper, 6 cargo. Returning true tells the
        // library a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<SWBAddress> address = (MutableLiveData<SWBAddress>) object;
                return onChangeAddress(fieldId);
            }
            case 1 : {
                MediatorLiveData<SWBConsignee> consignee = (MediatorLiveData<SWBConsignee>) object;
                return onChangeConsignee(fieldId);
            }
            case 2 : {
                MutableLiveData<Boolean> editable = (MutableLiveData<Boolean>) object;
                return onChangeVisibility(fieldId);
            }
            case 3 : {
                MutableLiveData<String> note = (MutableLiveData<String>) object;
                return onChangeNote(fieldId);
            }
            case 4 : {
                MutableLiveData<SWBWayBillInfo> wayBill = (MutableLiveData<SWBWayBillInfo>) object;
                return onChangeWayBill(fieldId);
            }
            case 5 : {
                MediatorLiveData<SWBShipper> shipper = (MediatorLiveData<SWBShipper>) object;
                return onChangeShipper(fieldId);
            }
            case 6 : {
                MutableLiveData<SWBCargo> cargo = (MutableLiveData<SWBCargo>) object;
                return onChangeCargo(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeAddress(int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks bit 0x01; any other id
        // leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeConsignee(int fieldId) {
        // Same pattern with bit 0x02, which executeBindings tests through mask 0x182 to refresh
        // the consignee name and phone views.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibility(int fieldId) {
        // Bit 0x04 is set when the editable flag LiveData changes; mask 0x184 then recomputes
        // every visibility driven by it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNote(int fieldId) {
        // Bit 0x08 covers the UUID string LiveData registered in slot 3; mask 0x188 rewrites
        // titleText.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWayBill(int fieldId) {
        // Bit 0x10 triggers mask 0x190, which re-reads all seven waybill getters and refreshes six
        // visibilities and five texts.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeShipper(int fieldId) {
        // Bit 0x20 drives mask 0x1A0, which refreshes the shipper customer and shipper string
        // views.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCargo(int fieldId) {
        // Bit 0x40 drives mask 0x1C0, which refreshes the cargo info and description views.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SaleWayBillViewModel viewModel) {
        // The field is assigned before the bit is set, so the scheduled pass reads the new view
        // model. Bit 0x80 is in every block mask, so all seven sources are fetched again and
        // re-registered from it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted. A null or SaleWayBillViewModel value becomes the view model;
        // with null, the next pass registers null in every slot and so drops all LiveData
        // observation. Values of other types return false.
        if (variable == null || variable instanceof SaleWayBillViewModel) {
            setViewModel((SaleWayBillViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x100 alone already satisfies every mask tested
            // in executeBindings.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a LiveData change that arrives while
        // views are being updated sets a fresh bit in the field and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are read only by the output block that uses the same mask as the block
        // filling them, so a source that is skipped never writes its defaults to the views.
        int isEditableViewVISIBLEGONE = 0;
        Boolean moduleEditableValue = null;
        boolean intValueOfEditable = false;
        String obs3Value = null;
        String strAddressValueAddressDetail = null;
        String strAddressValueAddress = null;
        boolean addressValueIsNulla = false;
        String strConsigneeConsigneeName = null;
        String strConsigneeConsigneePhone = null;
        boolean nullnullconsigneeValueIsNullc = false;
        String stringValueOfWayBillInfoValueServiceModeStr = null;
        String stringValueOfWayBillInfoValueCollectFeesD = null;
        String stringValueOfWayBillInfoValuePlateNumber = null;
        String wayBillInfoValueFreightFeesD = null;
        String stringValueOfWayBillInfoValuePayTypeStr = null;
        boolean wayBillInfoValueNullWayBillInfoValue = false;
        boolean androidTextTextUtilsIsEmptyStrWayBillInfoValueFreightFees = false;
        boolean androidTextTextUtilsIsEmptyStrWayBillInfoValueServiceModeStr = false;
        boolean androidTextTextUtilsIsEmptyStrWayBillInfoValuePlateNumber = false;
        boolean androidTextTextUtilsIsEmptyStrWayBillInfoValueCollectFees = false;
        boolean androidTextTextUtilsIsEmptyStrWayBillInfoValuePayTypeStr = false;
        String strShipperValueShipperCustomer = null;
        String strShipperValueShipperStr = null;
        boolean nullnullshipperValueIsNulls = false;
        String strCargoValueCargoDes = null;
        String strCargoValueCargoInfo = null;
        boolean nullnullcargoValueIsNullc = false;

        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        SaleWayBillViewModel viewModel = this.viewModel;

        // 0x1FF covers bits 0x01 through 0x100, so the fetch phase is skipped only when no defined
        // bit is dirty.
        if ((dirtyFlags & 0x1FFL) != 0) {
            // Mask 0x181 means full rebind, view model or address. Example: if only the address
            // LiveData fires, dirtyFlags is 0x01; 0x01 & 0x181 is nonzero while every other mask
            // gives zero, so only the address views are touched.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<SWBAddress> moduleAddress = null;
                SWBAddress addressValue = null;
                if (viewModel != null) {
                    moduleAddress = viewModel.getAddress();
                }

                // Registers this binding on the current address LiveData in slot 0 and replaces
                // any earlier registration, so later changes reach onFieldChange with id 0;
                // passing null drops the registration.
                updateLiveDataRegistration(0, moduleAddress);

                if (moduleAddress != null) {
                    addressValue = moduleAddress.getValue();
                }
                if (addressValue != null) {
                    strAddressValueAddressDetail = addressValue.getAddressDetail();
                    strAddressValueAddress = addressValue.getAddress();
                }
                // True when there is no address, including when the view model or its LiveData is
                // null; this flag is passed to setVisible for addressDetailView.
                addressValueIsNulla = (addressValue == null);
            }

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<SWBConsignee> moduleConsignee = null;
                SWBConsignee consigneeValue = null;
                if (viewModel != null) {
                    moduleConsignee = viewModel.getConsignee();
                }

                updateLiveDataRegistration(1, moduleConsignee);

                if (moduleConsignee != null) {
                    consigneeValue = moduleConsignee.getValue();
                }
                // The null flag is computed before the fields are read, and with a null consignee
                // both text values stay null, so the name and phone views get cleared.
                nullnullconsigneeValueIsNullc = (consigneeValue == null);
                if (consigneeValue != null) {
                    strConsigneeConsigneeName = consigneeValue.getConsigneeName();
                    strConsigneeConsigneePhone = consigneeValue.getConsigneePhone();
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> moduleEditable = null;
                if (viewModel != null) {
                    moduleEditable = viewModel.getEditable();
                }

                updateLiveDataRegistration(2, moduleEditable);

                if (moduleEditable != null) {
                    moduleEditableValue = moduleEditable.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // editable value counts as not editable.
                intValueOfEditable = ViewDataBinding.safeUnbox(moduleEditableValue);

                if ((dirtyFlags & 0x184L) != 0) {
                    dirtyFlags |= intValueOfEditable ? 0x400L : 0x200L;
                }

                // Example: editable true gives View.VISIBLE for headerLayout, while false or null
                // gives View.GONE, which also drops its layout space.
                if (!intValueOfEditable) {
                    isEditableViewVISIBLEGONE = View.GONE;
                } else {
                    isEditableViewVISIBLEGONE = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> moduleValue = null;
                if (viewModel != null) {
                    // Slot 3 observes the string from getSaleWayBillUuid, and its current value
                    // becomes the text of titleText.
                    moduleValue = viewModel.getSaleWayBillUuid();
                }

                updateLiveDataRegistration(3, moduleValue);

                if (moduleValue != null) {
                    obs3Value = moduleValue.getValue();
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<SWBWayBillInfo> moduleWayBillInfo = null;
                SWBWayBillInfo wayBillInfoValue = null;
                String wayBillInfoValueFreightFees = null;
                String stringValueOfWayBillInfoValueCollectFees = null;
                if (viewModel != null) {
                    moduleWayBillInfo = viewModel.getWayBillInfo();
                }
                // The registration runs even when the view model is null, so an earlier waybill
                // LiveData stops reaching slot 4.
                updateLiveDataRegistration(4, moduleWayBillInfo);
                if (moduleWayBillInfo != null) {
                    wayBillInfoValue = moduleWayBillInfo.getValue();
                }
                if (wayBillInfoValue != null) {
                    wayBillInfoValueFreightFees = wayBillInfoValue.getFreightFees();
                    stringValueOfWayBillInfoValueServiceModeStr = wayBillInfoValue.getServiceModeStr();
                    stringValueOfWayBillInfoValueCollectFeesD = wayBillInfoValue.getCollectFeesD();
                    stringValueOfWayBillInfoValuePlateNumber = wayBillInfoValue.getPlateNumber();
                    wayBillInfoValueFreightFeesD = wayBillInfoValue.getFreightFeesD();
                    stringValueOfWayBillInfoValueCollectFees = wayBillInfoValue.getCollectFees();
                    stringValueOfWayBillInfoValuePayTypeStr = wayBillInfoValue.getPayTypeStr();
                }
                // Unlike the other null flags in this method, this one is true when the waybill
                // info is present.
                wayBillInfoValueNullWayBillInfoValue = (wayBillInfoValue != null);
                // TextUtils.isEmpty is true for null or zero-length strings, so with no waybill
                // info all five flags are true. Example: freight fees "" and collect fees "12"
                // give true and false. The plain FreightFees and CollectFees values are only
                // tested here, while the D-suffixed getters supply the text shown.
                androidTextTextUtilsIsEmptyStrWayBillInfoValueFreightFees = TextUtils.isEmpty(wayBillInfoValueFreightFees);
                androidTextTextUtilsIsEmptyStrWayBillInfoValueServiceModeStr = TextUtils.isEmpty(stringValueOfWayBillInfoValueServiceModeStr);
                androidTextTextUtilsIsEmptyStrWayBillInfoValuePlateNumber = TextUtils.isEmpty(stringValueOfWayBillInfoValuePlateNumber);
                androidTextTextUtilsIsEmptyStrWayBillInfoValueCollectFees = TextUtils.isEmpty(stringValueOfWayBillInfoValueCollectFees);
                androidTextTextUtilsIsEmptyStrWayBillInfoValuePayTypeStr = TextUtils.isEmpty(stringValueOfWayBillInfoValuePayTypeStr);
            }

            if ((dirtyFlags & 0x1A0L) != 0) {
                LiveData<SWBShipper> moduleShipper = null;
                SWBShipper shipperValue = null;
                if (viewModel != null) {
                    moduleShipper = viewModel.getShipper();
                }
                updateLiveDataRegistration(5, moduleShipper);
                if (moduleShipper != null) {
                    shipperValue = moduleShipper.getValue();
                }
                if (shipperValue != null) {
                    strShipperValueShipperCustomer = shipperValue.getShipperCustomer();
                    strShipperValueShipperStr = shipperValue.getShipperStr();
                }
                // True for a null shipper; both shipper strings then stay null and clear their
                // views.
                nullnullshipperValueIsNulls = (shipperValue == null);
            }

            if ((dirtyFlags & 0x1C0L) != 0) {
                LiveData<SWBCargo> moduleCargo = null;
                SWBCargo cargoValue = null;
                if (viewModel != null) {
                    moduleCargo = viewModel.getCargo();
                }
                updateLiveDataRegistration(6, moduleCargo);
                if (moduleCargo != null) {
                    cargoValue = moduleCargo.getValue();
                }
                if (cargoValue != null) {
                    strCargoValueCargoDes = cargoValue.getCargoDes();
                    strCargoValueCargoInfo = cargoValue.getCargoInfo();
                }
                // True for a null cargo, in which case the info and description views receive null
                // text.
                nullnullcargoValueIsNullc = (cargoValue == null);
            }
        }

        // The views in this block get the raw Boolean, which may be null, while headerLayout gets
        // the VISIBLE or GONE value computed above.
        if ((dirtyFlags & 0x184L) != 0) {
            IntegerBindingAdapter.setVisible(imageView4, moduleEditableValue);
            headerLayout.setVisibility(isEditableViewVISIBLEGONE);
            IntegerBindingAdapter.setVisible(submitButton, moduleEditableValue);
            IntegerBindingAdapter.setVisible(avatarImage, moduleEditableValue);
            IntegerBindingAdapter.setVisible(cameraImage, moduleEditableValue);
            IntegerBindingAdapter.setVisible(arrowIcon, moduleEditableValue);
            IntegerBindingAdapter.setVisible(consigneeDivider, moduleEditableValue);
            IntegerBindingAdapter.setVisible(cargoIcon, moduleEditableValue);
            IntegerBindingAdapter.setVisible(shipperCheckIcon, moduleEditableValue);
            IntegerBindingAdapter.setVisible(shipperDivider, moduleEditableValue);
            IntegerBindingAdapter.setVisible(insuranceCheckBox, moduleEditableValue);
            IntegerBindingAdapter.setVisible(codCheckBox, moduleEditableValue);
            IntegerBindingAdapter.setVisible(agreementCheckBox, moduleEditableValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Runs for mask 0x188, so titleText follows both a new view model and each change of
            // the UUID LiveData.
            TextViewBindingAdapter.setText(titleText, obs3Value);
        }
        // Only a full rebind attaches the listener, so this happens once after construction or
        // after invalidateAll, not on every data change.
        if ((dirtyFlags & 0x100L) != 0) {
            submitButton.setOnClickListener(mClick);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Each layout takes its flag from a different field: contentLayout from freight fees,
            // itemsLayout from collect fees, priceLayout from pay type, remarkLayout from plate
            // number, paymentLayout from service mode; waybillHintView gets the presence flag.
            IntegerBindingAdapter.setVisible(contentLayout, androidTextTextUtilsIsEmptyStrWayBillInfoValueFreightFees);
            IntegerBindingAdapter.setVisible(itemsLayout, androidTextTextUtilsIsEmptyStrWayBillInfoValueCollectFees);
            IntegerBindingAdapter.setVisible(waybillHintView, wayBillInfoValueNullWayBillInfoValue);
            IntegerBindingAdapter.setVisible(priceLayout, androidTextTextUtilsIsEmptyStrWayBillInfoValuePayTypeStr);
            IntegerBindingAdapter.setVisible(remarkLayout, androidTextTextUtilsIsEmptyStrWayBillInfoValuePlateNumber);
            IntegerBindingAdapter.setVisible(paymentLayout, androidTextTextUtilsIsEmptyStrWayBillInfoValueServiceModeStr);

            // The texts map as follows: senderNameText shows getFreightFeesD, receiverNameText
            // shows getCollectFeesD, dateText shows the pay type, weightText shows the plate
            // number and priceText shows the service mode.
            TextViewBindingAdapter.setText(senderNameText, wayBillInfoValueFreightFeesD);
            TextViewBindingAdapter.setText(receiverNameText, stringValueOfWayBillInfoValueCollectFeesD);
            TextViewBindingAdapter.setText(dateText, stringValueOfWayBillInfoValuePayTypeStr);
            TextViewBindingAdapter.setText(weightText, stringValueOfWayBillInfoValuePlateNumber);
            TextViewBindingAdapter.setText(priceText, stringValueOfWayBillInfoValueServiceModeStr);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(consigneeNameView, strConsigneeConsigneeName);
            // The phone view's flag is true only when the consignee is null, and it is applied
            // before the phone text is set.
            IntegerBindingAdapter.setVisible(consigneePhoneView, nullnullconsigneeValueIsNullc);
            TextViewBindingAdapter.setText(consigneePhoneView, strConsigneeConsigneePhone);
        }
        if ((dirtyFlags & 0x1C0L) != 0) {
            TextViewBindingAdapter.setText(cargoInfoView, strCargoValueCargoInfo);
            // The description view's visibility comes from the cargo null flag computed in the
            // fetch block.
            IntegerBindingAdapter.setVisible(cargoDesView, nullnullcargoValueIsNullc);
            TextViewBindingAdapter.setText(cargoDesView, strCargoValueCargoDes);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(addressView, strAddressValueAddress);
            // The address detail view gets the address null flag before its detail text is set.
            IntegerBindingAdapter.setVisible(addressDetailView, addressValueIsNulla);
            TextViewBindingAdapter.setText(addressDetailView, strAddressValueAddressDetail);
        }
        if ((dirtyFlags & 0x1A0L) != 0) {
            TextViewBindingAdapter.setText(shipperCustomerView, strShipperValueShipperCustomer);
            // The shipper string view uses the shipper null flag, which covers a missing view
            // model or a missing LiveData value as well.
            IntegerBindingAdapter.setVisible(shipperStrView, nullnullshipperValueIsNulls);
            TextViewBindingAdapter.setText(shipperStrView, strShipperValueShipperStr);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        SaleWayBillViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        // A click that arrives before setViewModel, or after the view model is set to null, does
        // nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }
}
