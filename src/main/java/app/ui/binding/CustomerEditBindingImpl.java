/*
 * Keeps a CustomerViewModel's customer and editing flag in step with the customer edit form.
 * Changes arrive as dirty bits in mDirtyFlags: setViewModel, invalidateAll and the observed
 * LiveData and Customer fields (through onFieldChange) set bits. executeBindings later reads and
 * clears those bits, fetches only the values they call for and writes them to the views. In the
 * other direction, the InverseBindingListener watchers copy each edit back into the current
 * Customer or the editing LiveData. The two click callbacks go through onItemClick to the view
 * model, and watchers and click listeners are attached only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.ObservableLiveData;
import app.ui.listener.ItemClickListener;
import app.viewmodel.CustomerViewModel;
import com.jalvera.dlms.customview.FitRelativeLayout;
import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms_hg.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.binding.IntegerBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * 客户编辑绑定实现
 */
public class CustomerEditBindingImpl extends FragmentCustomerEditBinding implements ItemClickListener.Callback {
    
    /**
     * Gives slots 17 to 37 of the 38-entry bindings array to views found by id alone; the lower
     * slots are found through the binding tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 17);
        sViewsWithIds.put(R.id.txtCustomerName, 18);
        sViewsWithIds.put(R.id.divider1, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.txtInsuranceRate, 22);
        sViewsWithIds.put(R.id.divider4, 23);
        sViewsWithIds.put(R.id.txtCompanyName, 24);
        sViewsWithIds.put(R.id.divider5, 25);
        sViewsWithIds.put(R.id.txtFax, 26);
        sViewsWithIds.put(R.id.divider6, 27);
        sViewsWithIds.put(R.id.txtContactName, 28);
        sViewsWithIds.put(R.id.divider7, 29);
        sViewsWithIds.put(R.id.txtIDNumber, 30);
        sViewsWithIds.put(R.id.divider8, 31);
        sViewsWithIds.put(R.id.txtContactPhone, 32);
        sViewsWithIds.put(R.id.divider9, 33);
        sViewsWithIds.put(R.id.txtEmail, 34);
        sViewsWithIds.put(R.id.divider10, 35);
        sViewsWithIds.put(R.id.divider11, 36);
        sViewsWithIds.put(R.id.divider12, 37);
    }
    
    public final FitRelativeLayout root;
    
    public final EditText customerNameInput;
    
    public final EditText contactPhoneInput;
    
    public final EditText emailInput;
    
    public final CheckBox autoSaveCheckBox;
    
    public final EditText companyNameInput;
    
    public final EditText faxInput;
    
    public final EditText contactNameInput;
    
    public final EditText idNumberInput;
    
    /**
     * Attached to saveButton; the 2 it was built with matches the submit case in onItemClick.
     */
    public final View.OnClickListener mCallback1;
    
    /**
     * Attached to switchContainer; the 1 it was built with matches the toggleLoading case in
     * onItemClick.
     */
    public final View.OnClickListener mCallback2;
    
