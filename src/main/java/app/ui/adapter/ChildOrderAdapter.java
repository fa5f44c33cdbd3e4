/*
 * Lists child orders below a single header row. When order is set, the item count is the submitted
 * list size plus one; position 0 uses the header layout and every other position uses the child
 * layout. While order is null nothing is shown. Both row kinds use ContainerViewHolder.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvera.dlms.vo.ChildOrder;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChildOrderAdapter extends ListAdapter<ChildOrder, ContainerViewHolder> {

    /**
     * getItemCount reads this field, but setting it does not notify the adapter, so callers must
     * refresh the list after changing it.
     */
    public Order order;

    /**
     * The ordinals serve as the view type ints: HEAD is 0 and CHILD is 1.
     */
    public enum ViewType {
        HEAD, CHILD
    }

    public ChildOrderAdapter() {
        super(DIFF_CALLBACK);
    }

    public static final DiffUtil.ItemCallback<ChildOrder> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChildOrder>() {

        @Override
        public boolean areItemsTheSame(ChildOrder oldItem, ChildOrder newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            // Rows are the same when their order numbers match, with null equal to null. Contents
            // are then compared with ChildOrder.equals.
            return Intrinsics.areEqual(oldItem.getOrderNo(), newItem.getOrderNo());
        }

        @Override
        public boolean areContentsTheSame(ChildOrder oldItem, ChildOrder newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            return Intrinsics.areEqual(oldItem, newItem);
        }

    };

    /** The scanned child orders (the list's rows after the head row). */
    public final void setChildOrders(java.util.List<ChildOrder> childOrders) {
        submitList(childOrders);
    }

    @Override
    public int getItemCount() {
        // For example, three child orders give four rows. The header takes position 0, so list
        // item i sits at adapter position i + 1.
        return order != null ? super.getItemCount() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position other than 0 is a child row, whatever the list holds.
        return (position == 0 ? ViewType.HEAD : ViewType.CHILD).ordinal();
    }

    @Override
    public ContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // Inflates without attaching to parent, because RecyclerView adds the view itself.
        return viewType == ViewType.HEAD.ordinal()
                ? new ContainerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scan_order_header, parent, false))
                : new ContainerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scan_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ContainerViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

}
