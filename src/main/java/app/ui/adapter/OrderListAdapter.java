/*
 * Binds paged Order items into data-bound rows and gives every row the same OrderActionListener.
 * Its six callbacks each take one order: confirm, edit, cancel, ship, delete and view. Each
 * non-null item is bound, applied at once and stored as the row's tag. The paging library diffs
 * pages with diffCallback.
 */
package app.ui.adapter;

import app.ui.binding.ItemOrderBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.Order;

import kotlin.jvm.internal.Intrinsics;

/**
 * 订单列表适配器
 *
 */
public final class OrderListAdapter extends PagedListAdapter<Order, OrderListAdapter.OrderViewHolder> {

    public static final DiffUtil.ItemCallback<Order> diffCallback;

    /**
     * Set once in the constructor and handed to every row binding in onBindViewHolder.
     */
    public final OrderActionListener listener;

    @Override
    public void onBindViewHolder(OrderViewHolder orderViewHolder, int i) {
        Order order = getItem(i);
        // A null item is a paging placeholder, so the row is skipped and keeps its earlier
        // content.
        if (order != null) {
            ItemOrderBinding binding = orderViewHolder.binding;
            binding.setListener(listener);
            binding.setOrder(order);
            binding.executePendingBindings();
            View itemView = orderViewHolder.itemView;
            itemView.setTag(order);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemOrderBinding binding = ItemOrderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new OrderViewHolder(binding);
    }

    public OrderListAdapter(OrderActionListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    static {
        // Two rows are the same item when Order.equals holds, and DiffUtil then compares their
        // contents by UUID with a null-safe equals.
        diffCallback = new DiffUtil.ItemCallback<Order>() {
            @Override
            public boolean areItemsTheSame(Order oldItem, Order newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Order oldItem, Order newItem) {
                return Intrinsics.areEqual(oldItem.getUUID(), newItem.getUUID());
            }

        };
    }

    /**
     * 订单操作监听器，提供订单操作回调
     */
    public interface OrderActionListener {
        void onConfirmOrder(Order order);

        void onEditOrder(Order order);

        void onCancelOrder(Order order);

        void onShipOrder(Order order);

        void onDeleteOrder(Order order);

        void onViewOrder(Order order);
    }

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated binding for one order row; its root view is this holder's item view.
         */
        public final ItemOrderBinding binding;

        public OrderViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
