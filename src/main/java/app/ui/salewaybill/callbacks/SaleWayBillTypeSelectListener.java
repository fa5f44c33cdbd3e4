/*
 * Sets a Type chosen in a TypeChoiceDialog on the view model returned by the
 * SaleWayBillListFragment's getViewModel, fetched anew on each selection. A null type throws a
 * NullPointerException naming "type".
 */
package app.ui.salewaybill.callbacks;

import app.ui.dialog.TypeChoiceDialog;

import com.jalvera.dlms.ui.salewaybill.SaleWayBillListFragment;
import com.jalvera.dlms.vo.Type;

import kotlin.jvm.internal.Intrinsics;

public final class SaleWayBillTypeSelectListener implements TypeChoiceDialog.OnTypeSelectedListener {

    public final SaleWayBillListFragment fragment;

    public SaleWayBillTypeSelectListener(SaleWayBillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type type) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        this.fragment.getViewModel().setType(type);
    }
}
