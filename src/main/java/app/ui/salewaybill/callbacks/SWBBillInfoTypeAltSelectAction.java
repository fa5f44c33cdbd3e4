package app.ui.salewaybill.callbacks;

import app.ui.dialog.TypeChoiceDialog;
import app.viewmodel.WayBillInfoViewModel;

import com.jalvera.dlms.ui.salewaybill.SWBBillInfoFragment;
import com.jalvera.dlms.vo.Type;

import g.n.c.h_2;

public final class SWBBillInfoTypeAltSelectAction implements TypeChoiceDialog.OnTypeSelectedListener {

    public final SWBBillInfoFragment fragment;

    public SWBBillInfoTypeAltSelectAction(SWBBillInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type type) {
        if (type == null) {
            h_2.a("type");
            throw null;
        }
        WayBillInfoViewModel billInfoViewModel = this.fragment.billInfoViewModel;
        if (billInfoViewModel != null) {
            billInfoViewModel.selectServiceMode(type);
        } else {
            h_2.b("swbBillInfoViewModel");
            throw null;
        }
    }
}
