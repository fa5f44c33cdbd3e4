/*
 * Keeps the four LiveData fields of ContactViewModel (isShipper, contactName, contactPhone,
 * customerName) in step with messageText and the three EditTexts, in both directions. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits, re-reads just the dirty fields, re-registers observers and writes
 * the views. Text typed into an EditText flows back through an InverseBindingListener into a
 * LiveData, and a submit click reaches onItemClick, which calls viewModel.submit(). The
 * constructor's invalidateAll is what makes the first pass attach the click listener and the text
 * watchers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.ContactViewModel;

import com.jalvera.dlms_hg.R;

public class FragmentCustomerSwbBindingImpl extends FragmentCustomerSwbBinding implements app.ui.listener.ItemClickListener.Callback {

    /**
     * Maps the ids of views found by view id to their slots in the bindings array, which are slots
     * 6 to 10. Slots 0 to 5 are located through their layout tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.txtName, 8);
        sViewsWithIds.put(R.id.divider3, 9);
        sViewsWithIds.put(R.id.txtMobileLabel, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // listeners
    public InverseBindingListener nameListener = new InverseBindingListener() {
        // Runs on each change to nameEdit's text and copies the text into viewModel.customerName.
        // If the view model or its LiveData is null, the typed text is not stored anywhere and no
        // exception is raised. LiveData.setValue must run on the main thread, which is where
        // text-change callbacks arrive.
        @Override
        public void onChange() {
            // Inverse of viewModel.customerName.getValue()
            String viewModelCustomerNameGetValue = ((String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit));
            // viewModel
            ContactViewModel viewModel = FragmentCustomerSwbBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerName
            MutableLiveData<String> viewModelCustomerName = null;
            // viewModel.customerName != null
            boolean viewModelCustomerNameJavaLangObjectNull = false;

            // The model is read at change time, so a view model swapped in later receives later
            // edits without the watcher being re-attached.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCustomerName = viewModel.getCustomerName();

                viewModelCustomerNameJavaLangObjectNull = (viewModelCustomerName) != (null);
                if (viewModelCustomerNameJavaLangObjectNull) {

                    // The LiveData change comes back through onFieldChange and rebinds nameEdit
                    // with the same string. TextViewBindingAdapter.setText skips text that is
                    // unchanged, which stops this round trip from looping.
                    viewModelCustomerName.setValue(((String) (viewModelCustomerNameGetValue)));
                }
            }
        }
    };
    /**
     * Same pattern as nameListener, but mobileEdit's text is written into contactName. This is the
     * same LiveData that executeBindings shows in mobileEdit.
     */
    public InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contactName.getValue()
            String viewModelContactNameGetValue = ((String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEdit));
            // viewModel
            ContactViewModel viewModel = FragmentCustomerSwbBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contactName
            MutableLiveData<String> viewModelContactName = null;
            // viewModel.contactName != null
            boolean viewModelContactNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContactName = viewModel.getContactName();

                viewModelContactNameJavaLangObjectNull = (viewModelContactName) != (null);
                if (viewModelContactNameJavaLangObjectNull) {

                    viewModelContactName.setValue(((String) (viewModelContactNameGetValue)));
                }
            }
        }
    };
    /**
     * emailEdit's text goes to contactPhone, matching executeBindings, which fills emailEdit from
     * contactPhone. A null model or LiveData drops the edit, as in the other listeners.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contactPhone.getValue()
            String viewModelContactPhoneGetValue = ((String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit));
            // viewModel
            ContactViewModel viewModel = FragmentCustomerSwbBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contactPhone
            MutableLiveData<String> viewModelContactPhone = null;
            // viewModel.contactPhone != null
            boolean viewModelContactPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContactPhone = viewModel.getContactPhone();

                viewModelContactPhoneJavaLangObjectNull = (viewModelContactPhone) != (null);
                if (viewModelContactPhoneJavaLangObjectNull) {

                    viewModelContactPhone.setValue(((String) (viewModelContactPhoneGetValue)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree into an 11-slot array with indices 0 to 10, and the
     * private constructor then unpacks that array.
     */
    public FragmentCustomerSwbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCustomerSwbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches field ids 0 to 3, which are used by
        // updateLiveDataRegistration and onFieldChange. Each array index selects a view by its
        // slot, for example slot 5 for submitButton and slot 1 for messageText.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.messageText.setTag(null);
        this.nameEdit.setTag(null);
        this.mobileEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data-binding tag, so
        // DataBindingUtil.getBinding(root) can return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new app.ui.listener.ItemClickListener(this, 1);
        // Field initializers run before this constructor body, so this replaces the all-ones start
        // value of mDirtyFlags with 0x20 alone. The first executeBindings then does the one-time
        // listener setup and reads every field.
        invalidateAll();
    }

    /**
     * Sets the 0x20 bit, which every mask in executeBindings includes. The next pass therefore
     * re-reads all fields and also re-attaches the click listener and text watchers. Overwriting
     * instead of OR-ing loses nothing, because 0x20 already causes every other bit's work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter call or field change until
     * the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model and sets 0x10, which is part of masks 0x31, 0x32, 0x34 and 0x38. The next
     * pass re-reads all four LiveData fields and moves the observers to the new model's LiveData,
     * but it skips the 0x20 listener setup. With null, the three EditTexts are set to null text
     * and setVisible receives true.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel.ContactViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls made before the pass are handled together.
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes. Each case ORs that field's bit
     * into mDirtyFlags and returns true, which makes the base class request a rebind. Ids 0 to 3
     * match the updateLiveDataRegistration calls; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShipper(fieldId);
            case 1 :
                return onChangeViewModelContactName(fieldId);
            case 2 :
                return onChangeViewModelContactPhone(fieldId);
            case 3 :
                return onChangeViewModelCustomerName(fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    public final boolean onChangeViewModelIsShipper(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 on its own matches only mask 0x32, so only mobileEdit is rewritten.
     */
    public final boolean onChangeViewModelContactName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 on its own matches only mask 0x34, so only emailEdit is rewritten.
     */
    public final boolean onChangeViewModelContactPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 on its own matches only mask 0x38, so only nameEdit is rewritten.
     */
    public final boolean onChangeViewModelCustomerName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock. Changes that arrive during this pass set new
     * bits and cause another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShipperGetValue = false;
        java.lang.String viewModelContactNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShipper = null;
        java.lang.String viewModelContactPhoneGetValue = null;
        java.lang.String viewModelCustomerNameGetValue = null;
        app.viewmodel.ContactViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsShipperGetValue = null;

        // 0x3f is the union of all six bits. Each block inside pairs one field bit with the
        // viewModel bit 0x10 and the full-refresh bit 0x20; for contactName, 0x32 = 0x20 | 0x10 |
        // 0x2.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel
                    viewModel = this.viewModel;
                    // read viewModel.isShipper
                    viewModelIsShipper = (viewModel != null) ? viewModel.getIsShipper() : null;

                    // Re-registers the observer for field id 0. A different LiveData replaces the
                    // old registration and null removes it, so a replaced view model's LiveData
                    // stops driving this binding. LiveData changes are only observed once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelIsShipper);


                    if (viewModelIsShipper != null) {
                        // read viewModel.isShipper.getValue()
                        viewModelIsShipperGetValue = viewModelIsShipper.getValue();
                    }


                    // read safeUnbox(viewModel.isShipper.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShipperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShipperGetValue);

                // safeUnbox turns a null Boolean into false, and the result is then negated. Null
                // or false become true, and true becomes false, so setVisible receives true unless
                // isShipper holds true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsShipperGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsShipperGetValue;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel
                    viewModel = this.viewModel;
                    // read viewModel.contactName
                    viewModelContactName = (viewModel != null) ? viewModel.getContactName() : null;

                    updateLiveDataRegistration(1, viewModelContactName);


                    if (viewModelContactName != null) {
                        // read viewModel.contactName.getValue()
                        viewModelContactNameGetValue = viewModelContactName.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel
                    viewModel = this.viewModel;
                    // read viewModel.contactPhone
                    viewModelContactPhone = (viewModel != null) ? viewModel.getContactPhone() : null;

                    // A null contactPhone LiveData leaves the value null, which clears emailEdit
                    // further down.
                    updateLiveDataRegistration(2, viewModelContactPhone);

                    // read viewModel.contactPhone.getValue()
                    viewModelContactPhoneGetValue = (viewModelContactPhone != null) ? viewModelContactPhone.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel
                    viewModel = this.viewModel;
                    // read viewModel.customerName
                    viewModelCustomerName = (viewModel != null) ? viewModel.getCustomerName() : null;

                    updateLiveDataRegistration(3, viewModelCustomerName);


                    if (viewModelCustomerName != null) {
                        // read viewModel.customerName.getValue()
                        viewModelCustomerNameGetValue = viewModelCustomerName.getValue();
                    }
            }
        }
        // Only full invalidation (0x20) attaches the listeners. They are set once after
        // construction or after invalidateAll, not on every model or field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
            // The three null callbacks add no before, on or after hooks. nameListener is the
            // attribute-change listener, so each text change calls its onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            common.binding.IntegerBindingAdapter.setVisible(this.messageText, java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShipperGetValue));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelCustomerNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mobileEdit is filled from contactName and emailEdit from contactPhone. These are the
            // same LiveData that their inverse listeners write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEdit, viewModelContactNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelContactPhoneGetValue);
        }
    }
    // callbacks
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted. Null counts as a ContactViewModel and clears the model; any
        // other type returns false and leaves the binding unchanged.
        if (variable == null || variable instanceof ContactViewModel) {
            setViewModel((ContactViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Click callback for mCallback1, which was built with id 1; the id and the view arguments are
     * not read. The model is read at click time, so a click made while no view model is set does
     * nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        ContactViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShipper
        flag 1 (0x2L): viewModel.contactName
        flag 2 (0x4L): viewModel.contactPhone
        flag 3 (0x8L): viewModel.customerName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
