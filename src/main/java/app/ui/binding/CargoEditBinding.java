package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms_hg.R;

import app.viewmodel.CargoViewModel2;

public abstract class CargoEditBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final EditText cargoNameInput;
    public final EditText cargoWeightInput;
    public final EditText remarkInput;
    public final EditText cargoPriceInput;
    public final TextView volumeText;
    public final EditText cargoVolumeInput;
    public final TextView titleText;

    public CargoViewModel2 mViewModel;
    // the same views under the names CargoItemBinding and CargoEditFragment use
    public final TextView captionText;
    public final EditText editProtectPrice;
    public final EditText editVolume;
    public CargoViewModel2 viewModel;

    public CargoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View appBarLayout, AppCompatButton confirmButton, View divider, View divider4, View divider5, View divider6, View frameLayout
            , View imageView3, EditText cargoNameInput, EditText cargoWeightInput, EditText cargoVolumeInput, EditText cargoPriceInput
            , EditText remarkInput, TextView nameText, TextView priceText, TextView titleText, TextView remarkText
            , TextView volumeText, TextView captionText, TextView linearLayout, TextView weightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cargoNameInput = cargoNameInput;
        this.cargoWeightInput = cargoWeightInput;
        this.cargoVolumeInput = cargoVolumeInput;
        this.cargoPriceInput = cargoPriceInput;
        this.remarkInput = remarkInput;
        this.titleText = titleText;
        this.volumeText = volumeText;
        this.captionText = volumeText;
        this.editProtectPrice = cargoVolumeInput;
        this.editVolume = cargoPriceInput;
    }

    public abstract void setViewModel(CargoViewModel2 ViewModel);

    public static CargoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CargoEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cargo_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
