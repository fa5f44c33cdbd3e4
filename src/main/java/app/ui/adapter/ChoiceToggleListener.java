/*
 * Toggles one fixed position in MultiChoiceAdapter.selectedPositions and then asks the adapter to
 * rebind that row so its check mark matches the set.
 */
package app.ui.adapter;

import android.view.View;

public final class ChoiceToggleListener implements View.OnClickListener {
    public final MultiChoiceAdapter adapter;
    /**
     * Captured when the row is bound, so a later insert or removal above the row does not change
     * this number.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        if (adapter.selectedPositions.contains(position)) {
            adapter.selectedPositions.remove(position);
        }
        else {
            adapter.selectedPositions.add(position);
        }
        adapter.notifyItemChanged(position);
    }

    public ChoiceToggleListener(MultiChoiceAdapter multiChoiceAdapter, int n) {
        adapter = multiChoiceAdapter;
        position = n;
    }
}
