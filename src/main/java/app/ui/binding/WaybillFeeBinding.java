/*
 * Connects the waybill fee editing views to a WaybillFeeViewModel in both directions. On the way
 * out, executeBindings registers the view model's fee LiveData and the WaybillFee inside it for
 * change callbacks, then pushes the nine amounts, the formatted total and the pay type name into
 * the views. An agreed flag switches the fee EditTexts on or off and the submit button and arrow
 * the other way. On the way back, one text listener per EditText parses the text to a Double and
 * writes it into the current WaybillFee, and focus listeners call restoreFee. Setters and change
 * callbacks only set dirty bits; executeBindings consumes them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.listener.FocusChangeListener;
import app.viewmodel.WaybillFeeViewModel;

import com.jalvera.dlms.customview.FitRelativeLayout;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms.vo.WaybillFee;
import com.jalvera.dlms_hg.R;

import common.binding.IntegerBindingAdapter;

/**
 * Implementing FocusChangeListener.Listener lets each FocusChangeListener built with an id route
 * its focus events back to onFocusChanged with that id.
 */
public class WaybillFeeBinding extends CostEditBinding implements FocusChangeListener.Listener {

    /**
     * Maps views that take part in no expression (the app bar, dividers and static labels) to
     * slots 14 to 34, which are then passed positionally to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.txtCarriage, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.txtUnloadFee, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.txtInfoFee, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.txtUpstairsFee, 22);
        sViewsWithIds.put(R.id.divider4, 23);
        sViewsWithIds.put(R.id.txtInsuranceFee, 24);
        sViewsWithIds.put(R.id.divider5, 25);
        sViewsWithIds.put(R.id.txtDeliveryFee, 26);
        sViewsWithIds.put(R.id.divider6, 27);
        sViewsWithIds.put(R.id.txtTakeCargoFee, 28);
        sViewsWithIds.put(R.id.divider7, 29);
        sViewsWithIds.put(R.id.txtReceiptFee, 30);
        sViewsWithIds.put(R.id.divider8, 31);
        sViewsWithIds.put(R.id.txtOtherFee, 32);
        sViewsWithIds.put(R.id.divider9, 33);
        sViewsWithIds.put(R.id.txtFeeTotal, 34);
    }

    public final FitRelativeLayout rootLayout;
    public final TextView feeTotalText;
    public final ImageView arrowImage;
    /**
     * There is one focus listener per fee EditText. Each carries its own id from 1 to 9, assigned
     * in the constructor.
     */
    public final View.OnFocusChangeListener deliveryFeeFocusListener;
    public final View.OnFocusChangeListener carriageFocusListener;
    public final View.OnFocusChangeListener unloadFeeFocusListener;
    public final View.OnFocusChangeListener otherFeeFocusListener;
    public final View.OnFocusChangeListener takeCargoFeeFocusListener;
    public final View.OnFocusChangeListener infoFeeFocusListener;
    public final View.OnFocusChangeListener upstairsFeeFocusListener;
    public final View.OnFocusChangeListener receiptFeeFocusListener;
    public final View.OnFocusChangeListener insuranceFeeFocusListener;

    /**
     * Holds -1 only until the constructor replaces it with 32.
     */
    public long mDirtyFlags = -1L;

