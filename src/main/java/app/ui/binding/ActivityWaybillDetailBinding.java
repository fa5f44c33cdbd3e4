/*
 * Binds a WaybillEditViewModel to the waybill detail screen's views. The constructor finds those
 * views once and hands them to the FragmentCreateOrderBinding superclass. All pending work lives
 * in one bitmask, mDirtyFlags: bits 0 to 15 each stand for one observed LiveData or observable
 * value, bit 16 for a newly set view model and bit 17 for a full invalidation. Observer callbacks
 * enter onFieldChange, set their bit and request a rebind; executeBindings then takes and clears
 * the mask, re-reads only the sources whose groups are dirty and writes only the matching views.
 * Four inverse listeners carry user edits back into the view model's MutableLiveData, which closes
 * a two-way loop with those rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.WaybillEditViewModel;

import com.jalvera.dlms.customview.FitRelativeLayout;
import com.jalvera.dlms.vo.WaybillFee;
import com.jalvera.dlms.vo.WaybillRequirement;
import com.jalvera.dlms_hg.R;

import common.binding.IntegerBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

public class ActivityWaybillDetailBinding extends FragmentCreateOrderBinding {
    /**
     * Maps the resource id of each view that has no binding expression to its slot in the bindings
     * array, slots 19 to 49. Slots 0 to 18 are found through their binding tags instead, which the
     * constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Reads the collect-fee edit text as a Double and pushes it into the view model's collect-fee
     * LiveData. That write fires the observer in slot 6, which sets bit 0x40 and leads to a rebind
     * that writes the value back through setDoubleText. When no view model is bound, or its getter
     * returns null, the edit is dropped and the view model keeps its old value.
     */
    public InverseBindingListener edtCollectFeeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            Double value = IntegerBindingAdapter.getDoubleText(ActivityWaybillDetailBinding.this.edtCollectFee);
            WaybillEditViewModel viewModel = ActivityWaybillDetailBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Double> data = viewModel.getCollectFee();
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Same two-way path for the waybill uuid text. It ends in the LiveData observed in slot 9, so
     * each change of the text sets bit 0x200 and schedules a rebind.
     */
    public InverseBindingListener edtWaybillUuidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(ActivityWaybillDetailBinding.this.edtWaybillUuid);
            WaybillEditViewModel viewModel = ActivityWaybillDetailBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getWaybillUuid();
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Copies the original-number text into the view model; that LiveData is observed in slot 3,
     * bit 0x8.
     */
    public InverseBindingListener edtOriginalNumberTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(ActivityWaybillDetailBinding.this.edtOriginalNumber);
            WaybillEditViewModel viewModel = ActivityWaybillDetailBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getOriginalNumber();
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Copies the remark text into the view model; that LiveData is observed in slot 5, bit 0x20.
     */
    public InverseBindingListener edtRemarkTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(ActivityWaybillDetailBinding.this.edtRemark);
            WaybillEditViewModel viewModel = ActivityWaybillDetailBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getRemark();
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Root view, taken from bindings slot 0. Unlike most views it is declared here rather than in
     * the superclass, as is txtReceiptDesc from slot 13.
     */
    public final FitRelativeLayout fitRoot;
    /**
     * Pending-change mask, guarded by synchronized(this). The value -1 marks everything dirty
     * until the constructor's invalidateAll replaces it with bit 17 alone. Apart from that initial
     * value, bits 18 and 19 are set only on executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;
    public final TextView txtReceiptDesc;

    /**
     * Replaces the mask with 131072, which is 0x20000 or bit 17. Every group mask in
     * executeBindings contains 0x20000, so the next pass re-reads all sources, rewrites all views
     * and attaches the text watchers again.
     */
    public void invalidateAll() {
        // Locked because observer callbacks and setViewModel also write the mask, possibly while
        // executeBindings is taking it.
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.imgOrderNo, 21);
        sViewsWithIds.put(R.id.divider1, 22);
        sViewsWithIds.put(R.id.imgOriginalNo, 23);
        sViewsWithIds.put(R.id.imgOriginalNoScan, 24);
        sViewsWithIds.put(R.id.divider2, 25);
        sViewsWithIds.put(R.id.imgSend, 26);
        sViewsWithIds.put(R.id.dividerSend, 27);
        sViewsWithIds.put(R.id.imgSendContacts, 28);
        sViewsWithIds.put(R.id.divider3, 29);
        sViewsWithIds.put(R.id.imgReceive, 30);
        sViewsWithIds.put(R.id.dividerReceive, 31);
        sViewsWithIds.put(R.id.imgReceiveContacts, 32);
        sViewsWithIds.put(R.id.divider4, 33);
        sViewsWithIds.put(R.id.cargoRecyclerView, 34);
        sViewsWithIds.put(R.id.divider5, 35);
        sViewsWithIds.put(R.id.lytFee, 36);
        sViewsWithIds.put(R.id.divider6, 37);
        sViewsWithIds.put(R.id.lytRequirement, 38);
        sViewsWithIds.put(R.id.imgRequirement, 39);
        sViewsWithIds.put(R.id.imgArrow, 40);
        sViewsWithIds.put(R.id.divider7, 41);
        sViewsWithIds.put(R.id.lytSendTime, 42);
        sViewsWithIds.put(R.id.divider8, 43);
        sViewsWithIds.put(R.id.imgAgencyFund, 44);
        sViewsWithIds.put(R.id.txtAgencyFund, 45);
        sViewsWithIds.put(R.id.divider9, 46);
        sViewsWithIds.put(R.id.lytBtn, 47);
        sViewsWithIds.put(R.id.divider, 48);
        sViewsWithIds.put(R.id.btnSubmit, 49);
    }

    public ActivityWaybillDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Collects up to 50 views under view into a bindings array, by binding tag or through
        // sViewsWithIds, then hands that array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 50, null, sViewsWithIds));
    }

    private ActivityWaybillDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 16, the number of observation slots used by updateLiveDataRegistration and
        // updateRegistration, then the views in the positional order the superclass constructor
        // takes. A view moved in this list lands in a different superclass field or fails its
        // cast.
        super(bindingComponent, view, 16, (View) bindings[19], (AppCompatButton) bindings[18], (AppCompatButton) bindings[49],
                (RecyclerView) bindings[34], (View) bindings[48], (View) bindings[22], (View) bindings[25], (View) bindings[29],
                (View) bindings[33], (View) bindings[35], (View) bindings[37], (View) bindings[41], (View) bindings[43],
                (View) bindings[46], (View) bindings[31], (View) bindings[27], (EditText) bindings[16], (EditText) bindings[1],
                (EditText) bindings[3], (EditText) bindings[17], (ImageView) bindings[44], (ImageView) bindings[40],
                (ImageView) bindings[21], (ImageView) bindings[2], (ImageView) bindings[23], (ImageView) bindings[24],
                (ImageView) bindings[30], (ImageView) bindings[32], (ImageView) bindings[39], (ImageView) bindings[26],
                (ImageView) bindings[28], (LinearLayout) bindings[47], (LinearLayout) bindings[36],
                (ConstraintLayout) bindings[38], (LinearLayout) bindings[42], (NestedScrollView) bindings[20],
                (TextView) bindings[45], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[5],
                (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[10]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.edtCollectFee.setTag(null);
        this.edtWaybillUuid.setTag(null);
        this.edtOriginalNumber.setTag(null);
        this.edtRemark.setTag(null);
        this.imgEditIcon.setTag(null);
        this.fitRoot = (FitRelativeLayout) bindings[0];
        this.fitRoot.setTag(null);
        this.txtReceiptDesc = (TextView) bindings[13];
        this.txtReceiptDesc.setTag(null);
        this.txtFeeDesc.setTag(null);
        this.txtFeeTip.setTag(null);
        this.txtReceiptLabel.setTag(null);
        this.txtRecipientAddress.setTag(null);
        this.txtRecipientDesc.setTag(null);
        this.txtRequirementDesc.setTag(null);
        this.txtShipperAddress.setTag(null);
        this.txtSendTime.setTag(null);
        this.txtSendTimeTip.setTag(null);
        this.txtShipperDesc.setTag(null);
        this.txtRequirementTip.setTag(null);
        // Stores this binding on the root view under the data-binding tag, where
        // DataBindingUtil.getBinding looks for it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Makes the first executeBindings fill every view and attach the text watchers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variableId is not consulted. Any null or WaybillEditViewModel value is taken as the
        // view model and true is returned; a value of any other type returns false and changes
        // nothing.
        if (variable == null || variable instanceof WaybillEditViewModel) {
            setViewModel((WaybillEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WaybillEditViewModel waybillEditViewModel) {
        // Bit 16 (65536) is in every group mask. The next pass therefore re-reads all sixteen
        // sources from this model and replaces the old observers, or clears the views when the
        // model is null.
        this.mViewModel = waybillEditViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has taken and cleared the mask.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask under the lock. A change that arrives during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WaybillEditViewModel viewModel = this.mViewModel;
        boolean feeNull;
        String feeDesc;
        String originalNumber;
        String remark;
        Double collectFee;
        boolean notEditable;
        boolean requirementNull;
        WaybillRequirement requirement;
        String sendTimeText;
        String shipperDesc;
        boolean editable;
        String waybillUuid;
        boolean canSubmit;
        String shipperAddress;
        boolean sendTimeNull;
        boolean shipperAddressNull;
        String recipientAddress;
        String receiptDesc;
        boolean recipientAddressNull;
        String requirementDesc;
        String recipientDesc;
        // 0x3ffff covers bits 0 to 17. With none of them set, every value keeps the default of the
        // else branch and no source is read.
        if ((0x3ffffL & dirtyFlags) != 0L) {
            // Each group mask is its own source bit plus 0x30000 (bits 16 and 17), so the group
            // runs for its own change, a new view model or a full invalidation. Here the own bit
            // is bit 0, the recipient address.
            if ((dirtyFlags & 0x30001L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRecipientAddress();
                } else {
                    data = null;
                }
                // Observes data in slot 0 and replaces any earlier LiveData there; with null the
                // old observer is only removed.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    recipientAddress = (String) data.getValue();
                } else {
                    recipientAddress = null;
                }
                // recipientAddressNull is later passed to setVisible for txtRecipientAddress.
                if (recipientAddress == null) {
                    recipientAddressNull = true;
                } else {
                    recipientAddressNull = false;
                }
            } else {
                recipientAddress = null;
                recipientAddressNull = false;
            }
            // The fee group covers bit 2, the LiveData holding the fee, and bit 10, the fee object
            // itself.
            if ((dirtyFlags & 0x30404L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getWaybillFee();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                WaybillFee fee;
                if (data != null) {
                    fee = (WaybillFee) data.getValue();
                } else {
                    fee = null;
                }
                // Also observes the WaybillFee in slot 10, so a whole-object notification from the
                // fee sets 0x400 and reruns this group even when the LiveData keeps the same
                // object.
                updateRegistration(10, fee);
                feeDesc = fee != null ? fee.getDesc() : null;
                feeNull = fee == null;
            } else {
                feeDesc = null;
                feeNull = false;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getOriginalNumber();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    originalNumber = (String) data.getValue();
                } else {
                    originalNumber = null;
                }
            } else {
                originalNumber = null;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRecipientDesc();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    recipientDesc = (String) data.getValue();
                } else {
                    recipientDesc = null;
                }
            } else {
                recipientDesc = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRemark();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    remark = (String) data.getValue();
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCollectFee();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    collectFee = (Double) data.getValue();
                } else {
                    collectFee = null;
                }
            } else {
                collectFee = null;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSendTime();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                // Only whether a send time is present is used here; the text shown for it comes
                // from sendTimeText in slot 15.
                if ((data != null ? (Date) data.getValue() : null) == null) {
                    sendTimeNull = true;
                } else {
                    sendTimeNull = false;
                }
            } else {
                sendTimeNull = false;
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getEditable();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                // safeUnbox turns a null Boolean into false. An unset editable value therefore
                // disables the uuid field and makes notEditable true.
                editable = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                notEditable = !editable;
            } else {
                editable = false;
                notEditable = false;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getWaybillUuid();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    waybillUuid = (String) data.getValue();
                } else {
                    waybillUuid = null;
                }
            } else {
                waybillUuid = null;
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCanSubmit();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                // A null canSubmit also unboxes to false, which leaves the submit button disabled.
                canSubmit = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                canSubmit = false;
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getShipperAddress();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    shipperAddress = (String) data.getValue();
                } else {
                    shipperAddress = null;
                }
                if (shipperAddress == null) {
                    shipperAddressNull = true;
                } else {
                    shipperAddressNull = false;
                }
            } else {
                shipperAddress = null;
                shipperAddressNull = false;
            }
            // Bits 1 (the requirement object) and 13 (its LiveData) plus 0x30000. The mask is kept
            // in a local because the same bits guard the requirement views later.
            long requirementDirty = dirtyFlags & 0x32002L;
            if (requirementDirty != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRequirement();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    requirement = (WaybillRequirement) data.getValue();
                } else {
                    requirement = null;
                }
                // Also observes the WaybillRequirement object in slot 1, so its own whole-object
                // notifications set bit 0x2.
                updateRegistration(1, requirement);
                if (requirement == null) {
                    requirementNull = true;
                } else {
                    requirementNull = false;
                }
                if (requirementDirty != 0L) {
                    // Local flag: 0x40000 means the receipt requirement has to be read from the value
                    if (requirementNull) {
                        // Bit 19 (0x80000) marks the null case; only the other branch enables the
                        // isReceiptUnrequire call after this block.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (requirement != null) {
                    receiptDesc = requirement.getReceiptDesc();
                    requirementDesc = requirement.getDesc();
                } else {
                    receiptDesc = null;
                    requirementDesc = null;
                }
            } else {
                requirement = null;
                requirementNull = false;
                receiptDesc = null;
                requirementDesc = null;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getShipperDesc();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    shipperDesc = (String) data.getValue();
                } else {
                    shipperDesc = null;
                }
            } else {
                shipperDesc = null;
            }
            if ((dirtyFlags & 0x38000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getSendTimeText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    sendTimeText = data.getValue();
                } else {
                    sendTimeText = null;
                }
            } else {
                sendTimeText = null;
            }
        } else {
            canSubmit = false;
            editable = false;
            waybillUuid = null;
            receiptDesc = null;
            requirementDesc = null;
            feeDesc = null;
            feeNull = false;
            originalNumber = null;
            recipientAddressNull = false;
            collectFee = null;
            recipientAddress = null;
            remark = null;
            recipientDesc = null;
            requirementNull = false;
            shipperAddressNull = false;
            sendTimeNull = false;
            notEditable = false;
            requirement = null;
            shipperAddress = null;
            sendTimeText = null;
            shipperDesc = null;
        }
        // Calls isReceiptUnrequire only when 0x40000 was set in this pass and a requirement
        // exists; otherwise the result is false.
        boolean receiptUnrequire = (dirtyFlags & 0x40000L) != 0L && requirement != null ? requirement.isReceiptUnrequire() : false;
        long requirementFlags = dirtyFlags & 0x32002L;
        boolean hideReceipt;
        if (requirementFlags != 0L) {
            // Worked cases: a null requirement gives true; a requirement whose isReceiptUnrequire
            // returns false gives false; one that returns true gives true. The result drives
            // setVisible for both receipt views.
            hideReceipt = requirementNull ? true : receiptUnrequire;
        } else {
            // When the group is clean, the same requirementFlags check below skips the receipt
            // views, so this default is not applied.
            hideReceipt = false;
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            submitButton.setEnabled(canSubmit);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            // Runs even when the change came from the field's own inverse listener, so the typed
            // value is written back through setDoubleText.
            IntegerBindingAdapter.setDoubleText(edtCollectFee, collectFee);
        }
        // 0x20000 is only set by e(): attach the two-way text listeners once
        if ((0x20000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(edtCollectFee, null, null, null, edtCollectFeeTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(edtWaybillUuid, null, null, null, edtWaybillUuidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(edtOriginalNumber, null, null, null, edtOriginalNumberTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(edtRemark, null, null, null, edtRemarkTextAttrChanged);
        }
        // Editable state and the edit icon share bit 8: the uuid field follows editable and the
        // icon gets notEditable.
        if ((0x30100L & dirtyFlags) != 0L) {
            edtWaybillUuid.setEnabled(editable);
            IntegerBindingAdapter.setVisible(imgEditIcon, Boolean.valueOf(notEditable));
        }
        if ((0x30200L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // echoing a typed value back does not reset the cursor.
            TextViewBindingAdapter.setText(edtWaybillUuid, waybillUuid);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(edtOriginalNumber, originalNumber);
        }
        if ((0x30020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(edtRemark, remark);
        }
        // The receipt label and description get hideReceipt, and the requirement tip gets
        // requirementNull. With a null requirement, both description texts are set to null.
        if (requirementFlags != 0L) {
            IntegerBindingAdapter.setVisible(txtReceiptDesc, Boolean.valueOf(hideReceipt));
            TextViewBindingAdapter.setText(txtReceiptDesc, receiptDesc);
            IntegerBindingAdapter.setVisible(txtReceiptLabel, Boolean.valueOf(hideReceipt));
            TextViewBindingAdapter.setText(txtRequirementDesc, requirementDesc);
            IntegerBindingAdapter.setVisible(txtRequirementTip, Boolean.valueOf(requirementNull));
        }
        // The fee description and the tip fed with feeNull are refreshed together by bits 2 and
        // 10.
        if ((dirtyFlags & 0x30404L) != 0L) {
            TextViewBindingAdapter.setText(txtFeeDesc, feeDesc);
            IntegerBindingAdapter.setVisible(txtFeeTip, Boolean.valueOf(feeNull));
        }
        // Visibility is fed with recipientAddressNull before the text is set; a null address also
        // sets the text to null.
        if ((dirtyFlags & 0x30001L) != 0L) {
            IntegerBindingAdapter.setVisible(txtRecipientAddress, Boolean.valueOf(recipientAddressNull));
            TextViewBindingAdapter.setText(txtRecipientAddress, recipientAddress);
        }
        if ((0x30010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(txtRecipientDesc, recipientDesc);
        }
        // Same pattern for the shipper address, with shipperAddressNull from slot 12.
        if ((0x31000L & dirtyFlags) != 0L) {
            IntegerBindingAdapter.setVisible(txtShipperAddress, Boolean.valueOf(shipperAddressNull));
            TextViewBindingAdapter.setText(txtShipperAddress, shipperAddress);
        }
        // The send-time text and the tip below use separate bits, 15 and 7, so each is refreshed
        // only by its own source.
        if ((0x38000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(txtSendTime, sendTimeText);
        }
        if ((0x30080L & dirtyFlags) != 0L) {
            IntegerBindingAdapter.setVisible(txtSendTimeTip, Boolean.valueOf(sendTimeNull));
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            TextViewBindingAdapter.setText(txtShipperDesc, shipperDesc);
        }
    }

    /**
     * Receives the slot number i of a registered source and the changed field id i2. Each slot
     * goes to a handler that sets bit 1 << i, and a true result makes ViewDataBinding request a
     * rebind. Only slots 0 to 15 are registered, so the default case returns false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The casts check the type of the changed object before its dirty flag is set
        switch (i) {
            case 0: {
                MediatorLiveData liveData = (MediatorLiveData) obj;
                return onChangeViewModelRecipientAddress(i2);
            }
            case 1: {
                WaybillRequirement waybillRequirement = (WaybillRequirement) obj;
                return onChangeViewModelRequirement(i2);
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) obj;
                // Slot 2 is the LiveData holding the fee; slot 10 is the fee object it carries.
                return onChangeViewModelWaybillFeeLiveData(i2);
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeViewModelOriginalNumber(i2);
            }
            case 4: {
                MediatorLiveData liveData = (MediatorLiveData) obj;
                return onChangeViewModelRecipientDesc(i2);
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeViewModelRemark(i2);
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeViewModelCollectFee(i2);
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeViewModelSendTime(i2);
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeViewModelEditable(i2);
            }
            case 9: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeViewModelWaybillUuid(i2);
            }
            case 10: {
                WaybillFee waybillFee = (WaybillFee) obj;
                return onChangeViewModelWaybillFee(i2);
            }
            case 11: {
                MediatorLiveData liveData = (MediatorLiveData) obj;
                return onChangeViewModelCanSubmit(i2);
            }
            case 12: {
                MediatorLiveData liveData = (MediatorLiveData) obj;
                return onChangeViewModelShipperAddress(i2);
            }
            case 13: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeViewModelRequirementLiveData(i2);
            }
            case 14: {
                MediatorLiveData liveData = (MediatorLiveData) obj;
                return onChangeViewModelShipperDesc(i2);
            }
            case 15: {
                LiveData liveData = (LiveData) obj;
                return onChangeViewModelSendTimeText(i2);
            }
            default:
                return false;
        }
    }

    /**
     * In every handler, i is the changed field id. Only 0, the whole-object change, sets the bit;
     * here slot 3 sets 8, which is 1 << 3. Any specific property id returns false and leaves the
     * views as they are.
     */
    public final boolean onChangeViewModelOriginalNumber(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelRequirement(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelWaybillFeeLiveData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelRecipientDesc(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeViewModelShipperAddress(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 12: 4096 is 1 << 12, matched by the 0x31000 shipper-address group.
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    public final boolean onChangeViewModelSendTime(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeViewModelSendTimeText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    public final boolean onChangeViewModelShipperDesc(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    public final boolean onChangeViewModelEditable(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    public final boolean onChangeViewModelWaybillUuid(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    public final boolean onChangeViewModelRemark(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeViewModelCollectFee(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeViewModelRequirementLiveData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 13, the requirement LiveData: 8192 is 0x2000, part of the 0x32002 requirement
            // group.
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    public final boolean onChangeViewModelCanSubmit(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    public final boolean onChangeViewModelWaybillFee(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 10, the fee object: 1024 is 0x400, matched by the 0x30404 fee group.
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    public final boolean onChangeViewModelRecipientAddress(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0: bit 1, matched by the 0x30001 recipient-address group.
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
