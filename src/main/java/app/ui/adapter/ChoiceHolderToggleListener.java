/*
 * Toggles one row's entry in MultiChoiceAdapter.selectedPositions and then asks the adapter to
 * rebind that row so its check mark matches the set.
 */
package app.ui.adapter;

import android.view.View;

public final class ChoiceHolderToggleListener implements View.OnClickListener {
    public final ContainerViewHolder holder;
    public final MultiChoiceAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The position is read from the holder at click time, so it follows the row even after
        // rows above it were inserted or removed.
        final int adapterPosition = holder.getAdapterPosition();
        if (adapter.selectedPositions.contains(adapterPosition)) {
            adapter.selectedPositions.remove(adapterPosition);
        }
        else {
            adapter.selectedPositions.add(adapterPosition);
        }
        adapter.notifyItemChanged(adapterPosition);
    }

    public ChoiceHolderToggleListener(MultiChoiceAdapter multiChoiceAdapter,ContainerViewHolder containerViewHolder) {
        adapter = multiChoiceAdapter;
        holder = containerViewHolder;
    }
}
