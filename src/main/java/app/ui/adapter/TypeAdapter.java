/*
 * Single-choice list of Type entries, each showing its name, with a check mark on the selected
 * row. ListAdapter holds the entries and diffs them with diffCallback. TypeClickListener writes
 * selectedPosition and notifies the affected rows so onBindViewHolder moves the check, then hands
 * the chosen Type to the listener.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TypeAdapter extends ListAdapter {
	/**
	 * Rows are the same entry when their getCode() values match by ==, and are redrawn when the
	 * Type objects differ by equals; a null entry throws.
	 */
	public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {

		@Override
		public boolean areContentsTheSame(Object oldObject, Object newObject) {
			Type type = (Type) oldObject;
			Type type2 = (Type) newObject;
			if (type == null) {
				Intrinsics.checkNotNullParameter(null, "oldItem");
				throw null;
			} else if (type2 == null) {
				Intrinsics.checkNotNullParameter(null, "newItem");
				throw null;
			} else if (Intrinsics.areEqual((Object) type, (Object) type2)) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean areItemsTheSame(Object oldObject, Object newObject) {
			Type type = (Type) oldObject;
			Type type2 = (Type) newObject;
			if (type == null) {
				Intrinsics.checkNotNullParameter(null, "oldItem");
				throw null;
			} else if (type2 == null) {
				Intrinsics.checkNotNullParameter(null, "newItem");
				throw null;
			} else if (type.getCode() == type2.getCode()) {
				return true;
			} else {
				return false;
			}
		}
	};

	/**
	 * Cast to TypeChoiceDialog on each tap, so it must be one; while it is null, a tap only moves
	 * the check.
	 */
	public TypeSelectListener listener;

	/**
	 * Row index of the check, or null for none; it stays on that index when a new list is
	 * submitted.
	 */
	public Integer selectedPosition;

	public interface TypeSelectListener {
	}

	public TypeAdapter() {
		super(diffCallback);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Integer outer;
		ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
		if (containerViewHolder == null) {
			Intrinsics.checkNotNullParameter(null, "holder");
			throw null;
		}

		TextView txtName = (TextView) containerViewHolder.findCachedView(ViewIds.txtName);
		Intrinsics.checkNotNullExpressionValue(txtName, "holder.txtName");
		// Each entry must be a non-null Type, since its name is read directly.
		txtName.setText(((Type) getCurrentList().get(position)).getName());
		ImageView imgCheck = (ImageView) containerViewHolder.findCachedView(ViewIds.imgCheck);
		Intrinsics.checkNotNullExpressionValue(imgCheck, "holder.imgCheck");
		// outer is only a flag: null hides the check (8, View.GONE) and 0 shows it (View.VISIBLE).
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
			Intrinsics.checkNotNullParameter(null, "parent");
			throw null;
		}
		ContainerViewHolder viewHolder = new ContainerViewHolder(ToStringHelper.a(parent, (int) R.layout.item_single_choice, parent, false, "LayoutInflater.from(pare\u2026le_choice, parent, false)"));
		viewHolder.getContainerView().setOnClickListener(new TypeClickListener(this, viewHolder));
		return viewHolder;
	}
}
