package app.ui.salewaybill.callbacks;

import app.ui.dialog.TypeChoiceDialog;

import com.jalvera.dlms.ui.salewaybill.SaleWayBillListFragment;
import com.jalvera.dlms.vo.Type;

import g.n.c.h_2;

public final class SaleWayBillTypeSelectListener implements TypeChoiceDialog.OnTypeSelectedListener {

    public final SaleWayBillListFragment fragment;

    public SaleWayBillTypeSelectListener(SaleWayBillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type type) {
        if (type == null) {
            h_2.a("type");
            throw null;
        }
        SaleWayBillListFragment.getViewModel(this.fragment).selectType(type);
    }
}
