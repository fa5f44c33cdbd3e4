/*
 * Passes a Type chosen in a TypeChoiceDialog to the SWBBillInfoFragment's WayBillInfoViewModel as
 * the pay type. A null value throws a NullPointerException naming "type". If the fragment's view
 * model is still unset, an uninitialized-property exception is thrown, so the dialog must fire
 * after the view model is assigned.
 */
package app.ui.salewaybill.callbacks;

import app.ui.dialog.TypeChoiceDialog;
import app.viewmodel.WayBillInfoViewModel;

import com.jalvera.dlms.ui.salewaybill.SWBBillInfoFragment;
import com.jalvera.dlms.vo.Type;

import kotlin.jvm.internal.Intrinsics;

public final class SWBBillInfoTypeSelectAction implements TypeChoiceDialog.OnTypeSelectedListener {

    public final SWBBillInfoFragment fragment;

    public SWBBillInfoTypeSelectAction(SWBBillInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        WayBillInfoViewModel billInfoViewModel = this.fragment.billInfoViewModel;
        if (billInfoViewModel != null) {
            billInfoViewModel.selectPayType(value);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swbBillInfoViewModel");
            throw null;
        }
    }
}
