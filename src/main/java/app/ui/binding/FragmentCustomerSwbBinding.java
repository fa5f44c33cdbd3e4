/*
 * Typed handle for the customer form layout. It exposes the submit button, the message text and
 * the three text inputs as final fields, plus a public ContactViewModel slot. inflate() inflates
 * the layout through the data binding runtime and returns the concrete binding. That binding's
 * setViewModel stores the model and schedules a rebind, which pushes the model's values into these
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ContactViewModel;

import com.jalvera.dlms_hg.R;

public abstract class FragmentCustomerSwbBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;
    
    @NonNull
    public final TextView messageText;
    
    @NonNull
    public final EditText nameEdit;
    
    @NonNull
    public final EditText mobileEdit;
    
    @NonNull
    public final EditText emailEdit;
    
    /**
     * Set by the concrete setViewModel, which also marks the binding dirty. Assigning this field
     * directly changes what later clicks and text edits reach, but it schedules no rebind.
     */
    public ContactViewModel viewModel;
    
    /**
     * _localFieldCount sizes the base class's table of observed fields. The concrete subclass
     * passes 4, one slot for each LiveData it watches.
     */
    public FragmentCustomerSwbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View appBarLayout
        , AppCompatButton submitButton
        , TextView messageText
        , View divider
        , View divider3
        , EditText nameEdit
        , EditText mobileEdit
        , EditText emailEdit
        , TextView txtMobileLabel
        , TextView txtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.messageText = messageText;
        this.nameEdit = nameEdit;
        this.mobileEdit = mobileEdit;
        this.emailEdit = emailEdit;
    }
    public abstract void setViewModel(@Nullable ContactViewModel vm);
    
    @NonNull
    public static FragmentCustomerSwbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component, which may be
        // null, and returns the binding registered for that layout, cast to this type.
        // attachToRoot has the usual LayoutInflater meaning.
        return (FragmentCustomerSwbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_swb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
