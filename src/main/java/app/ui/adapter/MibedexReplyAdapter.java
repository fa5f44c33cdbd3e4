/*
 * Shows a paged list of MibedexReply rows through MibedexReplyItemBinding and tells each row
 * whether it is at the first and at the last position. Rows are matched by id. Because contents
 * never compare equal, each update rebinds every matched row, which also refreshes those two
 * position flags.
 */
package app.ui.adapter;

import app.ui.binding.MibedexReplyItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.MibedexReply;

import kotlin.jvm.internal.Intrinsics;

public final class MibedexReplyAdapter
        extends PagedListAdapter<MibedexReply, MibedexReplyAdapter.MibedexReplyViewHolder> {

    public MibedexReplyAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Shared by all instances and used by paging to work out which rows changed between lists.
     */
    public static final DiffUtil.ItemCallback<MibedexReply> DIFF_CALLBACK = new DiffUtil.ItemCallback<MibedexReply>() {

        @Override
        public boolean areItemsTheSame(MibedexReply oldItem, MibedexReply newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            // Same row when the ids match. Position in the list plays no part in matching.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(MibedexReply oldItem, MibedexReply newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            // Always false, so DiffUtil reports a change for each row with the same id, and
            // onBindViewHolder runs again for it.
            return false;
        }

    };

    @Override
    public MibedexReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        MibedexReplyItemBinding binding = MibedexReplyItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // The string is only the message of the exception thrown if the inflated binding is null.
        Intrinsics.checkNotNullExpressionValue(binding, "ItemMibedexReplyBindin\u2026.context), parent, false)");
        return new MibedexReplyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MibedexReplyViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // Null for a paging placeholder. Such a row is not bound.
        MibedexReply reply = getItem(position);
        if (reply != null) {
            // Last is measured against getItemCount. For example, 5 rows give isFirst at position
            // 0 and isLast at position 4; a single row is both.
            boolean isFirst = position == 0,
                    isLast = position == getItemCount() - 1;
            // isFirst fills the replyEnabled argument of bind and isLast fills the replySelected
            // argument, in that order.
            holder.bind(reply, isFirst, isLast);
        }
    }

    public static final class MibedexReplyViewHolder extends RecyclerView.ViewHolder {

        public final MibedexReplyItemBinding binding;

        public MibedexReplyViewHolder(MibedexReplyItemBinding binding) {
            super(binding.getRoot());
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            }
            this.binding = binding;
        }

        /**
         * The two flags are set before the reply, and executePendingBindings applies all three
         * together, so the row shows them in one pass.
         */
        public void bind(MibedexReply it, boolean replyEnabled, boolean replySelected) {
            binding.setReplyEnabled(replyEnabled);
            binding.setReplySelected(replySelected);
            binding.setReply(it);
            binding.executePendingBindings();

            // The tag lets code that only has the view find the bound reply.
            itemView.setTag(it);
        }

    }

}
