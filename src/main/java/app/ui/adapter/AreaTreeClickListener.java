/*
 * Handles a tap on an AreaTreeAdapter row by passing the area one row above it to the AreaDialog's
 * view model. Unlike AreaClickListener, it never dismisses the dialog.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.dialog.AreaDialog;
import app.viewmodel.AreaViewModel;
import com.jalvera.dlms.vo.Area;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AreaTreeClickListener implements View.OnClickListener {
	public final AreaTreeAdapter adapter;

	public final ContainerViewHolder holder;

	public AreaTreeClickListener(AreaTreeAdapter areaTreeAdapter, ContainerViewHolder containerViewHolder) {
		this.adapter = areaTreeAdapter;
		this.holder = containerViewHolder;
	}

	@Override
	public final void onClick(View view) {
		Area area;
		AreaTreeAdapter.AreaTreeSelectListener selectListener;
		// Selects the parent of the clicked row's area; the first row yields null
		int position = this.holder.getLayoutPosition() - 1;
		// Example: a tap on row 2 passes areas[1]. A tap on row 0, or on a holder with no position
		// (-1), asks for a negative index, which throws and yields null.
		try {
			List areaList = this.adapter.areas;
			area = (Area) (areaList != null ? areaList.get(position) : null);
		} catch (IndexOutOfBoundsException ignored) {
			area = null;
		}

		selectListener = this.adapter.listener;
		if (selectListener != null) {
			AreaViewModel viewModel = ((AreaDialog) selectListener).viewModel;
			if (viewModel != null) {
				viewModel.selectArea(area);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
		}
	}
}
