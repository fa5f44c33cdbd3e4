/*
 * Shows a paged list of Mibedex items, each row bound through ItemMibedexBinding. Rows are matched
 * by id and rebound when the items differ by equals. A click on a row goes through
 * MibedexClickListener, which navigates to the detail screen for that item's id.
 */
package app.ui.adapter;

import app.ui.binding.ItemMibedexBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.Mibedex;

import kotlin.jvm.internal.Intrinsics;

public final class MibedexAdapter
        extends PagedListAdapter<Mibedex, MibedexAdapter.MibedexViewHolder> {

    public MibedexAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Shared by all instances. Paging uses it to work out which rows changed between lists.
     */
    public static final DiffUtil.ItemCallback<Mibedex> DIFF_CALLBACK = new DiffUtil.ItemCallback<Mibedex>() {

        @Override
        public boolean areItemsTheSame(Mibedex oldItem, Mibedex newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            // Same row when the ids match. Contents are then compared with equals, so any changed
            // field rebinds the row.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Mibedex oldItem, Mibedex newItem) {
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

    @Override
    public MibedexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        ItemMibedexBinding binding = ItemMibedexBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // The string is only the message of the exception thrown if the inflated binding is null.
        Intrinsics.checkNotNullExpressionValue(binding, "ItemMibedexBinding.inf\u2026.context), parent, false)");
        return new MibedexViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MibedexViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // getItem returns null for a placeholder that paging has not loaded yet. That row is not
        // bound and keeps whatever it last showed.
        Mibedex mibedex = getItem(position);
        if (mibedex != null) {
            holder.bind(mibedex);
        }
    }

    public static final class MibedexViewHolder extends RecyclerView.ViewHolder {

        public final ItemMibedexBinding binding;

        public MibedexViewHolder(ItemMibedexBinding binding) {
            super(binding.getRoot());
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            }
            this.binding = binding;
        }

        /**
         * A new listener is created on each bind and captures the current item, so a recycled row
         * navigates for the item it now shows. executePendingBindings applies the values at once
         * instead of on the next frame.
         */
        public void bind(Mibedex it) {
            MibedexClickListener clickListener = new MibedexClickListener(it);
            binding.setMibedex(it);
            binding.setClickListener(clickListener);
            binding.executePendingBindings();

            // The tag lets code that only has the view find the bound item.
            itemView.setTag(it);
        }

    }

}
