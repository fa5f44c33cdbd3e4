package app.ui.salewaybill.callbacks;

import app.ui.dialog.TypeChoiceDialog;
import app.viewmodel.WayBillInfoViewModel;

import com.jalvera.dlms.ui.salewaybill.SWBBillInfoFragment;
import com.jalvera.dlms.vo.Type;

import g.n.c.h_2;

public final class SWBBillInfoTypeSelectAction implements TypeChoiceDialog.OnTypeSelectedListener {

    public final SWBBillInfoFragment fragment;

    public SWBBillInfoTypeSelectAction(SWBBillInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type value) {
        if (value == null) {
            h_2.a("type");
            throw null;
        }
        WayBillInfoViewModel billInfoViewModel = this.fragment.billInfoViewModel;
        if (billInfoViewModel != null) {
            billInfoViewModel.selectPayType(value);
        } else {
            h_2.b("swbBillInfoViewModel");
            throw null;
        }
    }
}
