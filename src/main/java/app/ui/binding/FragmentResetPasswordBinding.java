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

import com.jalvera.dlms_hg.R;

import app.viewmodel.VerifyCodeViewModel;
import e.j.f_2;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding
{
    public final AppCompatButton btnSubmit;
    public final AppCompatButton btnCancel;
    public final ImageView imgToggleOld;
    public final ImageView imgToggleNew;
    public final ImageView imgToggleConfirm;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final EditText editOld;
    public final EditText editNew;
    public final EditText editConfirm;
    public final TextView txtMessage;
    public VerifyCodeViewModel mViewModel;
    
    public FragmentResetPasswordBinding(final Object o, final View view, final int n, final AppCompatButton btnSubmit, final AppCompatButton btnCancel, final CheckBox checkBoxFirst, final CheckBox checkBoxSecond, final View view2, final EditText editOld, final EditText editNew, final EditText editConfirm, final ImageView imgToggleOld, final ImageView imgToggleNew, final ImageView imgToggleConfirm, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final TextView txtMessage) {
        super(o, view, n);
        this.btnSubmit = btnSubmit;
        this.btnCancel = btnCancel;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.editOld = editOld;
        this.editNew = editNew;
        this.editConfirm = editConfirm;
        this.imgToggleOld = imgToggleOld;
        this.imgToggleNew = imgToggleNew;
        this.imgToggleConfirm = imgToggleConfirm;
        this.txtMessage = txtMessage;
    }
    
    public static FragmentResetPasswordBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        return (FragmentResetPasswordBinding)ViewDataBinding.a(layoutInflater, R.layout.fragment_reset_password, viewGroup, attachToParent, f_2.b);
    }
    
    public abstract void setViewModel(final VerifyCodeViewModel p0);
}
