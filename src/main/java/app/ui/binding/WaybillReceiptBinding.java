/*
 * Binds a waybill receipt form to a WaybillRequirementViewModel: the requirement LiveData holds a
 * WaybillRequirement whose receipt count and number fill two edit fields and whose delivery
 * notice, product type, service mode and sign type fill four labels. Two observations feed
 * mDirtyFlags through onFieldChange, one on the LiveData and one on the requirement object itself.
 * executeBindings turns the set bits into updates of just the views they affect. Edits to the two
 * fields are written straight into the current WaybillRequirement by inverse listeners.
 * Construction ends with markAllDirty, scheduling a first pass that fills every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalvera.dlms.customview.FitRelativeLayout;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms.vo.WaybillRequirement;
import com.jalvera.dlms_hg.R;

import app.data.ObservableLiveData;
import app.viewmodel.WaybillRequirementViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import common.binding.IntegerBindingAdapter;

public class WaybillReceiptBinding extends RequirementEditBinding {
    /**
     * Maps layout ids of views without expressions to slots 7 to 15; slots 0 to 6 hold the root
     * and the six bound views, and the constructor casts each slot by index.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.appBarLayout, 7);
        WaybillReceiptBinding.sViewsWithIds.put(R.id.divider1, 8);
        WaybillReceiptBinding.sViewsWithIds.put(R.id.divider2, 9);
        WaybillReceiptBinding.sViewsWithIds.put(R.id.divider3, 10);
        WaybillReceiptBinding.sViewsWithIds.put(R.id.divider4, 11);
        WaybillReceiptBinding.sViewsWithIds.put(R.id.txtReceiptNo, 12);
        WaybillReceiptBinding.sViewsWithIds.put(R.id.divider5, 13);
        WaybillReceiptBinding.sViewsWithIds.put(R.id.txtReceiptCount, 14);
        WaybillReceiptBinding.sViewsWithIds.put(R.id.btnSave, 15);
    }
    
    public final FitRelativeLayout mRoot;
    /**
     * Bits: 0x1 whole requirement changed, 0x2 LiveData emitted, 0x4 view model replaced, 0x8,
     * 0x10, 0x20 and 0x40 single requirement fields, 0x80 full rebind.
     */
    public long mDirtyFlags;
    /**
     * Parses inputEditOne into the current requirement's receipt count; nothing is stored while
     * the view model, LiveData or its value is null.
     */
    public InverseBindingListener receiptCountListener;
    /**
     * Copies inputEditTwo into the current requirement's receipt number, with the same null
     * handling.
     */
    public InverseBindingListener receiptNoListener;
    
    public WaybillReceiptBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, WaybillReceiptBinding.sViewsWithIds));
    }
    
    // Takes the views mapped by the public constructor, as nothing may run before super().
    private WaybillReceiptBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 2 is the number of observation slots: 0 for the WaybillRequirement, 1 for the
        // requirement LiveData.
        super(dataBindingComponent, view, 2, (View)bindings[7], (AppCompatButton)bindings[15], (View)bindings[8], (View)bindings[9], (View)bindings[10], (View)bindings[11], (View)bindings[13], (EditText)bindings[6], (EditText)bindings[5], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[14], (TextView)bindings[12], (TextView)bindings[1], (TextView)bindings[4]);
        // -1 holds every bit during construction; markAllDirty narrows it to 0x80.
        this.mDirtyFlags = -1L;
        this.receiptCountListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final Integer receiptCount = IntegerBindingAdapter.getIntText(WaybillReceiptBinding.this.inputEditOne);
                final WaybillRequirementViewModel viewModel = WaybillReceiptBinding.this.viewModel;
                if (viewModel != null) {
                    final LiveData requirement = viewModel.getRequirement();
                    if (requirement != null) {
                        final WaybillRequirement waybillRequirement = (WaybillRequirement)requirement.getValue();
                        if (waybillRequirement != null) {
                            // Changes the object held by the LiveData; no new value is set on the
                            // LiveData itself.
                            waybillRequirement.setReceiptCount(receiptCount);
                        }
                    }
                }
            }
        };
        this.receiptNoListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String receiptNo = TextViewBindingAdapter.getTextString(WaybillReceiptBinding.this.inputEditTwo);
                final WaybillRequirementViewModel viewModel = WaybillReceiptBinding.this.viewModel;
                if (viewModel != null) {
                    final LiveData requirement = viewModel.getRequirement();
                    if (requirement != null) {
                        final WaybillRequirement waybillRequirement = (WaybillRequirement)requirement.getValue();
                        if (waybillRequirement != null) {
                            waybillRequirement.setReceiptNo(receiptNo);
                        }
                    }
                }
            }
        };
        // These tags were only used by mapBindings to find the bound views, so they are reset to
        // null.
        this.inputEditOne.setTag((Object)null);
        this.inputEditTwo.setTag((Object)null);
        (this.mRoot = (FitRelativeLayout)bindings[0]).setTag((Object)null);
        this.hintLabel.setTag((Object)null);
        this.fieldLabel.setTag((Object)null);
        this.unitLabel.setTag((Object)null);
        this.helpLabel.setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        this.markAllDirty();
    }
    
    /**
     * Handles the LiveData (slot 1): only field id 0 marks 0x2, and since 0x2 is in every mask, an
     * emission refreshes all six views.
     */
    public final boolean onSelectedFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    
    /**
     * Handles the WaybillRequirement (slot 0): id 0 marks 0x1 and refreshes everything, while ids
     * 9, 17, 16 and 11 each mark one bit that only one label's mask contains; other ids return
     * false.
     */
    public final boolean onWaybillFieldChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for the
            // next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WaybillRequirementViewModel viewModel = this.viewModel;
        String signTypeName;
        String serviceModeName;
        Integer receiptCount;
        String productTypeName;
        String deliveryNoticeText;
        String receiptNo;
        // 0xFF covers every bit from 0x1 to 0x80, so the requirement is looked up whenever
        // anything is pending.
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            LiveData requirement;
            if (viewModel != null) {
                requirement = viewModel.getRequirement();
            }
            else {
                requirement = null;
            }
            // The LiveData is observed first, then the value it now holds, so when it emits a
            // different WaybillRequirement, slot 0 moves from the old object to the new one.
            this.updateLiveDataRegistration(1, requirement);
            WaybillRequirement value;
            if (requirement != null) {
                value = (WaybillRequirement)requirement.getValue();
            }
            else {
                value = null;
            }
            this.updateRegistration(0, value);
            // 0x8F is the shared part 0x87 (0x1|0x2|0x4|0x80) plus 0x8 from field id 9; the other
            // labels use 0x97 (id 17), 0xA7 (id 16) and 0xC7 (id 11) the same way.
            if ((mDirtyFlags & 0x8FL) != 0x0L) {
                Type serviceMode;
                if (value != null) {
                    serviceMode = value.getServiceMode();
                }
                else {
                    serviceMode = null;
                }
                if (serviceMode != null) {
                    serviceModeName = serviceMode.getName();
                }
                else {
                    serviceModeName = null;
                }
            }
            else {
                serviceModeName = null;
            }
            // Example: field id 16 changes and flags are 0x20; 0x20 & 0xA7 is non-zero but misses
            // 0x8F, 0x97, 0xC7 and 0x87, so only hintLabel is rewritten.
            final long noticeFlags = mDirtyFlags & 0xA7L;
            if (noticeFlags != 0x0L) {
                // safeUnbox turns a missing requirement or a null flag into false, so the label
                // then shows the no string instead of being cleared.
                final boolean deliveryNotice = ViewDataBinding.safeUnbox(value != null ? value.getDeliveryNotice() : null);
                if (noticeFlags != 0x0L) {
                    if (deliveryNotice) {
                        mDirtyFlags |= 0x200L;
                    }
                    else {
                        mDirtyFlags |= 0x100L;
                    }
                }
                if (deliveryNotice) {
                    deliveryNoticeText = this.hintLabel.getResources().getString(R.string.yes);
                }
                else {
                    deliveryNoticeText = this.hintLabel.getResources().getString(R.string.no);
                }
            }
            else {
                deliveryNoticeText = null;
            }
            if ((mDirtyFlags & 0x97L) != 0x0L) {
                Type productType;
                if (value != null) {
                    productType = value.getProductType();
                }
                else {
                    productType = null;
                }
                if (productType != null) {
                    productTypeName = productType.getName();
                }
                else {
                    productTypeName = null;
                }
            }
            else {
                productTypeName = null;
            }
            // Receipt number and count follow only whole-requirement changes (0x87); with no
            // requirement both are null and the receipt number field is emptied.
            if ((mDirtyFlags & 0x87L) != 0x0L && value != null) {
                receiptNo = value.getReceiptNo();
                receiptCount = value.getReceiptCount();
            }
            else {
                receiptNo = null;
                receiptCount = null;
            }
            if ((mDirtyFlags & 0xC7L) != 0x0L) {
                Type signType;
                if (value != null) {
                    signType = value.getSignType();
                }
                else {
                    signType = null;
                }
                if (signType != null) {
                    signTypeName = signType.getName();
                }
                else {
                    signTypeName = null;
                }
            }
            else {
                signTypeName = null;
            }
        }
        else {
            // Nothing pending: the values stay null and no view is written, because every write
            // below checks its own mask.
            receiptCount = null;
            receiptNo = null;
            deliveryNoticeText = null;
            productTypeName = null;
            serviceModeName = null;
            signTypeName = null;
        }
        // On the first pass these fields are filled before the watchers below are attached, so
        // that fill does not run the inverse listeners.
        if ((mDirtyFlags & 0x87L) != 0x0L) {
            IntegerBindingAdapter.setIntText(this.inputEditOne, receiptCount);
            TextViewBindingAdapter.setText(this.inputEditTwo, receiptNo);
        }
        // Bit 0x80 is only set by markAllDirty: the text watchers are attached once.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditOne, null, null, null, this.receiptCountListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEditTwo, null, null, null, this.receiptNoListener);
        }
        if ((mDirtyFlags & 0xA7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.hintLabel, deliveryNoticeText);
        }
        if ((mDirtyFlags & 0x97L) != 0x0L) {
            TextViewBindingAdapter.setText(this.fieldLabel, productTypeName);
        }
        if ((mDirtyFlags & 0x8FL) != 0x0L) {
            TextViewBindingAdapter.setText(this.unitLabel, serviceModeName);
        }
        if ((mDirtyFlags & 0xC7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.helpLabel, signTypeName);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Replaces pending bits: 0x80 is in every mask, so on its own it refreshes all views.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the observation slot (0 the WaybillRequirement, 1 the LiveData) and n2 the field id
        // passed to the handler.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final ObservableLiveData requirement = (ObservableLiveData)o;
            return this.onSelectedFieldChanged(n2);
        }
        else {
            final WaybillRequirement waybillRequirement = (WaybillRequirement)o;
            return this.onWaybillFieldChanged(n2);
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: null or any WaybillRequirementViewModel becomes the view
        // model, and anything else returns false.
        if (variable == null || variable instanceof WaybillRequirementViewModel) {
            setViewModel((WaybillRequirementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public void setViewModel(final WaybillRequirementViewModel mViewModel) {
        // Bit 0x4 makes the next pass fetch the new view model's LiveData and move both
        // observation slots; 0x4 is in every mask, so all six views refresh.
        this.viewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
}