    public WaybillFeeBinding(DataBindingComponent bindingComponent, View root) {
        // 35 is the length of the array mapBindings fills; the indices used below run from 0 to
        // 34.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private WaybillFeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes the WaybillFee and slot 1 the fee LiveData, matching the
        // registrations in executeBindings and the cases in onFieldChange. The remaining arguments
        // are positional and must line up with the superclass parameters.
        super(bindingComponent, root, 2, (View) bindings[14],
                (AppCompatButton) bindings[13],
                (View) bindings[15],
                (View) bindings[17],
                (View) bindings[19],
                (View) bindings[21],
                (View) bindings[23],
                (View) bindings[25],
                (View) bindings[27],
                (View) bindings[29],
                (View) bindings[31],
                (View) bindings[33],
                (EditText) bindings[3],
                (EditText) bindings[8],
                (EditText) bindings[5],
                (EditText) bindings[7],
                (EditText) bindings[11],
                (EditText) bindings[10],
                (EditText) bindings[9],
                (EditText) bindings[4],
                (EditText) bindings[6],
                (TextView) bindings[16],
                (TextView) bindings[26],
                (TextView) bindings[34],
                (TextView) bindings[20],
                (TextView) bindings[24],
                (TextView) bindings[32],
                (TextView) bindings[1],
                (TextView) bindings[30],
                (TextView) bindings[28],
                (TextView) bindings[18],
                (TextView) bindings[22]);
        this.submitButton.setTag(null);
        this.carriageEdit.setTag(null);
        this.deliveryFeeEdit.setTag(null);
        this.infoFeeEdit.setTag(null);
        this.insuranceFeeEdit.setTag(null);
        this.otherFeeEdit.setTag(null);
        this.receiptFeeEdit.setTag(null);
        this.takeCargoFeeEdit.setTag(null);
        this.unloadFeeEdit.setTag(null);
        this.upstairsFeeEdit.setTag(null);
        // The root, total text and arrow are held only here because executeBindings writes to them
        // directly.
        this.rootLayout = (FitRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feeTotalText = (TextView) bindings[12];
        this.feeTotalText.setTag(null);
        this.arrowImage = (ImageView) bindings[2];
        this.arrowImage.setTag(null);
        this.payTypeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids are carriage 1, unload 2, info 3, upstairs 4, insurance 5, delivery 6,
        // take-cargo 7, receipt 8 and other 9. These are the ids onFocusChanged switches on.
        deliveryFeeFocusListener = new FocusChangeListener(this, 6);
        unloadFeeFocusListener = new FocusChangeListener(this, 2);
        otherFeeFocusListener = new FocusChangeListener(this, 9);
        takeCargoFeeFocusListener = new FocusChangeListener(this, 7);
        infoFeeFocusListener = new FocusChangeListener(this, 3);
        upstairsFeeFocusListener = new FocusChangeListener(this, 4);
        receiptFeeFocusListener = new FocusChangeListener(this, 8);
        insuranceFeeFocusListener = new FocusChangeListener(this, 5);
        carriageFocusListener = new FocusChangeListener(this, 1);
        // Bit 32 falls inside every mask executeBindings tests (55, 39, 40 and 32), so the first
        // pass runs every block, including the one-time listener wiring.
        markDirtyAndRebind();
    }

    @Override
    public void setViewModel(WaybillFeeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls in masks 55 and 39, so a new view model triggers fresh registrations and
            // repopulates every amount, the total and the pay type.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setAgreed(Boolean agreed) {
        this.agreed = agreed;
        synchronized (this) {
            // Bit 8 is only in mask 40, so changing agreed toggles enabled state and visibility
            // without touching the amounts.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any null or WaybillFeeViewModel is accepted whatever variableId is; for example,
        // setVariable(anyId, null) clears the view model and returns true. Values of any other
        // type return false and change nothing.
        if (variable == null || variable instanceof WaybillFeeViewModel) {
            setViewModel((WaybillFeeViewModel) variable);
            return true;
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced; nothing is lost because bit
            // 32 reruns every block.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Runs on each text change of the carriage EditText once executeBindings has wired it up. It
     * parses the text with IntegerBindingAdapter.getDouble and writes the value into the
     * WaybillFee currently held by the LiveData. If the view model, the LiveData or its value is
     * null, the input is dropped. The LiveData itself is never set again.
     */
    public InverseBindingListener carriageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double carriage = IntegerBindingAdapter.getDouble(carriageEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    final boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setCarriage(carriage);
                    }
                }
            }
        }
    };

