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

    public static final DiffUtil.ItemCallback<MibedexReply> DIFF_CALLBACK = new DiffUtil.ItemCallback<MibedexReply>() {

        @Override
        public boolean areItemsTheSame(MibedexReply oldItem, MibedexReply newItem) {
            if (oldItem == null) {
                Intrinsics.a("oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.a("newItem");
                throw null;
            }
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(MibedexReply oldItem, MibedexReply newItem) {
            if (oldItem == null) {
                Intrinsics.a("oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.a("newItem");
                throw null;
            }
            return false;
        }

    };

    @Override
    public MibedexReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.a("parent");
            throw null;
        }
        MibedexReplyItemBinding binding = MibedexReplyItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.a(binding, "ItemMibedexReplyBindin\u2026.context), parent, false)");
        return new MibedexReplyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MibedexReplyViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.a("holder");
            throw null;
        }
        MibedexReply reply = getItem(position);
        if (reply != null) {
            boolean isFirst = position == 0,
                    isLast = position == getItemCount() - 1;
            holder.bind(reply, isFirst, isLast);
        }
    }

    public static final class MibedexReplyViewHolder extends RecyclerView.ViewHolder {

        public final MibedexReplyItemBinding binding;

        public MibedexReplyViewHolder(MibedexReplyItemBinding binding) {
            super(binding.e_4);
            if (binding == null) {
                Intrinsics.a("binding");
                throw null;
            }
            this.binding = binding;
        }

        public void bind(MibedexReply it, boolean replyEnabled, boolean replySelected) {
            binding.setReplyEnabled(replyEnabled);
            binding.setReplySelected(replySelected);
            binding.setReply(it);
            binding.b();

            itemView.setTag(it);
        }

    }

}
