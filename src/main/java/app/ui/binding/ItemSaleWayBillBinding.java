/*
 * Declares the typed binding for a sale waybill list item. inflate builds it from
 * R.layout.item_sale_waybill, and the constructor keeps the name, status, cancel, recipient and
 * consignee text views. The saleWayBill and presenter fields hold the bound data and the
 * SaleWayBillListener. Nothing in this class assigns them, so they read null until something sets
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.SaleWayBillAdapter.SaleWayBillListener;

import com.jalvera.dlms.vo.SaleWayBill;
import com.jalvera.dlms_hg.R;

public abstract class ItemSaleWayBillBinding extends ViewDataBinding {

    public SaleWayBill saleWayBill;
    public SaleWayBillListener presenter;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView cancelText;
    public final TextView recipientText;
    public final TextView consigneeText;

    /**
     * Views are matched to fields by parameter position, so the caller's argument order must agree
     * with this list.
     */
    public ItemSaleWayBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView statusImage, ImageView sendImage, ImageView receiveImage, ImageView arrowImage, TextView nameText, TextView statusText, TextView cancelText, TextView recipientText, TextView consigneeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.statusText = statusText;
        this.cancelText = cancelText;
        this.recipientText = recipientText;
        this.consigneeText = consigneeText;
    }

    public abstract void setSaleWayBill(SaleWayBill saleWayBill);

    public abstract void setPresenter(SaleWayBillListener presenter);

    public static ItemSaleWayBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The cast holds only if the runtime's binding for
        // item_sale_waybill extends this class.
        return (ItemSaleWayBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sale_waybill, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
