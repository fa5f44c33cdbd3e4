/*
 * Binds one sale waybill row. The setters store a bill or presenter, set a dirty bit under the
 * binding's lock and request a rebind. executeBindings then copies the bill's fields into the
 * inherited text views and wires the row and its three labels to the presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter.SaleWayBillAdapter.SaleWayBillListener;

import com.jalvera.dlms.vo.SaleWayBill;

/**
 * The generated binding of item_sale_waybill (missing from the tree; DataBindingMapper names it): a sale waybill's
 * row, whose buttons call the presenter (row: detail, labels: print the label / the receipt, edit).
 */
public class ItemSaleWaybillBinding extends ItemSaleWayBillBinding {
    public final TextView printLabelText;
    public final TextView printReceiptText;
    public final TextView editText;
    public long mDirtyFlags = -1L;

    public ItemSaleWaybillBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array by view index; slot 0 is never read here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }

    private ItemSaleWaybillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        printLabelText = (TextView) bindings[10];
        printReceiptText = (TextView) bindings[11];
        editText = (TextView) bindings[12];
        // Slots that mapBindings left null are skipped when the tags are cleared.
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        // Tagging the root with this binding lets the library find the binding from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSaleWayBill(SaleWayBill saleWayBill) {
        this.saleWayBill = saleWayBill;
        synchronized (this) {
            // Bit 1 marks the bill as changed; the presenter setter uses bit 2.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(SaleWayBillListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The type of the variable picks the setter, and variableId is ignored. A value of any
        // other type returns false and is not stored.
        if (variable instanceof SaleWayBill) {
            setSaleWayBill((SaleWayBill) variable);
            return true;
        }
        if (variable instanceof SaleWayBillListener) {
            setPresenter((SaleWayBillListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 4 rather than OR-ing it, replacing bits 1 and 2. Any nonzero value
            // makes hasPendingBindings report true.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the fields are read, so a setter called while binding runs
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        final SaleWayBill bill = saleWayBill;
        final SaleWayBillListener listener = presenter;
        // With no bill, the views keep whatever text and listeners they had before.
        if (bill == null) {
            return;
        }
        TextViewBindingAdapter.setText(nameText, bill.getSaleWaybillUuid());
        TextViewBindingAdapter.setText(statusText, bill.getConsigneeCity());
        // Shows the first cargo's info, or an empty string when the bill has no cargoes.
        TextViewBindingAdapter.setText(cancelText, bill.getSaleWaybillCargoes().isEmpty() ? ""
                : bill.getSaleWaybillCargoes().get(0).getCargoInfo());
        TextViewBindingAdapter.setText(recipientText, bill.getUserInfo());
        TextViewBindingAdapter.setText(consigneeText, bill.getConsignee() + "  " + bill.getConsigneePhone());
        // Only an explicit TRUE shows the edit label; null or false hides it.
        editText.setVisibility(Boolean.TRUE.equals(bill.getCanUpdate()) ? View.VISIBLE : View.GONE);
        // With no presenter, any click listeners set by an earlier binding stay in place.
        if (listener != null) {
            getRoot().setOnClickListener(v -> listener.onDetail(bill));
            printLabelText.setOnClickListener(v -> listener.onPrintLabel(bill));
            printReceiptText.setOnClickListener(v -> listener.onPrintReceipt(bill));
            editText.setOnClickListener(v -> listener.onEdit(bill));
        }
    }
}
