package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import com.jalvera.dlms_hg.R;
import g.n.c.h_2;

public final class RechargeAmountAdapter extends e.q.c.s {
    public static final e.q.c.m_2.d_2 DIFF_CALLBACK = new e.q.c.m_2.d_2() {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
        }
    };
    public g.n.b.b<? super View, g.k_2> onItemClickListener;
    public int selectedPosition;

    @Override
    public void b(RecyclerView.c0 viewHolder, int position) {
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) viewHolder;
        if (containerViewHolder == null) {
            h_2.a("holder");
            throw null;
        }
        Integer num = (Integer) this.c.a().get(position);
        TextView textView = (TextView) containerViewHolder.findCachedView(ViewIds.txtAmount);
        h_2.a((Object) textView, "holder.txtAmount");
        textView.setText(containerViewHolder.getContainerView().getContext().getString(R.string.x_yuan, new Object[]{num}));
        TextView textView2 = (TextView) containerViewHolder.findCachedView(ViewIds.txtAmount);
        h_2.a((Object) textView2, "holder.txtAmount");
        textView2.setSelected(position == this.selectedPosition);
    }

    @Override
    public RecyclerView.c0 b(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recharge_amount, viewGroup, false);
            g.n.b.b<? super View, g.k_2> listener = this.onItemClickListener;
            view.setOnClickListener(listener != null ? new FunctionClickListener(listener) : null);
            h_2.a((Object) view, "view");
            return new ContainerViewHolder(view);
        }
        h_2.a("parent");
        throw null;
    }

    public RechargeAmountAdapter(g.n.b.b<? super View, g.k_2> onItemClickListener) {
        super(DIFF_CALLBACK);
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
            this.selectedPosition = -1;
            return;
        }
        h_2.a("onItemClickListener");
        throw null;
    }
}
