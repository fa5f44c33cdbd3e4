/*
 * Base binding for the fragment_cargo_swb layout. It holds a CargoViewModel and the five views
 * code needs: the confirm button, the protect price and volume fields, and two check boxes. The
 * constructor receives the layout's views but keeps only those five. inflate builds the layout
 * with the default binding component and returns it as this type, and setViewModel is left to the
 * concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CargoViewModel;
import com.jalvera.dlms_hg.R;

public abstract class CargoSwbBinding extends ViewDataBinding {

    public CargoViewModel viewModel;
    public final AppCompatButton confirmButton;
    public final EditText editProtectPrice;
    public final EditText editVolume;
    public final CheckBox specialTypeCB;
    public final CheckBox unSpecialTypeCB;

    public CargoSwbBinding(Object bindingComponent, View root, int localFieldCount
        , View includedLayout1
        , AppCompatButton confirmButton
        , TextView cargoNameLabel
        , View divider1
        , View divider2
        , View divider3
        , View cargoPriceLabel
        , View divider4
        , EditText editProtectPrice
        , EditText editVolume
        , TextView labelVolume
        , CheckBox specialTypeCB
        , TextView rememberLabel
        , TextView agreeText
        , TextView spaceLabel
        , TextView submitLabel
        , CheckBox unSpecialTypeCB
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.editProtectPrice = editProtectPrice;
        this.editVolume = editVolume;
        this.specialTypeCB = specialTypeCB;
        this.unSpecialTypeCB = unSpecialTypeCB;
    }

    /**
     * The cast holds only if the binding created for fragment_cargo_swb extends this class.
     */
    public static CargoSwbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CargoSwbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cargo_swb, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(CargoViewModel viewModel);

}
