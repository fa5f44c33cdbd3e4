package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms_hg.R;
import e.q.c.m_2.d_2;
import e.q.c.s;
import g.n.c.h_2;

public final class StringChoiceAdapter extends s {
	public static final d_2 diffCallback = new d_2() {

		@Override
		public boolean a(Object oldObject, Object newObject) {
			String str = (String) oldObject;
			String str2 = (String) newObject;
			if (str == null) {
				h_2.a("oldItem");
				throw null;
			} else if (str2 == null) {
				h_2.a("newItem");
				throw null;
			} else if (h_2.a((Object) str, (Object) str2)) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean b(Object oldObject, Object newObject) {
			String str = (String) oldObject;
			String str2 = (String) newObject;
			if (str == null) {
				h_2.a("oldItem");
				throw null;
			} else if (str2 == null) {
				h_2.a("newItem");
				throw null;
			} else if (h_2.a((Object) str, (Object) str2)) {
				return true;
			} else {
				return false;
			}
		}
	};

	public SelectListener listener;

	public Integer selectedPosition;

	public interface SelectListener {
	}

	public StringChoiceAdapter() {
		super(diffCallback);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Integer outer;
		ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
		if (containerViewHolder == null) {
			h_2.a("holder");
			throw null;
		}

		TextView txtName = (TextView) containerViewHolder.findCachedView(ViewIds.txtName);
		h_2.a(txtName, "holder.txtName");
		txtName.setText((CharSequence) c.a().get(position));
		ImageView imgCheck = (ImageView) containerViewHolder.findCachedView(ViewIds.imgCheck);
		h_2.a(imgCheck, "holder.imgCheck");
		if (selectedPosition == null || position != selectedPosition.intValue()) {
			outer = null;
		} else {
			outer = 0;
		}
		imgCheck.setVisibility(outer == null ? 8 : 0);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		if (parent == null) {
			h_2.a("parent");
			throw null;
		}
		ContainerViewHolder viewHolder = new ContainerViewHolder(ToStringHelper.a(parent, (int) R.layout.item_single_choice, parent, false, "LayoutInflater.from(pare\u2026le_choice, parent, false)"));
		viewHolder.getContainerView().setOnClickListener(new StringClickListener(this, viewHolder));
		return viewHolder;
	}
}