    /**
     * Pending-change bits, always touched under synchronized(this). The bits are 0x1 editing
     * LiveData, 0x2 the Customer as a whole, 0x4 the customer LiveData and 0x8 a replaced view
     * model. 0x10, 0x20, 0x40 and 0x80 stand for Customer property ids 4, 5, 12 and 8, and 0x100
     * means a full rebind. Starting at -1 sets every bit, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    
    public CustomerEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views by slot; the private
        // constructor then spreads that array over the fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    
    // The views are mapped once and handed on here.
    private CustomerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow FragmentCustomerEditBinding's parameter order,
        // so swapping two views of the same type would bind the wrong view without a compile
        // error. The 3 is the number of observed local fields, slots 0 to 2, used by the
        // registration calls and onFieldChange.
        super(bindingComponent, root, 3,
                (View) bindings[17],
                (AppCompatButton) bindings[16],
                (View) bindings[19],
                (View) bindings[35],
                (View) bindings[36],
                (View) bindings[37],
                (View) bindings[20],
                (View) bindings[21],
                (View) bindings[23],
                (View) bindings[25],
                (View) bindings[27],
                (View) bindings[29],
                (View) bindings[31],
                (View) bindings[33],
                (EditText) bindings[13],
                (EditText) bindings[4],
                (EditText) bindings[7],
                (LinearLayout) bindings[14],
                (TextView) bindings[24],
                (TextView) bindings[12],
                (TextView) bindings[28],
                (TextView) bindings[32],
                (TextView) bindings[18],
                (TextView) bindings[2],
                (TextView) bindings[34],
                (TextView) bindings[26],
                (TextView) bindings[30],
                (TextView) bindings[22],
                (TextView) bindings[3]
                );
        // The binding tags are needed only to locate views during mapBindings, so they are cleared
        // once each view is held in a field.
        this.saveButton.setTag(null);
        this.addressInput.setTag(null);
        this.insuranceRateInput.setTag(null);
        this.remarkInput.setTag(null);
        this.switchContainer.setTag(null);
        this.root = (FitRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.customerNameInput = (EditText) bindings[1];
        this.customerNameInput.setTag(null);
        this.contactPhoneInput = (EditText) bindings[10];
        this.contactPhoneInput.setTag(null);
        this.emailInput = (EditText) bindings[11];
        this.emailInput.setTag(null);
        this.autoSaveCheckBox = (CheckBox) bindings[15];
        this.autoSaveCheckBox.setTag(null);
        this.companyNameInput = (EditText) bindings[5];
        this.companyNameInput.setTag(null);
        this.faxInput = (EditText) bindings[6];
        this.faxInput.setTag(null);
        this.contactNameInput = (EditText) bindings[8];
        this.contactNameInput.setTag(null);
        this.idNumberInput = (EditText) bindings[9];
        this.idNumberInput.setTag(null);
        this.addressNameText.setTag(null);
        this.typeNameText.setTag(null);
        this.payTypeNameText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ItemClickListener(this, 2);
        this.mCallback2 = new ItemClickListener(this, 1);
        // Sets the full-rebind bit and schedules a pass, so the first executeBindings attaches the
        // listeners and fills every field.
        invalidateAll();
    }
    
    // Reports whether any bound value still has to be applied.
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock every writer of mDirtyFlags takes, so a bit set on another
        // thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing and drops any other bits. This loses nothing because 0x100
            // is part of every mask executeBindings tests, so every view is refreshed and every
            // listener attached again.
            mDirtyFlags = 256L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations in a row end in one pass.
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingComponentLayoutId) {
        // variableId is the slot given to the registration calls in executeBindings: 0 the editing
        // LiveData, 1 the Customer, 2 the customer LiveData. The third argument is the changed
        // property id, where 0 means the whole object. Returning true asks the base class for a
        // rebind, and false ignores the change.
        switch (variableId) {
            case 0: {
                MutableLiveData viewModelChecked = (MutableLiveData) variable;
                return onChangeViewModelChecked(bindingComponentLayoutId);
            }
            case 1: {
                Customer customer = (Customer) variable;
                return onChangeCustomerFields(bindingComponentLayoutId);
            }
            case 2: {
                ObservableLiveData customerData = (ObservableLiveData) variable;
                // Slot 2 holds the customer LiveData, so a new Customer value there sets 0x4,
                // which every customer mask in executeBindings contains.
                return onChangeViewModelEditable(bindingComponentLayoutId);
            }
            default:
                return false;
        }
    }
    
    /**
     * Only a whole-value change (id 0) counts. It sets 0x1, which executeBindings tests only
     * through 0x109 to refresh the check box.
     */
    public final boolean onChangeViewModelChecked(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Maps Customer property ids onto single bits so executeBindings can refresh a single view.
     * For example, id 4 sets 0x10: 0x10 & 0x11e is non-zero but 0x10 & 0x10e is zero, so only
     * typeNameText is rewritten and the inputs stay as typed. Id 0 sets 0x2, which refreshes every
     * customer view, and any other id returns false.
     */
    public final boolean onChangeCustomerFields(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (bindingComponentLayoutId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (bindingComponentLayoutId == 5) {
            // Id 5 reaches only payTypeNameText, through mask 0x12e.
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (bindingComponentLayoutId == 12) {
            // Id 12 reaches only addressNameText, through mask 0x14e.
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (bindingComponentLayoutId == 8) {
            // Id 8 reaches only addressInput, through mask 0x18e.
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Handles slot 2, the customer LiveData; only a whole-value change counts, and it sets 0x4.
     */
    public final boolean onChangeViewModelEditable(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Inverse binding for autoSaveCheckBox that writes the checked state into the view model's
     * getEditing LiveData. Without a view model or LiveData the change is dropped. setValue needs
     * the main thread, where check box listeners run.
     */
    public InverseBindingListener checkedWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = autoSaveCheckBox.isChecked();
            
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> loading = viewModel.getEditing();
                if (loading != null) {
                    // When this LiveData is observed, the write comes back as 0x1 and sets the
                    // check box again; CompoundButtonBindingAdapter.setChecked skips a state that
                    // is already current, so this does not loop.
                    loading.setValue(checked);
                }
            }
        }
    };
    
    /**
     * Each text watcher copies its input into the matching setter of the view model's current
     * Customer. The view model, customer LiveData and Customer are each checked for null, and any
     * gap discards the edit instead of throwing.
     */
    public InverseBindingListener customerNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.customerNameInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        // If Customer reports this change, executeBindings writes the same text
                        // back. TextViewBindingAdapter.setText leaves a view alone when its text
                        // is unchanged, so the cursor does not jump.
                        customer.setCustomerName(text);
                    }
                }
            }
        }
    };
    
    public InverseBindingListener companyNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.companyNameInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setCompanyName(text);
                    }
                }
            }
        }
    };
    
    public InverseBindingListener faxWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.faxInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setFax(text);
                    }
                }
            }
        }
    };
    
    public InverseBindingListener contactNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.contactNameInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setContactName(text);
                    }
                }
            }
        }
    };
    
    public InverseBindingListener idNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.idNumberInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setIdNumber(text);
                    }
                }
            }
        }
    };
    
    public InverseBindingListener contactPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.contactPhoneInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setContactPhone(text);
                    }
                }
            }
        }
    };
    
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.emailInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setEmail(text);
                    }
                }
            }
        }
    };
    
    /**
     * The address detail is read back only under 0x18e, apart from the other text fields, so a
     * change to it alone does not rewrite them.
     */
    public InverseBindingListener addressDetailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.addressInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setAddressDetail(text);
                    }
                }
            }
        }
    };
    
    public InverseBindingListener insuranceRateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // IntegerBindingAdapter.getDoubleText turns the text into a Double, which is stored as
            // a number and shown again through setDoubleText under 0x10e.
            Double value = IntegerBindingAdapter.getDoubleText(CustomerEditBindingImpl.this.insuranceRateInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setInsuranceRate(value);
                    }
                }
            }
        }
    };
    
    public InverseBindingListener remarkWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerEditBindingImpl.this.remarkInput);
            CustomerViewModel viewModel = CustomerEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<Customer> customerData = viewModel.getCustomer();
                if (customerData != null) {
                    Customer customer = customerData.getValue();
                    if (customer != null) {
                        customer.setRemark(text);
                    }
                }
            }
        }
    };
    
    // Applies the values whose dirty bits are set to the views.
    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock; a change that arrives while this pass runs sets fresh
        // bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. When the view model, LiveData or Customer is
        // missing, the views are bound to empty or default values instead of keeping old ones.
        CustomerViewModel viewModel = this.viewModel;
        Double customerInsuranceRate = null;
        String customerEmail = null;
        boolean viewModelIsNewCustomer = false;
        String customerContactPhone = null;
        LiveData<Customer> customerData = null;
        String customerRemark = null;
        boolean boolean1 = false;
        String customerIdNumber = null;
        String customerPayTypeName = null;
        String customerCompanyName = null;
        Customer customer = null;
        String customerTypeName = null;
        String customerAddressName = null;
        String customerAddressDetail = null;
        MutableLiveData<Boolean> viewModelChecked = null;
        String customerCustomerName = null;
        String customerFax = null;
        String customerContactName = null;

        // 0x1ff is every bit, so this block runs whenever anything is pending; the inner masks
        // pick what to fetch.
        if ((dirtyFlags & 0x1ffL) != 0) {
            
            
            // isNewCustomer is read only on a new view model or a full rebind, so a change in its
            // answer shows up only then.
            if ((dirtyFlags & 0x108L) != 0) {
                
                    if (viewModel != null) {
                        viewModelIsNewCustomer = viewModel.isNewCustomer();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                
                    if (viewModel != null) {
                        viewModelChecked = viewModel.getEditing();
                    }
                // The registration also runs with null, which drops the observer on a previous
                // view model's LiveData. LiveData registered here is observed only while a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelChecked);
                
                    // safeUnbox turns a missing or null Boolean into false, so the check box is
                    // cleared when there is no value.
                    boolean1 = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.getValue() : null);
            }
            // 0x1fe is every bit but 0x1, so the customer is fetched again for any change except
            // one to the editing LiveData alone.
            if ((dirtyFlags & 0x1feL) != 0) {
                
                    if (viewModel != null) {
                        customerData = viewModel.getCustomer();
                    }
                // The LiveData is registered before its value is read, then slot 1 with the
                // current Customer. A swapped or null Customer unregisters the old one, so it
                // stops driving this binding.
                updateLiveDataRegistration(2, customerData);
                
                    customer = ((customerData != null) ? customerData.getValue() : null);
                updateRegistration(1, customer);
                
                // Each getter group has its own mask: the shared 0x10e (Customer, LiveData, view
                // model, full rebind) plus one property bit, here 0x20 for id 5, making 0x12e.
                if ((dirtyFlags & 0x12eL) != 0) {
                    if (customer != null) {
                        customerPayTypeName = customer.getPayTypeName();
                    }
                }
                // These nine values share 0x10e and have no property bit of their own. Only a
                // whole-object change, a new LiveData value or view model, or a full rebind
                // refreshes them.
                if((dirtyFlags & 0x10eL) != 0) {
                    if(customer != null) {
                        customerCompanyName = customer.getCompanyName();
                        customerRemark = customer.getRemark();
                        customerFax = customer.getFax();
                        customerIdNumber = customer.getIdNumber();
                        customerCustomerName = customer.getCustomerName();
                        customerInsuranceRate = customer.getInsuranceRate();
                        customerContactName = customer.getContactName();
                        customerEmail = customer.getEmail();
                        customerContactPhone = customer.getContactPhone();
                    }
                }
                if ((dirtyFlags & 0x18eL) != 0) {
                    if (customer != null) {
                        customerAddressDetail = customer.getAddressDetail();
                    }
                }
                if ((dirtyFlags & 0x14eL) != 0) {
                    if (customer != null) {
                        customerAddressName = customer.getAddressName();
                    }
                }
                if ((dirtyFlags & 0x11eL) != 0) {
                    if (customer != null) {
                        customerTypeName = customer.getTypeName();
                    }
                }
            }
        }
        // Listeners are attached only on the full-rebind bit. A replaced view model keeps them,
        // which works because every watcher and onItemClick read this.viewModel when the event
        // occurs.
        if ((dirtyFlags & 0x100L) != 0) {
            
            this.saveButton.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressDetailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.insuranceRateInput, null, null, null, insuranceRateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, remarkWatcher);
            this.switchContainer.setOnClickListener(this.mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.customerNameInput, null, null, null, customerNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contactPhoneInput, null, null, null, contactPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
            CompoundButtonBindingAdapter.setListeners(this.autoSaveCheckBox, null, checkedWatcher);
            TextViewBindingAdapter.setTextWatcher(this.companyNameInput, null, null, null, companyNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.faxInput, null, null, null, faxWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contactNameInput, null, null, null, contactNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idNumberInput, null, null, null, idNumberWatcher);
        }
        if ((dirtyFlags & 0x18eL) != 0) {
            
            TextViewBindingAdapter.setText(this.addressInput, customerAddressDetail);
        }
        // All nine inputs are rewritten together whenever 0x10e is set, even if only one of their
        // properties changed.
        if ((dirtyFlags & 0x10eL) != 0) {
            
            IntegerBindingAdapter.setDoubleText(this.insuranceRateInput, customerInsuranceRate);
            TextViewBindingAdapter.setText(this.remarkInput, customerRemark);
            TextViewBindingAdapter.setText(this.customerNameInput, customerCustomerName);
            TextViewBindingAdapter.setText(this.contactPhoneInput, customerContactPhone);
            TextViewBindingAdapter.setText(this.emailInput, customerEmail);
            TextViewBindingAdapter.setText(this.companyNameInput, customerCompanyName);
            TextViewBindingAdapter.setText(this.faxInput, customerFax);
            TextViewBindingAdapter.setText(this.contactNameInput, customerContactName);
            TextViewBindingAdapter.setText(this.idNumberInput, customerIdNumber);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            
            // switchContainer's visibility gets the negation of isNewCustomer, so it follows
            // whether the view model treats the customer as new.
            IntegerBindingAdapter.setVisible(this.switchContainer, Boolean.valueOf(!viewModelIsNewCustomer));
        }
        if ((dirtyFlags & 0x109L) != 0) {
            
            CompoundButtonBindingAdapter.setChecked(this.autoSaveCheckBox, boolean1);
        }
        if ((dirtyFlags & 0x14eL) != 0) {
            
            TextViewBindingAdapter.setText(this.addressNameText, customerAddressName);
        }
        if ((dirtyFlags & 0x11eL) != 0) {
            
            TextViewBindingAdapter.setText(this.typeNameText, customerTypeName);
        }
        if ((dirtyFlags & 0x12eL) != 0) {
            
            TextViewBindingAdapter.setText(this.payTypeNameText, customerPayTypeName);
        }
    }
    
    @Override
    public final void onItemClick(int id, View view) {
        // Clicks arrive by the number each callback was built with. 1 from switchContainer calls
        // toggleLoading and 2 from saveButton calls submit. Without a view model the click does
        // nothing, and any other id is ignored.
        switch(id) {
            case 1: {
                CustomerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleLoading();
                }
                break;
            }
            case 2: {
                CustomerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not examined; a null or any CustomerViewModel becomes the view model, and
        // any other type returns false so the caller knows it was not taken.
        if (variable == null || variable instanceof CustomerViewModel) {
            setViewModel((CustomerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CustomerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every mask executeBindings tests except 0x100. So a new view model
            // re-registers both LiveData, re-reads isNewCustomer and rewrites every view, but does
            // not attach listeners again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(0xa);
        super.requestRebind();
    }
    
}
