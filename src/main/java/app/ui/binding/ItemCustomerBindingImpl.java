/*
 * Fills a customer row's five text views from a Customer and forwards row clicks to a
 * CustomerClickListener. setCustomer registers the customer for change notifications and sets bit
 * 0x1, setListener sets 0x2, and invalidateAll sets 0x4. executeBindings re-reads the customer's
 * five strings when 0x1 or 0x4 is set, and attaches the row click listener only for 0x4. A click
 * reaches onItemClick, which hands the current customer to the listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms_hg.R;

public class ItemCustomerBindingImpl extends ItemCustomerBinding implements app.ui.listener.ItemClickListener.Callback {

    /**
     * imgArrow is the only view located by id, at slot 6. Slots 0 to 5 come from layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView companyNameText;
    @NonNull
    public final android.widget.TextView contactPhoneText;
    @NonNull
    public final android.widget.TextView addressText;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one observed field, the customer at id 0. typeText takes
        // slot 1 and nameText takes slot 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameText = (android.widget.TextView) bindings[2];
        this.companyNameText.setTag(null);
        this.contactPhoneText = (android.widget.TextView) bindings[4];
        this.contactPhoneText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[5];
        this.addressText.setTag(null);
        // Clears the tags that mapBindings used to locate these views.
        this.nameText.setTag(null);
        this.typeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new app.ui.listener.ItemClickListener(this, 1);
        // Replaces the all-ones start value with 0x4, so the first pass both attaches the click
        // listener and reads the customer's fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * The instanceof checks run in order and ignore variableId. Null matches neither check, so
     * setVariable(id, null) returns false and clears nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof com.jalvera.dlms.vo.Customer) {
            setCustomer((com.jalvera.dlms.vo.Customer) variable);
            return true;
        } else if (variable instanceof app.ui.adapter.CustomerListAdapter.CustomerClickListener) {
            setListener((app.ui.adapter.CustomerListAdapter.CustomerClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * updateRegistration runs before the assignment. It drops the old customer's registration and
     * observes the new one under field id 0, so the new customer's later change notifications
     * reach onFieldChange and set bit 0x1 again.
     */
    @Override
    public void setCustomer(@Nullable com.jalvera.dlms.vo.Customer Customer) {
        updateRegistration(0, Customer);
        this.customer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which no mask in executeBindings tests. The pass runs but changes no view, because
     * the listener is read only when a click happens.
     */
    @Override
    public void setListener(@Nullable app.ui.adapter.CustomerListAdapter.CustomerClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only local field 0, the customer, is observed. Any other id returns false and causes no
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer(fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    public final boolean onChangeCustomer(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerCompanyName = null;
        com.jalvera.dlms.vo.Customer customer = this.customer;
        java.lang.String customerAddressFull = null;
        java.lang.String customerContactName = null;
        java.lang.String customerContactPhone = null;
        java.lang.String customerCustomerName = null;

        // 0x5 combines the customer bit (0x1) with full refresh (0x4). A null customer leaves all
        // five strings null, which clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (customer != null) {
                    // read customer.companyName
                    customerCompanyName = customer.getCompanyName();
                    // read customer.addressFull
                    customerAddressFull = customer.getAddressFull();
                    // read customer.contactName
                    customerContactName = customer.getContactName();
                    // read customer.contactPhone
                    customerContactPhone = customer.getContactPhone();
                    // read customer.customerName
                    customerCustomerName = customer.getCustomerName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidation. The click path reads listener and customer at
            // click time, so the listener does not need re-attaching when they change.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, customerCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhoneText, customerContactPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, customerAddressFull);
            // nameText shows contactName and typeText shows customerName. companyNameText,
            // contactPhoneText and addressText show companyName, contactPhone and addressFull.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, customerContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, customerCustomerName);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // listener
        app.ui.adapter.CustomerListAdapter.CustomerClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // customer
        com.jalvera.dlms.vo.Customer customer = this.customer;



        // Without a listener the click is dropped. With one, the current customer is passed even
        // if it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onCustomerClick(customer);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
