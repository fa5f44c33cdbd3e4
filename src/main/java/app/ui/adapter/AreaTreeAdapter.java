/*
 * Draws the Areas chosen so far as a vertical path, one row per level, plus a trailing prompt row
 * while the last chosen area is not a leaf. getItemCount sets the number of rows, and
 * onBindViewHolder uses the same count to find the last row. Taps go to AreaTreeClickListener,
 * which reads areas and listener at tap time.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms_hg.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AreaTreeAdapter extends RecyclerView.Adapter {

	/**
	 * Chosen path from the top level down; null or empty shows no rows.
	 */
	public List<Area> areas;

	public AreaTreeSelectListener listener;

	public interface AreaTreeSelectListener {
	}

	@Override
	public int getItemCount() {
		// One extra row asks for the next level until a leaf area has been chosen
		return areas != null && !areas.isEmpty() ? kotlin.collections.CollectionsKt.last(areas).isLast() ? areas.size() : areas.size() + 1 : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Area area;
		ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
		if (containerViewHolder == null) {
			Intrinsics.checkNotNullParameter(null, "holder");
			throw null;
		}

		// The prompt row lies one past the end of areas, so get throws and the row is drawn with a
		// null area.
		try {
			List areaList = this.areas;
			area = (Area) (areaList != null ? areaList.get(position) : null);
		} catch (IndexOutOfBoundsException ignored) {
			area = null;
		}

		boolean lastSelected = true;
		boolean isFirst = position == 0;
		View lineTop = containerViewHolder.findCachedView(ViewIds.lineTop);
		Intrinsics.checkNotNullExpressionValue(lineTop, "holder.lineTop");
		// Visibility 0 and 8 are View.VISIBLE and View.GONE: the connector above is hidden on the
		// first row, and the one below is hidden on the last row.
		lineTop.setVisibility(isFirst ^ true ? 0 : 8);
		boolean isLast = position == getItemCount() - 1;
		View lineBottom = containerViewHolder.findCachedView(ViewIds.lineBottom);
		Intrinsics.checkNotNullExpressionValue(lineBottom, "holder.lineBottom");
		lineBottom.setVisibility(isLast ^ true ? 0 : 8);
		TextView txtAreaName = (TextView) containerViewHolder.findCachedView(ViewIds.txtAreaName);
		Intrinsics.checkNotNullExpressionValue(txtAreaName, "holder.txtAreaName");
		if (position != getItemCount() - 1) {
			lastSelected = false;
		}
		// Only the last row's name is marked selected, whether that row is a chosen leaf or the
		// prompt.
		txtAreaName.setSelected(lastSelected);
		if (area != null) {
			View viewDot = containerViewHolder.findCachedView(ViewIds.viewDot);
			Intrinsics.checkNotNullExpressionValue(viewDot, "holder.viewDot");
			viewDot.setSelected(true);
			TextView txtAreaName2 = (TextView) containerViewHolder.findCachedView(ViewIds.txtAreaName);
			Intrinsics.checkNotNullExpressionValue(txtAreaName2, "holder.txtAreaName");
			txtAreaName2.setText(area.getName());
			return;
		}
		View viewDot2 = containerViewHolder.findCachedView(ViewIds.viewDot);
		Intrinsics.checkNotNullExpressionValue(viewDot2, "holder.viewDot");
		viewDot2.setSelected(false);
		((TextView) containerViewHolder.findCachedView(ViewIds.txtAreaName)).setText(R.string.please_choose);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		if (parent == null) {
			Intrinsics.checkNotNullParameter(null, "parent");
			throw null;
		}

		ContainerViewHolder viewHolder = new ContainerViewHolder(ToStringHelper.a(parent, (int) R.layout.item_area_tree, parent, false, "LayoutInflater.from(pare\u2026area_tree, parent, false)"));
		viewHolder.getContainerView().setOnClickListener(new AreaTreeClickListener(this, viewHolder));
		return viewHolder;
	}
}
