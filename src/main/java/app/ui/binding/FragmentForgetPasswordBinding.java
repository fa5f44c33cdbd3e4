/*
 * Declares the typed views and a RegisterViewModel slot for the forgot-password layout, and
 * inflate() returns the concrete binding. The constructor receives the views in layout order and
 * stores twelve of them. Several of those fields have names that differ from their parameter
 * names, so the view a field points to is fixed by the constructor's argument order, not by the
 * field's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RegisterViewModel;

import com.jalvera.dlms_hg.R;

public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton registerButton;
    @NonNull
    public final AppCompatButton sendCodeButton;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final EditText editAccount;
    @NonNull
    public final EditText editCode;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editPassword2;
    @NonNull
    public final ImageView imgAccountClear;
    @NonNull
    public final ImageView imgCodeClear;
    @NonNull
    public final ImageView imgPasswordClear;
    @NonNull
    public final ImageView imgPasswordClear2;
    
    /**
     * Set through the concrete setViewModel. Assigning it directly schedules no rebind.
     */
    public RegisterViewModel viewModel;
    
    /**
     * Positional mapping examples: confirmButton becomes registerButton, backButton becomes
     * sendCodeButton, showPasswordIcon becomes imgPasswordClear and clearConfirmIcon becomes
     * imgPasswordClear2.
     */
    public FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton confirmButton
        , AppCompatButton backButton
        , CheckBox rememberCheckBox
        , CheckBox agreeCheckBox
        , EditText accountEdit
        , EditText codeEdit
        , EditText passwordEdit
        , EditText confirmEdit
        , ImageView clearAccountIcon
        , ImageView clearCodeIcon
        , ImageView clearAccountIcon1
        , ImageView showPasswordIcon
        , ImageView clearConfirmIcon
        , TextView txtLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = confirmButton;
        this.sendCodeButton = backButton;
        this.rememberCheckBox = rememberCheckBox;
        this.agreeCheckBox = agreeCheckBox;
        this.editAccount = accountEdit;
        this.editCode = codeEdit;
        this.editPassword = passwordEdit;
        this.editPassword2 = confirmEdit;
        this.imgAccountClear = clearAccountIcon;
        this.imgCodeClear = clearCodeIcon;
        this.imgPasswordClear = showPasswordIcon;
        this.imgPasswordClear2 = clearConfirmIcon;
    }
    public abstract void setViewModel(@Nullable RegisterViewModel vm);
    
    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the forgot-password layout with the default binding component and casts the
        // result to this type. attachToRoot has the usual LayoutInflater meaning.
        return (FragmentForgetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
