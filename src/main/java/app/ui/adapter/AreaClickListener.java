package app.ui.adapter;

import android.view.View;

import app.ui.dialog.AreaDialog;
import app.viewmodel.AreaViewModel;
import com.jalvera.dlms.vo.Area;
import g.n.c.h_2;

public final class AreaClickListener implements View.OnClickListener {
	public final AreaAdapter adapter;

	public final ContainerViewHolder holder;

	public AreaClickListener(AreaAdapter areaAdapter, ContainerViewHolder containerViewHolder) {
		this.adapter = areaAdapter;
		this.holder = containerViewHolder;
	}

	@Override
	public final void onClick(View view) {
		int position = this.holder.e();
		int count = this.adapter.getItemCount();
		if (position >= 0 && count > position) {
			AreaAdapter.AreaSelectListener selectListener = this.adapter.listener;
			if (selectListener != null) {
				Object item = this.adapter.c.a().get(position);
				h_2.a(item, "getItem(position)");
				Area area = (Area) item;

				AreaDialog fragment = (AreaDialog) selectListener;
				AreaViewModel viewModel = fragment.viewModel;
				if (viewModel != null) {
					viewModel.selectArea(area);
					// A leaf area ends the selection
					if (area.isLast()) {
						fragment.dismiss();
					}
				} else {
					h_2.b("viewModel");
					throw null;
				}
			}
		}
	}
}
