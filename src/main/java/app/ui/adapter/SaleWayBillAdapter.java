/*
 * Shows a paged list of SaleWayBill rows through ItemSaleWayBillBinding and gives every row's
 * binding the adapter's single SaleWayBillListener as its presenter. Rows are matched by their
 * waybill uuid and rebound when equals reports a change. The listener is fixed at construction and
 * is required.
 */
package app.ui.adapter;

import app.ui.binding.ItemSaleWayBillBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.SaleWayBill;

import kotlin.jvm.internal.Intrinsics;

public final class SaleWayBillAdapter
        extends PagedListAdapter<SaleWayBill, SaleWayBillAdapter.SaleWayBillViewHolder> {

    /**
     * One implementation serves all rows, so it has to tell rows apart by the SaleWayBill it is
     * passed, not by position.
     */
    public interface SaleWayBillListener {

        void onPrintLabel(SaleWayBill saleWayBill);

        void onPrintReceipt(SaleWayBill saleWayBill);

        void onEdit(SaleWayBill saleWayBill);

        void onDetail(SaleWayBill saleWayBill);

    }

    /**
     * Never null after construction. The same instance is handed to every row in onBindViewHolder.
     */
    public final SaleWayBillListener listener;

    public SaleWayBillAdapter(SaleWayBillListener listener) {
        // In Java the super call must come first, so the listener check runs after the base
        // adapter is set up. A null listener still makes construction fail.
        super(DIFF_CALLBACK);

        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        this.listener = listener;
    }

    /**
     * Shared by all instances and used by paging to work out which rows changed between lists.
     */
    public static final DiffUtil.ItemCallback<SaleWayBill> DIFF_CALLBACK = new DiffUtil.ItemCallback<SaleWayBill>() {

        @Override
        public boolean areItemsTheSame(SaleWayBill oldItem, SaleWayBill newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            // The uuids are compared by equals with null equal to null, so two waybills that both
            // lack a uuid count as the same row.
            return Intrinsics.areEqual(oldItem.getSaleWaybillUuid(), newItem.getSaleWaybillUuid());
        }

        @Override
        public boolean areContentsTheSame(SaleWayBill oldItem, SaleWayBill newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            // Contents are compared with SaleWayBill.equals, so any field that equals checks, once
            // changed, rebinds the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

    };

    @Override
    public SaleWayBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        ItemSaleWayBillBinding binding = ItemSaleWayBillBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // The string is only the message of the exception thrown if the inflated binding is null.
        Intrinsics.checkNotNullExpressionValue(binding, "ItemSaleWaybillBinding.i\u2026.context), parent, false)");
        return new SaleWayBillViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SaleWayBillViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // Null for a paging placeholder. The row is then not bound and keeps its earlier content.
        SaleWayBill item = getItem(position);
        if (item != null) {
            holder.bind(item, listener);
        }
    }

    public static final class SaleWayBillViewHolder extends RecyclerView.ViewHolder {

        public final ItemSaleWayBillBinding binding;

        public SaleWayBillViewHolder(ItemSaleWayBillBinding binding) {
            super(binding.getRoot());
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            }
            this.binding = binding;
        }

        /**
         * bind is public, so it checks its own listener argument and throws an exception naming
         * the parameter if it is null.
         */
        public void bind(SaleWayBill it, SaleWayBillListener listener) {
            if (listener == null) {
                Intrinsics.checkNotNullParameter(null, "listener");
                throw null;
            }
            binding.setSaleWayBill(it);
            binding.setPresenter(listener);
            // Applies the waybill and presenter at once instead of on the next frame, so a
            // recycled row never shows the previous item.
            binding.executePendingBindings();

            // The tag lets code that only has the view find the bound waybill.
            itemView.setTag(it);
        }

    }

}
