/*
 * Binds a form to a ContactsViewModel2: three EditTexts, a title field and a checkbox show
 * LiveData values from the view model and write user edits back to the same LiveData. A click
 * listener wrapping this binding is set on the form layout, and its callback toggles editing.
 * Observers call onFieldChange, which sets one dirty bit per LiveData; setViewModel sets the
 * view-model bit and invalidateAll the full-rebind bit, and each then schedules executeBindings.
 * executeBindings takes and clears the bits and refreshes only the views they select. After
 * initialization, every access to the flags is synchronized on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.listener.ItemClickListener;
import app.viewmodel.ContactsViewModel2;
import com.jalvera.dlms_hg.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.binding.IntegerBindingAdapter;

public class CostEditBindingImpl extends ContactsEditBinding implements ItemClickListener.Callback {

    /**
     * Maps the ids of views that carry no binding expression to slots 7 to 15 of the array built
     * by mapBindings, so the constructor can reach the labels, dividers, arrow image and save
     * button.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtNameLabel, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.txtMobileLabel, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.txtAreaLabel, 11);
        sViewsWithIds.put(R.id.imgArrow, 12);
        sViewsWithIds.put(R.id.divider3, 13);
        sViewsWithIds.put(R.id.divider4, 14);
        sViewsWithIds.put(R.id.btnSave, 15);
    }

    // views
    public final LinearLayout mRootLayout;
    public final CheckBox mCheckBox;
    // listeners
    public final View.OnClickListener mCallback;
    // bits 0x1-0x20 mark changed LiveData, 0x40 the view model, 0x80 a full rebind
    public long mDirtyFlags = -1L;

    public CostEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-entry array: slots 0 to 6 hold the root and the bound views, and
        // slots 7 to 15 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private CostEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots this binding registers, matching cases 0 to 5 of
        // onFieldChange.
        super(bindingComponent, root, 6
            , (AppCompatButton) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the layout's binding markers from the bound views once they
        // are mapped; the root then carries this binding under the dataBinding id so it can be
        // looked up from the view.
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.formLayout.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCheckBox = (android.widget.CheckBox) bindings[6];
        this.mCheckBox.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Starting with only the full-rebind bit makes the first pass read every LiveData and
        // install the watchers and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because the full-rebind bit is part of
                // every mask executeBindings tests.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 the
        // address detail, 1 the new-contact status, 2 editing, 3 the address name, 4 the phone, 5
        // the name. Each handler ORs bit 1 << slot. A true result makes the base class schedule a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus(fieldId);
            case 1 :
                return onChangeViewModelName(fieldId);
            case 2 :
                return onChangeViewModelMobile(fieldId);
            case 3 :
                return onChangeViewModelAgreed(fieldId);
            case 4 :
                return onChangeViewModelArea(fieldId);
            case 5 :
                return onChangeViewModelNameLabel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMobile(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAgreed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelArea(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNameLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked: any null or ContactsViewModel2 argument is taken as the view
        // model, and anything else is rejected with false.
        if (variable == null || variable instanceof ContactsViewModel2) {
            setViewModel((ContactsViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ContactsViewModel2 ViewModel) {
        // The field is stored before the bit is set so that the scheduled pass reads the new
        // instance. Bit 0x40 makes every LiveData be looked up again and re-registered on it.
        this.viewModel2 = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactsViewModel2 viewModel2 = this.viewModel2;
        String viewModelAddressDetailGetValue = null;
        boolean viewModelStatusGetValueNot = false;
        boolean viewModelEditingGetValue = false;
        String viewModelAddressNameGetValue = null;
        String viewModelPhoneGetValue = null;
        String viewModelNameGetValue = null;

        // Each mask is the slot's own bit plus 0x40 and 0x80. For the address detail, 0xc1 = 0x80
        // | 0x40 | 0x1, so it is re-read after its own change, a new view model or a full rebind.
        // A change to the phone alone (flags 0x10) passes only the 0xd0 test and touches just that
        // slot.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<String> viewModelAddressDetail = null;
                if (viewModel2 != null) {
                    viewModelAddressDetail = viewModel2.getAddressDetail();
                }
                // Registering null when there is no view model drops any observer left on the
                // previous view model's LiveData for this slot.
                updateLiveDataRegistration(0, viewModelAddressDetail);

                if (viewModelAddressDetail != null) {
                    viewModelAddressDetailGetValue = viewModelAddressDetail.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelStatus = null;
                if (viewModel2 != null) {
                    viewModelStatus = viewModel2.getIsNewContact();
                }
                updateLiveDataRegistration(1, viewModelStatus);

                // safeUnbox turns a missing or null status into false, so the negation is true and
                // the form layout is passed true when nothing is known yet.
                viewModelStatusGetValueNot = !ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData<Boolean> viewModelEditing = null;
                if (viewModel2 != null) {
                    viewModelEditing = viewModel2.getEditing();
                }
                updateLiveDataRegistration(2, viewModelEditing);

                viewModelEditingGetValue = ViewDataBinding.safeUnbox(viewModelEditing != null ? viewModelEditing.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<String> viewModelAddressName = null;
                if (viewModel2 != null) {
                    viewModelAddressName = viewModel2.getAddressName();
                }
                updateLiveDataRegistration(3, viewModelAddressName);

                if (viewModelAddressName != null) {
                    viewModelAddressNameGetValue = viewModelAddressName.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<String> viewModelPhone = null;
                if (viewModel2 != null) {
                    viewModelPhone = viewModel2.getPhone();
                }
                updateLiveDataRegistration(4, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<String> viewModelName = null;
                if (viewModel2 != null) {
                    viewModelName = viewModel2.getName();
                }
                updateLiveDataRegistration(5, viewModelName);

                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // nameEdit shows the address detail, while the name goes to phoneEdit and the phone to
            // emailEdit below. A change to any of these pairings must also change the matching
            // watcher so each view reads and writes the same LiveData.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelAddressDetailGetValue);
        }
        // Watchers and listeners are attached only on a full rebind, so they are installed once
        // per invalidateAll rather than on every data change. TextViewBindingAdapter.setText
        // leaves a view alone when its text already matches, which keeps a watcher's write-back
        // from bouncing into another setText.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, areaListener);
            this.formLayout.setOnClickListener(mCallback);
            CompoundButtonBindingAdapter.setListeners(this.mCheckBox, null, agreeListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, nameFieldListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.emailEdit, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            IntegerBindingAdapter.setVisible(this.formLayout, Boolean.valueOf(viewModelStatusGetValueNot));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mCheckBox, viewModelEditingGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelAddressNameGetValue);
        }
    }
    // inverse binding implementations
    public InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            ContactsViewModel2 viewModel2 = CostEditBindingImpl.this.viewModel2;

            if (viewModel2 != null) {
                MutableLiveData<String> viewModelAddressDetail = viewModel2.getAddressDetail();
                if (viewModelAddressDetail != null) {
                    viewModelAddressDetail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Feeds phoneEdit's text into the view model's name, the reverse of the setText driven by slot
     * 5.
     */
    public InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            ContactsViewModel2 viewModel2 = CostEditBindingImpl.this.viewModel2;

            if (viewModel2 != null) {
                MutableLiveData<String> viewModelName = viewModel2.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Feeds emailEdit's text into the view model's phone, pairing with slot 4.
     */
    public InverseBindingListener areaListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            ContactsViewModel2 viewModel2 = CostEditBindingImpl.this.viewModel2;

            if (viewModel2 != null) {
                MutableLiveData<String> viewModelPhone = viewModel2.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Stores the checkbox state in the editing LiveData, the same value slot 2 uses to set it
     * checked.
     */
    public InverseBindingListener agreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = mCheckBox.isChecked();
            ContactsViewModel2 viewModel2 = CostEditBindingImpl.this.viewModel2;

            if (viewModel2 != null) {
                MutableLiveData<Boolean> viewModelEditing = viewModel2.getEditing();
                if (viewModelEditing != null) {
                    viewModelEditing.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Feeds titleText's text into the address name, pairing with slot 3.
     */
    public InverseBindingListener nameFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            ContactsViewModel2 viewModel2 = CostEditBindingImpl.this.viewModel2;

            if (viewModel2 != null) {
                MutableLiveData<String> viewModelAddressName = viewModel2.getAddressName();
                if (viewModelAddressName != null) {
                    viewModelAddressName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * This is the Callback method of the listener held in mCallback. The position and clicked view
     * are ignored, and with no view model the click does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View viewClicked){
        ContactsViewModel2 viewModel2 = this.viewModel2;

        if (viewModel2 != null) {
            viewModel2.toggleEditing();
        }
    }
}
