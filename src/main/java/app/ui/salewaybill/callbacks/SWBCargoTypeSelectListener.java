/*
 * Passes a Type chosen in a TypeChoiceDialog to the SWBCargoFragment's CargoViewModel as the pack
 * type. A null value throws a NullPointerException naming "type". A cargo view model still unset
 * on the fragment throws an uninitialized-property exception, so selection must come after it is
 * assigned.
 */
package app.ui.salewaybill.callbacks;

import app.ui.dialog.TypeChoiceDialog;
import app.viewmodel.CargoViewModel;

import com.jalvera.dlms.ui.salewaybill.SWBCargoFragment;
import com.jalvera.dlms.vo.Type;

import kotlin.jvm.internal.Intrinsics;

public final class SWBCargoTypeSelectListener implements TypeChoiceDialog.OnTypeSelectedListener {

    public final SWBCargoFragment fragment;

    public SWBCargoTypeSelectListener(SWBCargoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        CargoViewModel cargoViewModel = this.fragment.cargoViewModel;
        if (cargoViewModel != null) {
            cargoViewModel.selectPackType(value);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swbCargoViewModel");
            throw null;
        }
    }
}