    /**
     * Same null chain as carriageListener; the parsed delivery fee reaches the fee through
     * setDeliveryFee.
     */
    public InverseBindingListener deliveryFeeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double deliveryFee = IntegerBindingAdapter.getDouble(deliveryFeeEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    final boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setDeliveryFee(deliveryFee);
                    }
                }
            }
        }
    };

    /**
     * Writes the parsed info fee into the current fee; nothing is stored while no fee is loaded.
     */
    public InverseBindingListener infoFeeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double infoFee = IntegerBindingAdapter.getDouble(infoFeeEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    final boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setInfoFee(infoFee);
                    }
                }
            }
        }
    };

    /**
     * Insurance fee counterpart; reads insuranceFeeEdit, so it must stay paired with that EditText
     * in executeBindings.
     */
    public InverseBindingListener insuranceFeeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double insuranceFee = IntegerBindingAdapter.getDouble(insuranceFeeEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    final boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setInsuranceFee(insuranceFee);
                    }
                }
            }
        }
    };

    /**
     * Writes the other fee, parsed from otherFeeEdit, into the current WaybillFee.
     */
    public InverseBindingListener otherFeeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double otherFee = IntegerBindingAdapter.getDouble(otherFeeEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    final boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setOtherFee(otherFee);
                    }
                }
            }
        }
    };

    /**
     * Receipt fee counterpart, reading receiptFeeEdit and calling setReceiptFee.
     */
    public InverseBindingListener receiptFeeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double receiptFee = IntegerBindingAdapter.getDouble(receiptFeeEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    final boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setReceiptFee(receiptFee);
                    }
                }
            }
        }
    };

    /**
     * Take-cargo fee counterpart, reading takeCargoFeeEdit.
     */
    public InverseBindingListener takeCargoFeeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double takeCargoFee = IntegerBindingAdapter.getDouble(takeCargoFeeEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    final boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setTakeCargoFee(takeCargoFee);
                    }
                }
            }
        }
    };

    /**
     * Unload fee counterpart; like the others, it skips the write when the view model or fee is
     * absent.
     */
    public InverseBindingListener unloadFeeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double unloadFee = IntegerBindingAdapter.getDouble(unloadFeeEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setUnloadFee(unloadFee);
                    }
                }
            }
        }
    };

    /**
     * Upstairs fee counterpart, the last of the nine inverse listeners.
     */
    public InverseBindingListener upstairsFeeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double upstairsFee = IntegerBindingAdapter.getDouble(upstairsFeeEdit);
            WaybillFeeViewModel viewModelInstance = viewModel;
            boolean viewModelJavaLangObjectNull = viewModelInstance != null;
            if (viewModelJavaLangObjectNull) {
                LiveData<WaybillFee> Ldata = viewModelInstance.getFee();
                boolean Ldata1 = Ldata != null;
                if (Ldata1) {
                    WaybillFee fee = Ldata.getValue();
                    boolean feeJavaLangObjectNull = fee != null;
                    if (feeJavaLangObjectNull) {
                        fee.setUpstairsFee(upstairsFee);
                    }
                }
            }
        }
    };

    /**
     * fieldId 0 (the whole-object id in data binding) sets bit 1, and fieldId 7 sets bit 16. Any
     * other id returns false, so no rebind follows. Worked case: flags = 16 gives 16 & 55 != 0, so
     * the fee is re-read and payTypeText updated. But 16 & 39 == 0, so the amounts and the total
     * stay unchanged.
     */
    public final boolean onChangeFee(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the LiveData in slot 1: a new value (fieldId 0) sets bit 2, which is in both 55 and
     * 39, so every amount and the total are refreshed.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime calls this when an observable registered in slot localFieldId changes; a
        // true result makes it request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFee(fieldId);
            case 1:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so changes made during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Dirty bits: 1 fee, 2 fee LiveData, 4 view model, 8 agreed, 16 fee field, 32 full rebind
        WaybillFeeViewModel viewModel = this.viewModel;
        java.lang.Boolean agreed = this.agreed;
        androidx.lifecycle.LiveData<WaybillFee> feeAndroidxLifecycleLiveDataComJalveraDlmsVoWaybillFee = null;
        com.jalvera.dlms.vo.WaybillFee fee = null;
        java.lang.Double carriage = null;
        java.lang.Double infoFee = null;
        java.lang.Double deliveryFee = null;
        java.lang.Double upstairsFee = null;
        java.lang.Double insuranceFee = null;
        java.lang.Double receiptFee = null;
        java.lang.Double takeCargoFee = null;
        java.lang.Double unloadFee = null;
        java.lang.Double otherFee = null;
        java.lang.String totalStr = null;
        com.jalvera.dlms.vo.Type payType = null;
        java.lang.String payTypeName = null;
        java.lang.String feeTotal = null;
        boolean agreedValue = false;
        boolean notAgreed = false;

        // Mask 55 covers bits 1, 2, 4, 16 and 32. The LiveData is fetched and re-registered in
        // slot 1 each time, so switching view models moves the observation to the new LiveData,
        // and passing null unregisters it.
        if ((dirtyFlags & 55L) != 0) {
            if (viewModel != null) {
                feeAndroidxLifecycleLiveDataComJalveraDlmsVoWaybillFee = viewModel.getFee();
            }
            updateLiveDataRegistration(1, feeAndroidxLifecycleLiveDataComJalveraDlmsVoWaybillFee);

            if (feeAndroidxLifecycleLiveDataComJalveraDlmsVoWaybillFee != null) {
                fee = feeAndroidxLifecycleLiveDataComJalveraDlmsVoWaybillFee.getValue();
            }
            // Registering the WaybillFee in slot 0 sends its property notifications to
            // onChangeFee; a different fee object replaces the old registration.
            updateRegistration(0, fee);

            // Mask 39 is mask 55 minus bit 16, so a fieldId 7 change on the fee does not reach
            // here.
            if ((dirtyFlags & 39L) != 0) {
                if (fee != null) {
                    carriage = fee.getCarriage();
                    infoFee = fee.getInfoFee();
                    deliveryFee = fee.getDeliveryFee();
                    upstairsFee = fee.getUpstairsFee();
                    insuranceFee = fee.getInsuranceFee();
                    receiptFee = fee.getReceiptFee();
                    takeCargoFee = fee.getTakeCargoFee();
                    unloadFee = fee.getUnloadFee();
                    otherFee = fee.getOtherFee();
                    totalStr = fee.getTotalStr();
                }
                // Formatted even when fee is null, in which case totalStr is null. For example, a
                // totalStr of "120" is the argument filling the yuan_s resource.
                feeTotal = this.feeTotalText.getResources().getString(R.string.yuan_s, totalStr);
            }

            // Read outside the mask 39 block so that bit 16 alone still refreshes the pay type
            // name.
            if (fee != null) {
                payType = fee.getPayType();
            }
            if (payType != null) {
                payTypeName = payType.getName();
            }
        }

        if ((dirtyFlags & 40L) != 0) {
            // safeUnbox turns a null agreed into false, so an unset flag disables the fields.
            agreedValue = ViewDataBinding.safeUnbox(agreed);
            notAgreed = !agreedValue;
        }

        // The nine EditTexts are enabled exactly when agreed is true. The submit button and arrow
        // are given the inverse flag through setVisible.
        if ((dirtyFlags & 40L) != 0) {
            IntegerBindingAdapter.setVisible(submitButton, Boolean.valueOf(notAgreed));
            carriageEdit.setEnabled(agreedValue);
            deliveryFeeEdit.setEnabled(agreedValue);
            infoFeeEdit.setEnabled(agreedValue);
            insuranceFeeEdit.setEnabled(agreedValue);
            otherFeeEdit.setEnabled(agreedValue);
            receiptFeeEdit.setEnabled(agreedValue);
            takeCargoFeeEdit.setEnabled(agreedValue);
            unloadFeeEdit.setEnabled(agreedValue);
            upstairsFeeEdit.setEnabled(agreedValue);
            IntegerBindingAdapter.setVisible(arrowImage, Boolean.valueOf(notAgreed));
        }

        // When no fee is present, every amount passes null to setDoubleText and the total is
        // formatted from a null string.
        if ((dirtyFlags & 39L) != 0) {
            IntegerBindingAdapter.setDoubleText(carriageEdit, carriage);
            IntegerBindingAdapter.setDoubleText(deliveryFeeEdit, deliveryFee);
            IntegerBindingAdapter.setDoubleText(infoFeeEdit, infoFee);
            IntegerBindingAdapter.setDoubleText(insuranceFeeEdit, insuranceFee);
            IntegerBindingAdapter.setDoubleText(otherFeeEdit, otherFee);
            IntegerBindingAdapter.setDoubleText(receiptFeeEdit, receiptFee);
            IntegerBindingAdapter.setDoubleText(takeCargoFeeEdit, takeCargoFee);
            IntegerBindingAdapter.setDoubleText(unloadFeeEdit, unloadFee);
            IntegerBindingAdapter.setDoubleText(upstairsFeeEdit, upstairsFee);
            TextViewBindingAdapter.setText(feeTotalText, feeTotal);
        }

        // Runs only on bit 32, such as the constructor's first pass or invalidateAll, so listeners
        // are attached once rather than on every data change. The InverseBindingListener passed to
        // setTextWatcher is invoked on text changes, which is how typing reaches the listeners
        // above.
        if ((dirtyFlags & 32L) != 0) {
            carriageEdit.setOnFocusChangeListener(carriageFocusListener);
            TextViewBindingAdapter.setTextWatcher(carriageEdit, null, null, null, carriageListener);
            deliveryFeeEdit.setOnFocusChangeListener(deliveryFeeFocusListener);
            TextViewBindingAdapter.setTextWatcher(deliveryFeeEdit, null, null, null, deliveryFeeListener);
            infoFeeEdit.setOnFocusChangeListener(infoFeeFocusListener);
            TextViewBindingAdapter.setTextWatcher(infoFeeEdit, null, null, null, infoFeeListener);
            insuranceFeeEdit.setOnFocusChangeListener(insuranceFeeFocusListener);
            TextViewBindingAdapter.setTextWatcher(insuranceFeeEdit, null, null, null, insuranceFeeListener);
            otherFeeEdit.setOnFocusChangeListener(otherFeeFocusListener);
            TextViewBindingAdapter.setTextWatcher(otherFeeEdit, null, null, null, otherFeeListener);
            receiptFeeEdit.setOnFocusChangeListener(receiptFeeFocusListener);
            TextViewBindingAdapter.setTextWatcher(receiptFeeEdit, null, null, null, receiptFeeListener);
            takeCargoFeeEdit.setOnFocusChangeListener(takeCargoFeeFocusListener);
            TextViewBindingAdapter.setTextWatcher(takeCargoFeeEdit, null, null, null, takeCargoFeeListener);
            unloadFeeEdit.setOnFocusChangeListener(unloadFeeFocusListener);
            TextViewBindingAdapter.setTextWatcher(unloadFeeEdit, null, null, null, unloadFeeListener);
            upstairsFeeEdit.setOnFocusChangeListener(upstairsFeeFocusListener);
            TextViewBindingAdapter.setTextWatcher(upstairsFeeEdit, null, null, null, upstairsFeeListener);
        }

        // The pay type text uses the wider mask 55, so it also updates on bit 16.
        if ((dirtyFlags & 55L) != 0) {
            TextViewBindingAdapter.setText(payTypeText, payTypeName);
        }
    }

    @Override
    public final void onFocusChanged(int sourceId, View view, boolean hasFocus) {
        switch (sourceId) {
            case 1: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            case 2: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            case 3: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            case 4: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            case 5: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            case 6: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            case 7: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            case 8: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            case 9: {
                WaybillFeeViewModel viewModelInstance = viewModel;
                if (viewModelInstance != null) {
                    viewModelInstance.restoreFee(hasFocus);
                }
                break;
            }
            // Ids outside 1 to 9 come from no listener built in this class and are ignored.
            default:
                break;
        }
    }
}
