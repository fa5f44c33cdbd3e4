/*
 * Moves the StringChoiceAdapter check to the tapped row. When a listener is set, it then closes
 * the owning StringChoiceDialog and passes the row index to that dialog's listener.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.dialog.StringChoiceDialog;

public final class StringClickListener implements View.OnClickListener {
	public final StringChoiceAdapter adapter;

	public final ContainerViewHolder holder;

	public StringClickListener(StringChoiceAdapter stringChoiceAdapter, ContainerViewHolder containerViewHolder) {
		this.adapter = stringChoiceAdapter;
		this.holder = containerViewHolder;
	}

	@Override
	public final void onClick(View view) {
		Integer current = this.adapter.selectedPosition;
		Integer prevSelectedIndex = Integer.valueOf(this.holder.getAdapterPosition());
		// prevSelectedIndex holds the tapped position. Example: with selection 2, a tap on row 4
		// sets selectedPosition to 4 and rebinds rows 2 and 4; tapping row 4 again skips this
		// block.
		if (current == null || current.intValue() != prevSelectedIndex.intValue()) {
			StringChoiceAdapter choiceAdapter = this.adapter;
			Integer previous = choiceAdapter.selectedPosition;
			choiceAdapter.selectedPosition = Integer.valueOf(this.holder.getAdapterPosition());
			if (previous != null) {
				this.adapter.notifyItemChanged(previous.intValue());
			}
			Integer selected = this.adapter.selectedPosition;
			if (selected != null) {
				this.adapter.notifyItemChanged(selected.intValue());
			}
		}

		StringChoiceAdapter.SelectListener selectListener = this.adapter.listener;
		if (selectListener != null) {
			int typeId = this.holder.getAdapterPosition();
			StringChoiceDialog fragment = (StringChoiceDialog) selectListener;
			// The dialog is dismissed before its own listener is called, and that listener
			// receives the index, not the string.
			fragment.dismiss();
			if (fragment.listener != null) {
				fragment.listener.onIndexSelected(typeId);
			}
		}
	}
}
