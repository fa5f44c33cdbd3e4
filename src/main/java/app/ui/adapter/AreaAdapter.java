package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms_hg.R;
import e.q.c.m_2.d_2;
import e.q.c.s;
import g.n.c.h_2;

public final class AreaAdapter extends s {
	public static final d_2 diffCallback = new d_2() {

		@Override
		public boolean a(Object oldObject, Object newObject) {
			Area area = (Area) oldObject;
			Area area2 = (Area) newObject;
			if (area == null) {
				h_2.a("oldItem");
				throw null;
			} else if (area2 == null) {
				h_2.a("newItem");
				throw null;
			} else if (h_2.a(area, area2)) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean b(Object oldObject, Object newObject) {
			Area area = (Area) oldObject;
			Area area2 = (Area) newObject;
			if (area == null) {
				h_2.a("oldItem");
				throw null;
			} else if (area2 == null) {
				h_2.a("newItem");
				throw null;
			} else if (h_2.a((Object) area.getCode(), (Object) area2.getCode())) {
				return true;
			} else {
				return false;
			}
		}
	};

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
			h_2.a("holder");
			throw null;
		}

		TextView txtAreaName = (TextView) containerViewHolder.findCachedView(ViewIds.txtAreaName);
		h_2.a(txtAreaName, "holder.txtAreaName");
		Area areaName = (Area) c.a().get(position);
		txtAreaName.setText(areaName != null ? areaName.getName() : null);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		if (parent == null) {
			h_2.a("parent");
			throw null;
		}
		ContainerViewHolder viewHolder = new ContainerViewHolder(ToStringHelper.a(parent, (int) R.layout.item_area, parent, false, "LayoutInflater.from(pare\u2026item_area, parent, false)"));
		viewHolder.getContainerView().setOnClickListener(new AreaClickListener(this, viewHolder));
		return viewHolder;
	}
}
