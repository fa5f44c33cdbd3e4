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

    public LoginViewModel viewModel;
    public final AppCompatButton loginButton;
    public final CheckBox rememberCheckBox;
    public final EditText accountEditText;
    public final EditText passwordEditText;
    public final ImageView clearAccountImage;
    public final ImageView clearPasswordImage;
    public final TextView codeTextView;
    public final TextView sendCodeTextView;
    public final TextView copyrightTextView;

    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatButton loginButton, CheckBox rememberCheckBox, EditText accountEditText, EditText passwordEditText, ImageView clearAccountImage, ImageView logoImage, ImageView clearPasswordImage, TextView titleTextView, TextView codeTextView, TextView hintTextView, TextView sendCodeTextView, TextView copyrightTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.rememberCheckBox = rememberCheckBox;
        this.accountEditText = accountEditText;
        this.passwordEditText = passwordEditText;
        this.clearAccountImage = clearAccountImage;
        this.clearPasswordImage = clearPasswordImage;
        this.codeTextView = codeTextView;
        this.sendCodeTextView = sendCodeTextView;
        this.copyrightTextView = copyrightTextView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLoginBinding) ViewDataBinding.a(inflater, R.layout.fragment_login, root, attachToRoot, e.j.f_2.b);
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
