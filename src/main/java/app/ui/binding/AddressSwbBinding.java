package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AddressViewModel;
import com.jalvera.dlms_hg.R;

/**
 * fragment_address_swb.xml布局抽象类
 */
public abstract class AddressSwbBinding extends ViewDataBinding {

    /**
     * Containing fields
     */
    public final     AppCompatButton confirmButton;        /// 确定按钮
    public final     EditText searchEdit;                  /// 编辑搜索地址
    public final     TextView titleText;                   /// 标题文字

    /**
     * ViewModel
     */
    public           AddressViewModel viewModel;

    /**
     * Constructor of the AddressSwbBinding
     * @param bindingComponent DataBindingComponent
     * @param root             Root view
     */
    public AddressSwbBinding(Object bindingComponent,
                             View root,
                             int localFieldCount,
                             View actionBarLayout,
                             AppCompatButton confirmButton,
                             View divider3,
                             EditText edtAddress,
                             ImageView imgAddress,
                             TextView tvTitle,
                             TextView txtHint) {
        // Only three of the passed views are stored as fields. The action bar, divider, image and
        // hint arguments are accepted but not kept, so they cannot be reached through this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        // searchEdit is the edtAddress view and titleText is the tvTitle view. Only the field
        // names differ from the layout ids.
        this.searchEdit = edtAddress;
        this.titleText = tvTitle;
    }


    /**
     * Setter of the view model's field
     * @param viewModel Instance of the AddressViewModel
     */
    public abstract void setViewModel( AddressViewModel viewModel);

    /**
     * Inflate layout
     * @param inflater Inflater
     * @param container Root ViewGroup
     * @param attachToRoot Attach to root layout
     * @return Instance of the AddressSwbBinding
     */
    public static AddressSwbBinding inflate(
            LayoutInflater inflater,
            ViewGroup container,
            boolean attachToRoot)
    {
        // The cast holds only while fragment_address_swb is bound to a subclass of this type;
        // otherwise a ClassCastException is thrown here. Binding adapters come from the global
        // default component.
        return (AddressSwbBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_address_swb,
                container,
                attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
