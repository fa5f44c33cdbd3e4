/*
 * Abstract data binding for the cargo item layout. It holds the cargo name and weight text views
 * and a public cargo value, and leaves setCargo to a subclass. inflate builds the layout through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms.vo.Cargo;
import com.jalvera.dlms_hg.R;
import androidx.databinding.DataBindingUtil;

public abstract class CargoBindingBase extends ViewDataBinding {
    public final TextView cargoNameText;

    public final TextView cargoWeightText;

    public Cargo cargo;

    public CargoBindingBase(Object bindingComponent,
                            View root,
                            int localFieldCount,
                            ImageView icon,
                            TextView cargoNameText,
                            TextView cargoWeightText) {
        super(bindingComponent, root, localFieldCount);
        this.cargoNameText = cargoNameText;
        this.cargoWeightText = cargoWeightText;
    }

    public abstract void setCargo(com.jalvera.dlms.vo.Cargo cargo);

    public static CargoBindingBase inflate(LayoutInflater inflater,
                                      ViewGroup root, boolean attachToRoot) {
        // The cast holds only if item_cargo_show is a data binding layout whose binding class
        // extends this one; any other binding type makes the cast throw ClassCastException.
        return (CargoBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_cargo_show, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
