/*
 * Declares the binding type for the contacts edit layout and exposes its name, phone and email
 * fields, the form container and the title text. inflate builds it from fragment_contacts_edit
 * through the default binding component, and a concrete subclass supplies setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ContactsViewModel2;
import com.jalvera.dlms_hg.R;
import androidx.databinding.DataBindingUtil;

public abstract class ContactsEditBinding extends ViewDataBinding {
    public final EditText emailEdit;
    public final LinearLayout formLayout;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final TextView titleText;

    public ContactsViewModel2 viewModel2;

    /**
     * Of the views passed in, the object keeps only the three edit fields, formLayout and
     * titleText as fields.
     */
    public ContactsEditBinding(Object component, View root, int localFieldCount, AppCompatButton confirmButton,
                                  View backButton, View avatarText, View nameText,
                                  View phoneText,
                                  EditText nameEdit, EditText phoneEdit, EditText emailEdit,
                                  ImageView avatarImage, LinearLayout formLayout,
                                  TextView titleText, TextView nameTyping, TextView phoneError, TextView emailError) {
        super(component, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.formLayout = formLayout;
        this.titleText = titleText;
    }

    /**
     * The cast depends on the binding registered for that layout being a ContactsEditBinding;
     * attachToParent decides whether the inflated root is added to parent.
     */
    public static ContactsEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ContactsEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contacts_edit, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ContactsViewModel2 viewModel);
}
