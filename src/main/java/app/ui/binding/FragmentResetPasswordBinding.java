/*
 * Abstract binding for the fragment_reset_password layout with a VerifyCodeViewModel. It keeps the
 * two buttons, two check boxes, three edit fields with their clear icons and the message text. A
 * subclass implements setViewModel, and inflate builds the instance through ViewDataBinding with
 * the default binding component.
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

import com.jalvera.dlms_hg.R;

import app.viewmodel.VerifyCodeViewModel;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding
{
    public final AppCompatButton btnSubmit;
    public final AppCompatButton btnCancel;
    public final ImageView imgCodeClear;
    public final ImageView imgNewPasswordClear;
    public final ImageView imgNewPasswordClear2;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final EditText editCode;
    public final EditText editNewPassword;
    public final EditText editNewPassword2;
    public final TextView txtMessage;
    /**
     * Not assigned here; a subclass's setViewModel fills it.
     */
    public VerifyCodeViewModel mViewModel;
    
    /**
     * Parameters come in layout order, not field order: the plain view and the four TextViews
     * before txtMessage are accepted but not stored, and n goes to super as the number of
     * observation slots.
     */
    public FragmentResetPasswordBinding(final Object o, final View view, final int n, final AppCompatButton btnSubmit, final AppCompatButton btnCancel, final CheckBox checkBoxFirst, final CheckBox checkBoxSecond, final View view2, final EditText editCode, final EditText editNewPassword, final EditText editNewPassword2, final ImageView imgCodeClear, final ImageView imgNewPasswordClear, final ImageView imgNewPasswordClear2, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final TextView txtMessage) {
        super(o, view, n);
        this.btnSubmit = btnSubmit;
        this.btnCancel = btnCancel;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.editCode = editCode;
        this.editNewPassword = editNewPassword;
        this.editNewPassword2 = editNewPassword2;
        this.imgCodeClear = imgCodeClear;
        this.imgNewPasswordClear = imgNewPasswordClear;
        this.imgNewPasswordClear2 = imgNewPasswordClear2;
        this.txtMessage = txtMessage;
    }
    
    /**
     * attachToParent decides whether the inflated root is added to viewGroup; the cast throws if
     * the component returns a binding of another type.
     */
    public static FragmentResetPasswordBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        return (FragmentResetPasswordBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_reset_password, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setViewModel(final VerifyCodeViewModel p0);
}
