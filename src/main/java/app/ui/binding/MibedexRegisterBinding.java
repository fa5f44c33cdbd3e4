/*
 * Declares the data binding for the Mibedex registration form. It holds the input fields, the
 * add-image button, the list, the labels and the submit button as public fields, along with an
 * OrderSubmitViewModel and a plain Fragment reference. Subclasses implement setViewModel.
 * setFragment here only stores the fragment and schedules no rebind. inflate builds the concrete
 * binding from fragment_mibedex_register with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.OrderSubmitViewModel;
import com.jalvera.dlms_hg.R;

public abstract class MibedexRegisterBinding extends ViewDataBinding {
    public final AppCompatButton btnSubmit;
    public final EditText edtDescription;
    public final EditText edtAmount;
    public final EditText edtTransportOrder;
    public final ImageView imgAdd;
    public final RecyclerView recyclerView;
    public final TextView txtMibedexType;
    public final TextView txtLabelImage;
    public final TextView txtLabelStation;
    public final TextView txtNoticeStation;
    public final TextView txtLabelHandleStation;
    /**
     * Set through the subclass's setViewModel.
     */
    public OrderSubmitViewModel viewModel;
    // the waybill number's field as the fragment names it
    public final EditText editOrderNo;
    public Fragment fragment;

    /**
     * Views arrive in the implementation's argument order, and only those exposed as fields are
     * stored. For example, editText is the amount, editText2 the description, editText3 the
     * transport order and imageView4 the add button.
     */
    public MibedexRegisterBinding(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton, View view2, View view3, View view4, View view5, View view6, View view7, EditText editText, EditText editText2, EditText editText3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, localFieldCount);
        this.btnSubmit = appCompatButton;
        this.edtAmount = editText;
        this.edtDescription = editText2;
        this.edtTransportOrder = editText3;
        this.imgAdd = imageView4;
        this.recyclerView = recyclerView;
        this.txtMibedexType = textView;
        this.txtLabelImage = textView2;
        this.txtLabelHandleStation = textView4;
        this.txtNoticeStation = textView5;
        this.txtLabelStation = textView6;
        // editOrderNo and edtTransportOrder hold the same EditText, so reading or editing either
        // one affects the same view.
        this.editOrderNo = editText3;
    }

    public static MibedexRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (MibedexRegisterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mibedex_register, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(OrderSubmitViewModel orderSubmitViewModel);

    /**
     * Stores the reference only, with no dirty bit and no rebind.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
