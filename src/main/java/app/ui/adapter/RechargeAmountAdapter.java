/*
 * Lists recharge amounts held as integers, showing each through the x_yuan string. A row is marked
 * selected when its position equals selectedPosition. Every row gets the single click function
 * given to the constructor, wrapped in a FunctionClickListener, so the function receives the
 * clicked view rather than a position. selectedPosition starts at -1, so nothing is selected until
 * a caller sets it, and changing the field does not rebind any rows by itself.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import com.jalvera.dlms_hg.R;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeAmountAdapter extends androidx.recyclerview.widget.ListAdapter {
    /**
     * Amounts compare by int value for both identity and content, so two rows with equal amounts
     * count as the same item. A null item throws when it is unboxed.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
        }
    };
    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onItemClickListener;
    /**
     * Index of the highlighted row; it is compared to each position during bind.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) viewHolder;
        if (containerViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // Reads the latest submitted list; every item must be an Integer or the cast fails.
        Integer num = (Integer) getCurrentList().get(position);
        TextView textView = (TextView) containerViewHolder.findCachedView(ViewIds.txtAmount);
        Intrinsics.checkNotNullExpressionValue((Object) textView, "holder.txtAmount");
        // The amount fills the first format argument of x_yuan.
        textView.setText(containerViewHolder.getContainerView().getContext().getString(R.string.x_yuan, new Object[]{num}));
        TextView textView2 = (TextView) containerViewHolder.findCachedView(ViewIds.txtAmount);
        Intrinsics.checkNotNullExpressionValue((Object) textView2, "holder.txtAmount");
        // For example, with selectedPosition 2 only the third row's text is selected, so selector
        // drawables or colours can highlight it.
        textView2.setSelected(position == this.selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recharge_amount, viewGroup, false);
            kotlin.jvm.functions.Function1<? super View, kotlin.Unit> listener = this.onItemClickListener;
            // The field is read once per created view, so a later change to onItemClickListener
            // reaches only views inflated afterwards. The field is non-null after construction
            // unless a caller clears it.
            view.setOnClickListener(listener != null ? new FunctionClickListener(listener) : null);
            Intrinsics.checkNotNullExpressionValue((Object) view, "view");
            return new ContainerViewHolder(view);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    public RechargeAmountAdapter(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onItemClickListener) {
        super(DIFF_CALLBACK);
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
            // -1 matches no position, so at first no row is selected.
            this.selectedPosition = -1;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "onItemClickListener");
        throw null;
    }
}
