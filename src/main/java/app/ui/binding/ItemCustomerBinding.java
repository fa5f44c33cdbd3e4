/*
 * Declares the name and type text views plus public Customer and CustomerClickListener slots for a
 * customer list row, and inflate() returns the concrete binding. A subclass implements the two
 * setters, which store these values and schedule a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.CustomerListAdapter.CustomerClickListener;

import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms_hg.R;

public abstract class ItemCustomerBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView typeText;
    
    /**
     * Read at bind time for the texts and at click time for the listener. Set them through the
     * setters so the binding is marked dirty.
     */
    public Customer customer;
    public CustomerClickListener listener;
    
    public ItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgArrow
        , TextView nameText
        , TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.typeText = typeText;
    }
    public abstract void setCustomer(@Nullable Customer vm);
    public abstract void setListener(@Nullable CustomerClickListener vm);
    
    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the customer row layout with the default binding component and casts the result
        // to this type.
        return (ItemCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_customer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
