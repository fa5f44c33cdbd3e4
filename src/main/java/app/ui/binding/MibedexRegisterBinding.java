package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.OrderSubmitViewModel;
import com.jalvera.dlms_hg.R;

public abstract class MibedexRegisterBinding extends ViewDataBinding {
    public final AppCompatButton btnSubmit;
    public final EditText edtDescribe;
    public final EditText edtPhone;
    public final EditText edtTitle;
    public final ImageView imgAdd;
    public final RecyclerView recyclerImages;
    public final TextView txtLabelDescribe;
    public final TextView txtLabelImage;
    public final TextView txtLabelStation;
    public final TextView txtLabelTime;
    public final TextView txtLabelType;
    public OrderSubmitViewModel mViewModel;

    public MibedexRegisterBinding(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton, View view2, View view3, View view4, View view5, View view6, View view7, EditText editText, EditText editText2, EditText editText3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, localFieldCount);
        this.btnSubmit = appCompatButton;
        this.edtDescribe = editText;
        this.edtTitle = editText2;
        this.edtPhone = editText3;
        this.imgAdd = imageView4;
        this.recyclerImages = recyclerView;
        this.txtLabelType = textView;
        this.txtLabelStation = textView2;
        this.txtLabelDescribe = textView4;
        this.txtLabelTime = textView5;
        this.txtLabelImage = textView6;
    }

    public static MibedexRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (MibedexRegisterBinding) ViewDataBinding.a(layoutInflater, R.layout.fragment_mibedex_register, viewGroup, z, e.j.f_2.b);
    }

    public abstract void setViewModel(OrderSubmitViewModel orderSubmitViewModel);
}
