/*
 * Handles a tap on an AreaAdapter row. It checks that the holder's position lies inside the
 * current list, passes the tapped Area to the AreaDialog's view model, and closes the dialog when
 * that area is a leaf.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.dialog.AreaDialog;
import app.viewmodel.AreaViewModel;
import com.jalvera.dlms.vo.Area;
import kotlin.jvm.internal.Intrinsics;

public final class AreaClickListener implements View.OnClickListener {
	public final AreaAdapter adapter;

	public final ContainerViewHolder holder;

	public AreaClickListener(AreaAdapter areaAdapter, ContainerViewHolder containerViewHolder) {
		this.adapter = areaAdapter;
		this.holder = containerViewHolder;
	}

	@Override
	public final void onClick(View view) {
		int position = this.holder.getLayoutPosition();
		int count = this.adapter.getItemCount();
		// getLayoutPosition returns -1 for a holder that is no longer laid out, so this check
		// drops such taps, and also any tap on a position past a list that has shrunk.
		if (position >= 0 && count > position) {
			AreaAdapter.AreaSelectListener selectListener = this.adapter.listener;
			if (selectListener != null) {
				Object item = this.adapter.getCurrentList().get(position);
				Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
				Area area = (Area) item;

				// The listener must be an AreaDialog, or this cast fails.
				AreaDialog fragment = (AreaDialog) selectListener;
				AreaViewModel viewModel = fragment.viewModel;
				if (viewModel != null) {
					viewModel.selectArea(area);
					// A leaf area ends the selection
					if (area.isLast()) {
						fragment.dismiss();
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
		}
	}
}
