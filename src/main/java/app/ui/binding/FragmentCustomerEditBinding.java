/*
 * Abstract data binding for the customer edit layout. The constructor takes every mapped view in a
 * fixed order but keeps only the save button, three inputs, the switch container and three
 * read-only texts, alongside the current CustomerViewModel. A subclass supplies setViewModel and
 * the binding logic, and inflate creates that subclass from fragment_customer_edit.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CustomerViewModel;
import com.jalvera.dlms_hg.R;
import androidx.databinding.DataBindingUtil;

/**
 * 客户编辑绑定
 */
public abstract class FragmentCustomerEditBinding extends ViewDataBinding {
  
  public final AppCompatButton saveButton;
  
  public final EditText addressInput;
  
  public final EditText insuranceRateInput;
  
  public final EditText remarkInput;
  
  public final LinearLayout switchContainer;
  
  public final TextView addressNameText;
  
  public final TextView typeNameText;
  
  public final TextView payTypeNameText;
  
  /**
   * Set through setViewModel, which also marks the bindings dirty. Assigning the field directly
   * would change what the watchers and click handler use, but would not refresh the views.
   */
  public CustomerViewModel viewModel;
  
  /**
   * Parameters are positional; the subclass passes views from its bindings array in exactly this
   * order, so two views of the same type could be swapped without a compile error.
   */
  public FragmentCustomerEditBinding(Object bindingComponent,
      View root,
      int localFieldCount,
      View appBarLayout,
      AppCompatButton saveButton,
      View divider1,
      View divider10,
      View divider11,
      View divider12,
      View divider2,
      View divider3,
      View divider4,
      View divider5,
      View divider6,
      View divider7,
      View divider8,
      View divider9,
      EditText addressInput,
      EditText insuranceRateInput,
      EditText remarkInput,
      LinearLayout switchContainer,
      TextView companyNameText,
      TextView addressNameText,
      TextView contactNameText,
      TextView contactPhoneText,
      TextView customerNameText,
      TextView typeNameText,
      TextView emailText,
      TextView faxText,
      TextView idNumberText,
      TextView insuranceRateText,
      TextView payTypeNameText) {
    super(bindingComponent, root, localFieldCount);
    this.saveButton = saveButton;
    this.addressInput = addressInput;
    this.insuranceRateInput = insuranceRateInput;
    this.remarkInput = remarkInput;
    this.switchContainer = switchContainer;
    this.addressNameText = addressNameText;
    this.typeNameText = typeNameText;
    this.payTypeNameText = payTypeNameText;
  }
  
  public abstract void setViewModel(CustomerViewModel viewModel);
  
  public static FragmentCustomerEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The cast relies on the data binding mapper returning this class's subclass for
    // fragment_customer_edit; with attachToRoot true the new layout is added to root.
    return (FragmentCustomerEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_edit, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
