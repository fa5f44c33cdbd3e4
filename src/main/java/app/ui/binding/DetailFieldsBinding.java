/*
 * Declares the binding type for a detail layout and keeps an editable cargo name field and the
 * protect price, weight and count texts, with a UserInfoViewModel slot that subclasses fill
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.UserInfoViewModel;

public abstract class DetailFieldsBinding extends ViewDataBinding {
    public final EditText cargoNameField;
    public final TextView countText;
    public final TextView protectPriceText;
    public final TextView weightText;
    public UserInfoViewModel viewModel;

    /**
     * Of the six views passed in, only cargoNameField, protectPriceText, weightText and countText
     * are stored as fields.
     */
    public DetailFieldsBinding(Object component, View root, int localFieldCount, EditText cargoNameField,
                                  TextView cargoValueText, TextView protectPriceText,
                                  TextView volumeText, TextView weightText,
                                  TextView countText) {
        super(component, root, localFieldCount);
        this.cargoNameField = cargoNameField;
        this.protectPriceText = protectPriceText;
        this.weightText = weightText;
        this.countText = countText;
    }

    public abstract void setViewModel(UserInfoViewModel viewModel);
}
