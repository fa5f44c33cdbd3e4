/*
 * Declares the typed binding for the login layout. inflate builds it from R.layout.fragment_login
 * through the data binding runtime. The constructor receives views that are already located and
 * keeps references to the login button, the remember check box, the account and password fields
 * with their clear icons, and three text views. Concrete subclasses supply setViewModel, and the
 * ViewDataBinding base drives rebinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LoginViewModel;

import com.jalvera.dlms_hg.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    /**
     * This field is not final and nothing in this class assigns it, so it reads null until it is
     * written and readers must allow for that.
     */
    public LoginViewModel viewModel;
    public final AppCompatButton loginButton;
    public final CheckBox rememberCheckBox;
    public final EditText editAccount;
    public final EditText editPassword;
    public final ImageView imgAccountClear;
    public final ImageView imgPasswordClear;
    public final TextView codeTextView;
    public final TextView sendCodeTextView;
    public final TextView copyrightTextView;

    /**
     * Each view argument is matched to a field by its parameter position, so the caller's argument
     * order must agree with this list. editAccount receives accountEditText, editPassword receives
     * passwordEditText, and the two clear icons receive clearAccountImage and clearPasswordImage.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatButton loginButton, CheckBox rememberCheckBox, EditText accountEditText, EditText passwordEditText, ImageView clearAccountImage, ImageView logoImage, ImageView clearPasswordImage, TextView titleTextView, TextView codeTextView, TextView hintTextView, TextView sendCodeTextView, TextView copyrightTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.rememberCheckBox = rememberCheckBox;
        this.editAccount = accountEditText;
        this.editPassword = passwordEditText;
        this.imgAccountClear = clearAccountImage;
        this.imgPasswordClear = clearPasswordImage;
        this.codeTextView = codeTextView;
        this.sendCodeTextView = sendCodeTextView;
        this.copyrightTextView = copyrightTextView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the usual LayoutInflater meaning, and the default DataBindingComponent
        // is passed. The cast holds only if the runtime maps fragment_login to a subclass of this
        // type.
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
