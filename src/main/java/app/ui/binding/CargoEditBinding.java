/*
 * Holds typed references to the cargo edit form's views, a confirm button, five edit fields and
 * two text views, and inflates the fragment_cargo_edit layout into an instance of this type.
 */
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
    public final EditText editCount;
    public final EditText editCargoName;
    public final EditText editWeight;
    public final EditText editVolume;
    public final TextView txtCargoType;
    public final EditText editProtectPrice;
    public final TextView txtPackType;

    /**
     * Both mViewModel and viewModel are public, and neither is assigned in this class; setting the
     * model is left to the abstract setViewModel.
     */
    public CargoViewModel2 mViewModel;
    public CargoViewModel2 viewModel;

    /**
     * Takes 21 views by position but keeps only eight of them; the app bar, the six dividers and
     * the label texts such as txtCount, txtName and txtWeight are accepted and not stored.
     */
    public CargoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View appBarLayout, AppCompatButton confirmButton, View divider1, View divider2, View divider3, View divider4, View divider5
            , View divider6, EditText editCount, EditText editCargoName, EditText editProtectPrice, EditText editVolume
            , EditText editWeight, TextView txtCount, TextView txtName, TextView txtPackType, TextView txtProtectPrice
            , TextView txtCargoType, TextView txtTypeLabel, TextView txtVolume, TextView txtWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.editCount = editCount;
        this.editCargoName = editCargoName;
        this.editProtectPrice = editProtectPrice;
        this.editVolume = editVolume;
        this.editWeight = editWeight;
        this.txtPackType = txtPackType;
        this.txtCargoType = txtCargoType;
    }

    public abstract void setViewModel(CargoViewModel2 ViewModel);

    public static CargoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes the binding built for fragment_cargo_edit extends CargoEditBinding; if
        // it does not, a ClassCastException is thrown here.
        return (CargoEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cargo_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
