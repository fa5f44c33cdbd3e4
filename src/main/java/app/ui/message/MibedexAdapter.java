/*
 * Shows Mibedex entries as message rows with a description and a time text, drawn from the list
 * given at construction. The row count is three times the list size, and positions wrap around the
 * list, so the entries repeat in order. Nothing here notifies the RecyclerView, so changes to the
 * list appear only after an outside refresh.
 */
package app.ui.message;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.ui.adapter.ContainerViewHolder;
import app.util.ToStringHelper;
import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms_hg.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MibedexAdapter extends RecyclerView.Adapter {
    public final List<Mibedex> items;

    // Each item is shown three times in a row
    @Override
    public int getItemCount() {
        return this.items.size() * 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContainerViewHolder holder = (ContainerViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // The position modulo the size picks the item. With 2 items, positions 0 to 5 show items
        // 0, 1, 0, 1, 0, 1. An empty list gives a count of 0, so no bind reaches this division.
        Mibedex mibedex = this.items.get(position % this.items.size());
        TextView textView = (TextView) holder.findCachedView(ViewIds.txtContent);
        Intrinsics.checkNotNullExpressionValue((Object) textView, "holder.txtContent");
        textView.setText(mibedex.getDescribe());
        TextView textView2 = (TextView) holder.findCachedView(ViewIds.txtTime);
        Intrinsics.checkNotNullExpressionValue((Object) textView2, "holder.txtTime");
        textView2.setText(mibedex.getTimeDesc());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            return new ContainerViewHolder(ToStringHelper.inflate(viewGroup, R.layout.item_msg, viewGroup, false, "LayoutInflater.from(pare\u2026.item_msg, parent, false)"));
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    /**
     * A null list throws at once.
     */
    public MibedexAdapter(List<Mibedex> list) {
        if (list != null) {
            this.items = list;
        } else {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }
    }
}
