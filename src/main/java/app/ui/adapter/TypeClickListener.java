/*
 * Moves the TypeAdapter check to the tapped row. When a listener is set, it then closes the owning
 * TypeChoiceDialog and passes the Type at that row to the dialog's listener.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.dialog.TypeChoiceDialog;
import com.jalvera.dlms.vo.Type;
import kotlin.jvm.internal.Intrinsics;

public final class TypeClickListener implements View.OnClickListener {
	public final TypeAdapter adapter;

	public final ContainerViewHolder holder;

	public TypeClickListener(TypeAdapter typeAdapter, ContainerViewHolder containerViewHolder) {
		this.adapter = typeAdapter;
		this.holder = containerViewHolder;
	}

	@Override
	public final void onClick(View view) {
		Integer current = this.adapter.selectedPosition;
		Integer clicked = Integer.valueOf(this.holder.getLayoutPosition());
		// Example: with selection 1, a tap on row 3 sets selectedPosition to 3 and rebinds rows 1
		// and 3. A second tap on row 3 skips this block but still reports the pick.
		if (current == null || current.intValue() != clicked.intValue()) {
			TypeAdapter typeAdapter = this.adapter;
			Integer previous = typeAdapter.selectedPosition;
			typeAdapter.selectedPosition = Integer.valueOf(this.holder.getLayoutPosition());
			if (previous != null) {
				this.adapter.notifyItemChanged(previous.intValue());
			}
			Integer selected = this.adapter.selectedPosition;
			if (selected != null) {
				this.adapter.notifyItemChanged(selected.intValue());
			}
		}
		TypeAdapter typeAdapter = this.adapter;
		TypeAdapter.TypeSelectListener selectListener = typeAdapter.listener;
		if (selectListener != null) {
			int position = this.holder.getLayoutPosition();
			// The item is read at the layout position, the same position used for the check, and
			// must be non-null.
			Object item = typeAdapter.getCurrentList().get(position);
			Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.layoutPosition)");
			Type type = (Type) item;

			TypeChoiceDialog fragment = (TypeChoiceDialog) selectListener;
			fragment.dismiss();
			if (fragment.listener != null) {
				fragment.listener.onTypeSelected(type);
			}
		}
	}
}
