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
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText confirmEdit;
    @NonNull
    public final ImageView clearAccountIcon;
    @NonNull
    public final ImageView clearCodeIcon;
    @NonNull
    public final ImageView showPasswordIcon;
    @NonNull
    public final ImageView clearConfirmIcon;
    
    public RegisterViewModel viewModel;
    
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
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.rememberCheckBox = rememberCheckBox;
        this.agreeCheckBox = agreeCheckBox;
        this.accountEdit = accountEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.clearAccountIcon = clearAccountIcon;
        this.clearCodeIcon = clearCodeIcon;
        this.showPasswordIcon = showPasswordIcon;
        this.clearConfirmIcon = clearConfirmIcon;
    }
    public abstract void setViewModel(@Nullable RegisterViewModel vm);
    
    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentForgetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
