/*
 * Shows scan results as a plain list with one row per ScanResult. Rows are matched by order number
 * and rebound when equals reports a change. Every row uses the item_scan_result layout in a
 * ContainerViewHolder, and only its order number text is filled in.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ViewIds;

import com.jalvera.dlms.vo.ScanResult;
import com.jalvera.dlms_hg.R;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultAdapter extends ListAdapter<ScanResult, ContainerViewHolder> {

    public ScanResultAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Rows are the same when their order numbers match, with null equal to null. For a
     * ListAdapter, the diff runs on a background thread after submitList.
     */
    public static final DiffUtil.ItemCallback<ScanResult> DIFF_CALLBACK = new DiffUtil.ItemCallback<ScanResult>() {

        @Override
        public boolean areItemsTheSame(ScanResult oldItem, ScanResult newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            return Intrinsics.areEqual(oldItem.getOrderNo(), newItem.getOrderNo());
        }

        @Override
        public boolean areContentsTheSame(ScanResult oldItem, ScanResult newItem) {
            if (oldItem == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newItem == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            // Contents are compared with ScanResult.equals, so a change in any compared field
            // rebinds the row even when the order number is unchanged.
            return Intrinsics.areEqual(oldItem, newItem);
        }

    };

    @Override
    public ContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // There is only one layout, so viewType is ignored.
        return new ContainerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scan_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ContainerViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // The submitted list must not contain nulls, because getOrderNo is called on the item
        // below without a check.
        final ScanResult item = getItem(position);

        // The cast requires the view found under ViewIds.txtOrderNo to be a TextView. If the
        // lookup returns null, the next check throws an exception naming that expression.
        final TextView txtOrderNo = (TextView) (holder.findCachedView(ViewIds.txtOrderNo));
        Intrinsics.checkNotNullExpressionValue(txtOrderNo, "holder.txtOrderNo");
        txtOrderNo.setText(item.getOrderNo());
    }

}
