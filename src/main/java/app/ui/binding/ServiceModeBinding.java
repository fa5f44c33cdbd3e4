/*
 * Binds a WayBillInfoViewModel to a form with two read-only texts, three edit fields and a submit
 * button. Five LiveData getters are registered as local fields 0 to 4; their changes set bits in
 * mDirtyFlags through onFieldChange, and executeBindings clears the flags under the lock and
 * rewrites only the views whose masks match. Each edit field also writes back, as its inverse
 * watcher copies the typed text into the matching LiveData. A click on btnSubmit reaches
 * onItemClick, which calls submit on the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvera.dlms_hg.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listener.ItemClickListener;
import app.viewmodel.WayBillInfoViewModel;

/**
 * Acts as its own ItemClickListener.Callback, so the submit listener calls back into onItemClick.
 */
public class ServiceModeBinding extends FragmentBillinfoSwbBinding implements ItemClickListener.Callback {

    /**
     * Filled once in the static block; maps view ids to slots 7 to 14 of the array from
     * mapBindings, while slots 0 to 6 hold the root and the views that take bound values.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Callback id 1, set on btnSubmit during the first full rebind.
     */
    public final View.OnClickListener submitListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener payTypeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads editCode and writes getCollectFees, the LiveData at local field 3 that flag
            // 0x8 shows back in editCode; with a null model or LiveData the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(editCode);
            WayBillInfoViewModel local = mViewModel;
            boolean watcherJavaLangObjectNull = (local != null);
            if (watcherJavaLangObjectNull) {
                MutableLiveData<String> watcherReference = local.getCollectFees();
                boolean watcherReference1JavaLangObjectNull = (watcherReference != null);
                if (watcherReference1JavaLangObjectNull) {
                    // This write notifies local field 3 and rebinds editCode;
                    // TextViewBindingAdapter.setText leaves the view alone when the text is equal,
                    // so typing does not loop.
                    watcherReference.setValue(text);
                }
            }
        }
    };

    /**
     * Reads editName and writes getFreightFees, local field 4, which flag 0x10 shows back in
     * editName.
     */
    public InverseBindingListener agencyFundWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editName);
            WayBillInfoViewModel local = mViewModel;
            boolean localJavaLangObjectNull = (local != null);

            if (localJavaLangObjectNull) {
                MutableLiveData<String> text1 = local.getFreightFees();
                boolean text1JavaLangObjectNull = (text1 != null);
                if (text1JavaLangObjectNull) {
                    text1.setValue(text);
                }
            }
        }
    };

    /**
     * Reads plateNumberInput and writes getPlateNumber, local field 0, which flag 0x1 shows back
     * in the same field.
     */
    public InverseBindingListener plateNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(plateNumberInput);
            WayBillInfoViewModel local = mViewModel;
            boolean watcherJavaLangObjectNull = (local != null);
            if (watcherJavaLangObjectNull) {
                MutableLiveData<String> watcherField = local.getPlateNumber();
                boolean watcherFieldJavaLangObjectNull = (watcherField != null);
                if (watcherFieldJavaLangObjectNull) {
                    watcherField.setValue(text);
                }
            }
        }
    };

    /**
     * One bit per source: 0x1 plate number, 0x2 service mode, 0x4 pay type, 0x8 collect fees, 0x10
     * freight fees, 0x20 view model, 0x40 full rebind. It starts at -1 until invalidateAll narrows
     * it to 0x40; every access holds the lock on this.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Read-only display for getServiceModeStr, slot 1; no watcher writes back from it.
     */
    public final TextView serviceModeText;
    public final TextView payTypeText;
    /**
     * Slot 5; the only edit field held by this class rather than its superclass, and bound both
     * ways.
     */
    public final EditText plateNumberInput;

    public ServiceModeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array from the root view, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ServiceModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the local field count, matching LiveData ids 0 to 4 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[7]
            , (AppCompatButton) bindings[6]
            , (View) bindings[11]
            , (View) bindings[13]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            );
        // Tags are cleared on each view that takes bound values; the root is tagged with this
        // binding instead.
        this.btnSubmit.setTag(null);
        this.editCode.setTag(null);
        this.editName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceModeText = (TextView) bindings[1];
        this.serviceModeText.setTag(null);
        this.payTypeText = (TextView) bindings[2];
        this.payTypeText.setTag(null);
        this.plateNumberInput = (EditText) bindings[5];
        this.plateNumberInput.setTag(null);
        // Tagging the root under the library's dataBinding id lets DataBindingUtil.getBinding find
        // this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        submitListener = new ItemClickListener(this, 1);
        // Only 0x40 is set, but every mask includes it, so the first pass reads all five values
        // and installs the listener and watchers.
        invalidateAll();
    }

    static {
        // These views carry no expressions and get fixed slots, each below the 15 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.serviceMode, 8);
        sViewsWithIds.put(R.id.payType, 9);
        sViewsWithIds.put(R.id.txtCarriage, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.txtAgencyFund, 12);
        sViewsWithIds.put(R.id.divider3, 13);
        sViewsWithIds.put(R.id.txtPlateNumber, 14);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(WayBillInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every data mask from 0x61 to 0x70, so a new model re-reads and
            // re-registers all five sources on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x40 alone matches every mask.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so bits set during this pass stay for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WayBillInfoViewModel viewModel = mViewModel;
        String plateNumber;
        String serviceMode;
        String payType;
        String agencyFund;
        String carriage;
        // 0x7f covers all seven bits; with none set every value keeps its null default and no view
        // is touched.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<String> plateNumberData;
                if (viewModel != null) {
                    plateNumberData = viewModel.getPlateNumber();
                } else {
                    plateNumberData = null;
                }
                // Registering at id 0 moves the observer to this LiveData, or drops it when null,
                // so its changes arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, plateNumberData);
                if (plateNumberData != null) {
                    plateNumber = plateNumberData.getValue();
                } else {
                    plateNumber = null;
                }
            } else {
                plateNumber = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> serviceModeData;
                if (viewModel != null) {
                    // Local field 1; onFieldChange casts it to MediatorLiveData, so the object
                    // returned here must be one.
                    serviceModeData = viewModel.getServiceModeStr();
                } else {
                    serviceModeData = null;
                }
                updateLiveDataRegistration(1, serviceModeData);
                if (serviceModeData != null) {
                    serviceMode = serviceModeData.getValue();
                } else {
                    serviceMode = null;
                }
            } else {
                serviceMode = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<String> payTypeData;
                if (viewModel != null) {
                    payTypeData = viewModel.getPayTypeStr();
                } else {
                    payTypeData = null;
                }
                updateLiveDataRegistration(2, payTypeData);
                if (payTypeData != null) {
                    payType = payTypeData.getValue();
                } else {
                    payType = null;
                }
            } else {
                payType = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<String> agencyFundData;
                if (viewModel != null) {
                    agencyFundData = viewModel.getCollectFees();
                } else {
                    agencyFundData = null;
                }
                updateLiveDataRegistration(3, agencyFundData);
                if (agencyFundData != null) {
                    agencyFund = agencyFundData.getValue();
                } else {
                    agencyFund = null;
                }
            } else {
                agencyFund = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<String> carriageData;
                if (viewModel != null) {
                    carriageData = viewModel.getFreightFees();
                } else {
                    carriageData = null;
                }
                updateLiveDataRegistration(4, carriageData);
                if (carriageData != null) {
                    carriage = carriageData.getValue();
                } else {
                    carriage = null;
                }
            } else {
                carriage = null;
            }
        } else {
            carriage = null;
            plateNumber = null;
            serviceMode = null;
            payType = null;
            agencyFund = null;
        }
        // Installed only on a full rebind; a new model alone does not reinstall them, and the
        // watchers read mViewModel at each edit.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.btnSubmit.setOnClickListener(submitListener);
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, payTypeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editName, null, null, null, agencyFundWatcher);
            TextViewBindingAdapter.setTextWatcher(this.plateNumberInput, null, null, null, plateNumberWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // editCode shows the collect-fees value, the same LiveData its watcher writes to.
            TextViewBindingAdapter.setText(this.editCode, agencyFund);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // editName shows the freight-fees value, the same LiveData its watcher writes to.
            TextViewBindingAdapter.setText(this.editName, carriage);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.serviceModeText, serviceMode);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.payTypeText, payType);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.plateNumberInput, plateNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted; null or a WayBillInfoViewModel becomes the model and returns
        // true, anything else returns false.
        if (variable == null || variable instanceof WayBillInfoViewModel) {
            setViewModel((WayBillInfoViewModel) variable);
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View callbackArg_0) {
        // The callback id is not checked, since submitListener is the only listener; with no model
        // the click does nothing.
        WayBillInfoViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }

    /**
     * LiveData changes arrive with fieldId 0; only then is bit 0x8 set and true returned, letting
     * the library schedule a rebind of editCode.
     */
    public final boolean onChangeViewModelAgencyFund(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 rebinds editName through mask 0x70.
     */
    public final boolean onChangeViewModelCarriage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 rebinds payTypeText through mask 0x64.
     */
    public final boolean onChangeViewModelPayType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 rebinds plateNumberInput through mask 0x61.
     */
    public final boolean onChangeViewModelPlateNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 rebinds serviceModeText through mask 0x62.
     */
    public final boolean onChangeViewModelServiceMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; ids 1 and
        // 2 are cast to MediatorLiveData and the rest to MutableLiveData, and an unknown id
        // returns false.
        switch (localFieldId) {
            case 0: {
                MutableLiveData plateNumber = (MutableLiveData) object;
                return onChangeViewModelPlateNumber(fieldId);
            }
            case 1: {
                MediatorLiveData serviceMode = (MediatorLiveData) object;
                return onChangeViewModelServiceMode(fieldId);
            }
            case 2: {
                MediatorLiveData payType = (MediatorLiveData) object;
                return onChangeViewModelPayType(fieldId);
            }
            case 3: {
                MutableLiveData agencyFund = (MutableLiveData) object;
                return onChangeViewModelAgencyFund(fieldId);
            }
            case 4: {
                MutableLiveData carriage = (MutableLiveData) object;
                return onChangeViewModelCarriage(fieldId);
            }
            default:
                return false;
        }
    }
}
