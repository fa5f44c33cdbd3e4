/*
 * Shows a list of Area rows by name and reports taps through AreaClickListener. ListAdapter holds
 * the current list and uses diffCallback to work out which rows changed when a new list is
 * submitted. onCreateViewHolder gives each holder a click listener that reads the adapter's
 * listener field and current list at tap time, so taps do nothing until listener is set.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms_hg.R;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AreaAdapter extends ListAdapter {
	/**
	 * Rows are the same item when their Area codes are equal, and are redrawn only when the Area
	 * objects differ by equals; a null item on either side throws instead of returning.
	 */
	public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {

		@Override
		public boolean areContentsTheSame(Object oldObject, Object newObject) {
			Area area = (Area) oldObject;
			Area area2 = (Area) newObject;
			if (area == null) {
				Intrinsics.checkNotNullParameter(null, "oldItem");
				throw null;
			} else if (area2 == null) {
				Intrinsics.checkNotNullParameter(null, "newItem");
				throw null;
			} else if (Intrinsics.areEqual(area, area2)) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean areItemsTheSame(Object oldObject, Object newObject) {
			Area area = (Area) oldObject;
			Area area2 = (Area) newObject;
			if (area == null) {
				Intrinsics.checkNotNullParameter(null, "oldItem");
				throw null;
			} else if (area2 == null) {
				Intrinsics.checkNotNullParameter(null, "newItem");
				throw null;
			} else if (Intrinsics.areEqual((Object) area.getCode(), (Object) area2.getCode())) {
				return true;
			} else {
				return false;
			}
		}
	};

	/**
	 * Read by AreaClickListener on each tap; while null, taps are ignored. It is cast to
	 * AreaDialog there, so only that type works here.
	 */
	public AreaSelectListener listener;

	public AreaAdapter() {
		super(diffCallback);
	}

	public interface AreaSelectListener {
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
		if (containerViewHolder == null) {
			Intrinsics.checkNotNullParameter(null, "holder");
			throw null;
		}

		TextView txtAreaName = (TextView) containerViewHolder.findCachedView(ViewIds.txtAreaName);
		Intrinsics.checkNotNullExpressionValue(txtAreaName, "holder.txtAreaName");
		// A null entry leaves the name blank instead of failing.
		Area areaName = (Area) getCurrentList().get(position);
		txtAreaName.setText(areaName != null ? areaName.getName() : null);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		if (parent == null) {
			Intrinsics.checkNotNullParameter(null, "parent");
			throw null;
		}
		// Each holder gets its own AreaClickListener, which looks up the row position at tap time,
		// so a recycled holder reports its current row.
		ContainerViewHolder viewHolder = new ContainerViewHolder(ToStringHelper.a(parent, (int) R.layout.item_area, parent, false, "LayoutInflater.from(pare\u2026item_area, parent, false)"));
		viewHolder.getContainerView().setOnClickListener(new AreaClickListener(this, viewHolder));
		return viewHolder;
	}
}
