/*
 * Shows a list of strings as check rows and tracks which positions are selected. The toggle
 * listeners share selectedPositions with this adapter: they add or remove a position, then call
 * notifyItemChanged so onBindViewHolder redraws that row's check from the set. Selection is stored
 * by position, not by the string.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.core.ViewIds;

import com.jalvera.dlms_hg.R;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class MultiChoiceAdapter extends ListAdapter<String, ContainerViewHolder> {
    public static final DiffUtil.ItemCallback<String> diffCallback;

    /**
     * Holds the positions of checked rows. It starts empty and the toggle listeners change it.
     */
    public final HashSet<Integer> selectedPositions;

    @Override
    public void onBindViewHolder(ContainerViewHolder viewHolder, int position) {
        TextView txtName = (TextView) viewHolder.findCachedView(ViewIds.txtName);
        txtName.setText(getCurrentList().get(position));
        ImageView imgCheck = (ImageView) viewHolder.findCachedView(ViewIds.imgCheck);

        // The check image's selected state follows the set; for example, the set {0, 2} checks
        // rows 0 and 2 and no others.
        imgCheck.setSelected(selectedPositions.contains(position));
        // Replaces the listener set on the holder in onCreateViewHolder, so a click toggles the
        // position this row was bound at.
        viewHolder.getContainerView().setOnClickListener(new ChoiceToggleListener(this, position));
    }

    @Override
    public ContainerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multi_choice, viewGroup, false);
        final ContainerViewHolder viewHolder = new ContainerViewHolder(inflate);
        viewHolder.getContainerView().setOnClickListener(new ChoiceHolderToggleListener(this, viewHolder));
        return viewHolder;
    }

    static {
        diffCallback = new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    public MultiChoiceAdapter() {
        super(diffCallback);
        this.selectedPositions = new HashSet<Integer>();
    }
}
