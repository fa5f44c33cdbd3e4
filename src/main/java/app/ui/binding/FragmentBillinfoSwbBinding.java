/*
 * Abstract binding for the fragment_billinfo_swb layout that keeps the submit button and two edit
 * fields and leaves setViewModel to a subclass; inflate creates the instance through
 * ViewDataBinding.inflateInternal with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms_hg.R;

import app.viewmodel.WayBillInfoViewModel;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentBillinfoSwbBinding extends ViewDataBinding
{
    public final AppCompatButton btnSubmit;
    public final EditText editCode;
    public final EditText editName;
    /**
     * Not assigned in this class; a subclass's setViewModel fills it.
     */
    public WayBillInfoViewModel mViewModel;
    
    /**
     * Of the views passed in, only the button and the two edit fields are kept; n goes to super as
     * the number of observation slots.
     */
    public FragmentBillinfoSwbBinding(final Object o, final View view, final int n, final View view2, final AppCompatButton btnSubmit, final View view3, final View view4, final EditText editCode, final EditText editName, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final TextView textView5) {
        super(o, view, n);
        this.btnSubmit = btnSubmit;
        this.editCode = editCode;
        this.editName = editName;
    }
    
    public static FragmentBillinfoSwbBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        return (FragmentBillinfoSwbBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_billinfo_swb, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setViewModel(final WayBillInfoViewModel p0);
}
