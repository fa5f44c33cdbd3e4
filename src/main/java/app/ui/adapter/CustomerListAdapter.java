/*
 * Binds paged Customer items into data-bound rows and gives every row the one
 * CustomerClickListener passed to the constructor, so clicks reach it through the layout binding.
 * The paging library diffs pages with diffCallback, and each bound row keeps its Customer as the
 * view tag.
 */
package app.ui.adapter;

import app.ui.binding.ItemCustomerBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.Customer;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerListAdapter extends PagedListAdapter<Customer, CustomerListAdapter.CustomerViewHolder> {

    /**
     * 客户点击监听器
     *
     */
    public static interface CustomerClickListener {
        void onCustomerClick(Customer customer);
    }

    /**
     * Set once in the constructor and handed to every row binding in onBindViewHolder.
     */
    public final CustomerClickListener listener;

    public static final DiffUtil.ItemCallback<Customer> diffCallback;

    @Override
    public void onBindViewHolder(CustomerViewHolder viewHolder, int i) {
        Customer customer = getItem(i);
        // A null item is a paging placeholder, so the row is left unbound and keeps whatever it
        // showed last.
        if (customer != null) {
            ItemCustomerBinding binding = viewHolder.binding;
            binding.setCustomer(customer);
            binding.setListener(listener);
            // Applies the binding at once so a recycled row shows this customer before it is
            // drawn.
            binding.executePendingBindings();
            View itemView = viewHolder.itemView;
            itemView.setTag(customer);
        }
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCustomerBinding binding = ItemCustomerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CustomerViewHolder(binding);
    }

    static {
        // Two rows are the same item when Customer.equals holds, and DiffUtil then compares their
        // contents by id with a null-safe equals.
        diffCallback = new DiffUtil.ItemCallback<Customer>() {
            @Override
            public boolean areItemsTheSame(Customer oldItem, Customer newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Customer oldItem, Customer newItem) {
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        };
    }

    public CustomerListAdapter(CustomerClickListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    /**
     * 客户 ViewHolder
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated binding whose root view is this holder's item view.
         */
        public final ItemCustomerBinding binding;

        public CustomerViewHolder(ItemCustomerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
