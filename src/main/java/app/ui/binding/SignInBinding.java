/*
 * Binds a sign-in form to an OrderCreateViewModel: six LiveData values fill five edit fields and a
 * type label, edits in those fields are written back as strings, and the sign-in button leads to
 * submit on the view model. Go by the code, not the field names. nameEdit carries remark,
 * idCardEdit transportOrder, verifyCodeEdit plateNumber, passwordEdit signInName, and accountEdit
 * contactNumber. Pending work is kept as bits in mDirtyFlags, set by onFieldChange, setViewModel
 * and invalidateAll, and consumed in a single pass by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ItemClickListener;
import app.viewmodel.OrderCreateViewModel;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;

/**
 * Serves as the ItemClickListener.Callback for the sign-in button; onItemClick below is that
 * callback.
 */
public class SignInBinding extends SignInBindingBase implements ItemClickListener.Callback {

    /**
     * Maps view ids of layout views with no data binding to slots 8 to 20 of the mapBindings
     * array, which the private constructor reads back by index.
     */
    public static final SparseIntArray sparseViewIds;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.imgScan, 8);
        sparseViewIds.put(R.id.divider1, 9);
        sparseViewIds.put(R.id.txtSignInTypeLabel, 10);
        sparseViewIds.put(R.id.imgArrow, 11);
        sparseViewIds.put(R.id.divider2, 12);
        sparseViewIds.put(R.id.txtSignInName, 13);
        sparseViewIds.put(R.id.divider3, 14);
        sparseViewIds.put(R.id.txtIDCardNo, 15);
        sparseViewIds.put(R.id.divider4, 16);
        sparseViewIds.put(R.id.txtVerifyCode, 17);
        sparseViewIds.put(R.id.divider5, 18);
        sparseViewIds.put(R.id.divider6, 19);
        sparseViewIds.put(R.id.recyclerView, 20);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * Built once in the constructor from this binding and the value 1, and attached to
     * signInButton on each full rebind.
     */
    public final View.OnClickListener signInClickListener;
    // dirty bits: 0x1..0x20 one per observed LiveData, 0x40 view model, 0x80 full rebind
    public long mDirtyFlags = -1L;

    // listeners
    public InverseBindingListener nameListener = new InverseBindingListener() {
        // Each inverse listener reads its field as a string and stores it only when the view model
        // and its MutableLiveData are non-null; otherwise the edit is dropped. This one copies
        // nameEdit into remark, which is observed in slot 4 (bit 0x10).
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.value
            String nameEditIsRemark = TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel
            OrderCreateViewModel viewModel = SignInBinding.this.viewModel;
            // viewModel != null
            boolean viewModelRemarkValueNotNull = (viewModel != null) ? true : false;
            // viewModel.remark
            MutableLiveData<String> viewModelRemark = null;
            if (viewModelRemarkValueNotNull) {
                viewModelRemark = viewModel.getRemark();
                boolean viewModelRemarkValueJavaLangObjectNull = (viewModelRemark == null) ? true : false;
                viewModelRemarkValueNotNull = !viewModelRemarkValueJavaLangObjectNull;
                if (viewModelRemarkValueNotNull) {
                    viewModelRemark.setValue(nameEditIsRemark);
                }
            }
        }
    };
    public InverseBindingListener idCardListener = new InverseBindingListener() {
        // Copies idCardEdit into transportOrder, which is observed in slot 0 (bit 0x1).
        @Override
        public void onChange() {
            // Inverse of viewModel.transportOrder.value
            String idCardEditIsTransportOrder = TextViewBindingAdapter.getTextString(idCardEdit);
            // viewModel
            OrderCreateViewModel viewModel = SignInBinding.this.viewModel;
            // viewModel != null
            boolean viewModelTransportOrderValueNotNull = (viewModel != null) ? true : false;
            // viewModel.transportOrder
            MutableLiveData<String> viewModelTransportOrder = null;
            if (viewModelTransportOrderValueNotNull) {
                viewModelTransportOrder = viewModel.getTransportOrder();
                boolean viewModelTransportOrderValueJavaLangObjectNull = (viewModelTransportOrder == null) ? true : false;
                viewModelTransportOrderValueNotNull = !viewModelTransportOrderValueJavaLangObjectNull;
                if (viewModelTransportOrderValueNotNull) {
                    viewModelTransportOrder.setValue(idCardEditIsTransportOrder);
                }
            }
        }
    };
    public InverseBindingListener verifyCodeListener = new InverseBindingListener() {
        // Copies verifyCodeEdit into plateNumber, which is observed in slot 2 (bit 0x4).
        @Override
        public void onChange() {
            // Inverse of viewModel.plateNumber.value
            String verifyCodeEditIsPlateNumber = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // viewModel
            OrderCreateViewModel viewModel = SignInBinding.this.viewModel;
            // viewModel != null
            boolean viewModelPlateNumberValueNotNull = (viewModel != null) ? true : false;
            // viewModel.plateNumber
            MutableLiveData<String> viewModelPlateNumber = null;
            if (viewModelPlateNumberValueNotNull) {
                viewModelPlateNumber = viewModel.getPlateNumber();
                boolean viewModelPlateNumberValueJavaLangObjectNull = (viewModelPlateNumber == null) ? true : false;
                viewModelPlateNumberValueNotNull = !viewModelPlateNumberValueJavaLangObjectNull;
                if (viewModelPlateNumberValueNotNull) {
                    viewModelPlateNumber.setValue(verifyCodeEditIsPlateNumber);
                }
            }
        }
    };
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        // Copies passwordEdit into signInName, which is observed in slot 5 (bit 0x20).
        @Override
        public void onChange() {
            // Inverse of viewModel.signInName.value
            String passwordEditIsSignInName = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel
            OrderCreateViewModel viewModel = SignInBinding.this.viewModel;
            // viewModel != null
            boolean viewModelSignInNameValueNotNull = (viewModel != null) ? true : false;
            // viewModel.signInName
            MutableLiveData<String> viewModelSignInName = null;
            if (viewModelSignInNameValueNotNull) {
                viewModelSignInName = viewModel.getSignInName();
                boolean viewModelSignInNameValueJavaLangObjectNull = (viewModelSignInName == null) ? true : false;
                viewModelSignInNameValueNotNull = !viewModelSignInNameValueJavaLangObjectNull;
                if (viewModelSignInNameValueNotNull) {
                    viewModelSignInName.setValue(passwordEditIsSignInName);
                }
            }
        }
    };
    public InverseBindingListener accountListener = new InverseBindingListener() {
        // Copies accountEdit into contactNumber, which is observed in slot 1 (bit 0x2).
        @Override
        public void onChange() {
            // Inverse of viewModel.contactNumber.value
            String accountEditIsContactNumber = TextViewBindingAdapter.getTextString(accountEdit);
            // viewModel
            OrderCreateViewModel viewModel = SignInBinding.this.viewModel;
            // viewModel != null
            boolean viewModelContactNumberValueNotNull = (viewModel != null) ? true : false;
            // viewModel.contactNumber
            MutableLiveData<String> viewModelContactNumber = null;
            if (viewModelContactNumberValueNotNull) {
                viewModelContactNumber = viewModel.getContactNumber();
                boolean viewModelContactNumberValueJavaLangObjectNull = (viewModelContactNumber == null) ? true : false;
                viewModelContactNumberValueNotNull = !viewModelContactNumberValueJavaLangObjectNull;
                if (viewModelContactNumberValueNotNull) {
                    viewModelContactNumber.setValue(accountEditIsContactNumber);
                }
            }
        }
    };

    /**
     * Collects the root and its views into a 21-slot array: slot 0 is the root, slots 1 to 7 are
     * the data-bound views, and slots 8 to 20 come from sparseViewIds.
     */
    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sparseViewIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 covers observation slots 0 to 5. Positions follow SignInBindingBase's parameters:
        // bindings[7] is signInButton, 4 nameEdit, 1 idCardEdit, 6 verifyCodeEdit, 3 passwordEdit,
        // 5 accountEdit, and 2 typeNameText.
        super(bindingComponent, root, 6, (AppCompatButton) bindings[7], (View) bindings[9], (View) bindings[12],
                (View) bindings[14], (View) bindings[16], (View) bindings[18], (View) bindings[19],
                (EditText) bindings[4], (EditText) bindings[1], (EditText) bindings[6], (EditText) bindings[3],
                (EditText) bindings[5], (ImageView) bindings[11], (ImageView) bindings[8],
                (RecyclerView) bindings[20], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[2],
                (TextView) bindings[10], (TextView) bindings[17]);
        // Clears the marker tags that mapBindings used to find the data-bound views.
        this.signInButton.setTag(null);
        this.nameEdit.setTag(null);
        this.idCardEdit.setTag(null);
        this.verifyCodeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.accountEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeNameText.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        signInClickListener = new ItemClickListener(this, 1);
        // The pass requested here is a full rebind, so it fills all six values and attaches
        // signInClickListener, which is already set by this point, along with the five watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit and is part of every read mask, so this one bit
            // refreshes everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending whenever any bit is set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked. Any null or OrderCreateViewModel is taken as the view model;
        // other types return false.
        if (variable == null || variable instanceof OrderCreateViewModel) {
            setViewModel((OrderCreateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OrderCreateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every read mask, so a new view model re-reads all six LiveData and
            // re-registers each slot. Watchers and the click handler are not re-attached, because
            // they look up the view model when used.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 transportOrder, 1 contactNumber, 2
        // plateNumber, 3 type, 4 remark, 5 signInName. The handler called for each slot sets that
        // slot's bit whatever its name says.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmIdCard(fieldId);
            }
            case 1 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmName(fieldId);
            }
            case 2 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmVerifyCode(fieldId);
            }
            case 3 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmType(fieldId);
            }
            case 4 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmPhone(fieldId);
            }
            case 5 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangePassword(fieldId);
            }
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Only fieldId 0, the value that comes with a LiveData change, sets bit 0x1 and returns true.
     * Slot 0's bit refreshes idCardEdit (mask 0xc1).
     */
    public final boolean onChangeVmIdCard(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, contactNumber: bit 0x2 refreshes accountEdit (mask 0xc2).
     */
    public final boolean onChangeVmName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, plateNumber: bit 0x4 refreshes verifyCodeEdit (mask 0xc4).
     */
    public final boolean onChangeVmVerifyCode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, type: bit 0x8 refreshes typeNameText (mask 0xc8).
     */
    public final boolean onChangeVmType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, remark: bit 0x10 refreshes nameEdit (mask 0xd0).
     */
    public final boolean onChangeVmPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, signInName: bit 0x20 refreshes passwordEdit (mask 0xe0).
     */
    public final boolean onChangePassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a bit set during this pass waits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderCreateViewModel viewModel = this.viewModel;
        String transportOrder = null;
        String contactNumber = null;
        String plateNumber = null;
        String vmTypeName = null;
        String remark = null;
        String passwordJavaLangString = null;

        // 0xff covers all eight bits, and each block's mask is its LiveData bit plus 0x40 and
        // 0x80. Example: after remark changes, dirty is 0x10, only 0xd0 matches, and only nameEdit
        // is rewritten. After setViewModel, dirty holds 0x40 and all six blocks run.
        if ((dirtyFlags & 0xffL) != 0) {
                if((dirtyFlags & 0xc1L) != 0) {
                        MutableLiveData<String> vmTransportOrder = null;
                        if (viewModel != null) {
                            // read viewModel.transportOrder
                            vmTransportOrder = viewModel.getTransportOrder();
                        }
                        updateLiveDataRegistration(0, vmTransportOrder);
                        if (vmTransportOrder != null) {
                            // read viewModel.transportOrder.value
                            transportOrder = vmTransportOrder.getValue();
                        }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                        MutableLiveData<String> vmContactNumber = null;
                        if (viewModel != null) {
                            // read viewModel.contactNumber
                            vmContactNumber = viewModel.getContactNumber();
                        }
                        updateLiveDataRegistration(1, vmContactNumber);
                        if (vmContactNumber != null) {
                            // read viewModel.contactNumber.value
                            contactNumber = vmContactNumber.getValue();
                        }
                }
                if((dirtyFlags & 0xc4L) != 0) {
                        MutableLiveData<String> vmPlateNumber = null;
                        if (viewModel != null) {
                            // read viewModel.plateNumber
                            vmPlateNumber = viewModel.getPlateNumber();
                        }
                        updateLiveDataRegistration(2, vmPlateNumber);
                        if (vmPlateNumber != null) {
                            // read viewModel.plateNumber.value
                            plateNumber = vmPlateNumber.getValue();
                        }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                        LiveData<Type> vmTypeLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.type
                            vmTypeLiveData = viewModel.getType();
                        }
                        updateLiveDataRegistration(3, vmTypeLiveData);
                        Type vmType = null;
                        if (vmTypeLiveData != null) {
                            // read viewModel.type.value
                            vmType = vmTypeLiveData.getValue();
                        }


                        // The label text is the Type name, or null if the view model, the LiveData
                        // or its value is null.
                        if (vmType != null) {
                            // read viewModel.type.value.name
                            vmTypeName = vmType.getName();
                        }
                }
                if((dirtyFlags & 0xd0L) != 0) {
                        MutableLiveData<String> vmRemark = null;
                        if (viewModel != null) {
                            // read viewModel.remark
                            vmRemark = viewModel.getRemark();
                        }
                        updateLiveDataRegistration(4, vmRemark);
                        if (vmRemark != null) {
                            // read viewModel.remark.value
                            remark = vmRemark.getValue();
                        }
                }
                if((dirtyFlags & 0xe0L) != 0) {
                        // This local holds the signInName LiveData; its value goes into
                        // passwordEdit.
                        MutableLiveData<String> password = null;
                        if (viewModel != null) {
                            // read viewModel.signInName
                            password = viewModel.getSignInName();
                        }
                        updateLiveDataRegistration(5, password);
                        if (password != null) {
                            // read viewModel.signInName.value
                            passwordJavaLangString = password.getValue();
                        }
                }
        }
        // The click handler and watchers are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.signInButton.setOnClickListener(signInClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.idCardEdit, null, null, null, idCardListener);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, null, null, null, verifyCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, accountListener);
        }
        // TextViewBindingAdapter.setText skips a field whose text is unchanged, so the write-back
        // of a just-typed value leaves the cursor alone and does not fire the watcher again.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, remark);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.idCardEdit, transportOrder);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeEdit, plateNumber);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, passwordJavaLangString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.accountEdit, contactNumber);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.typeNameText, vmTypeName);
        }
    }

    /**
     * position and view are ignored. The method calls submit on the current view model and does
     * nothing when none is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // viewModel
        OrderCreateViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
    }
}
