/*
 * Lists cargos for editing, each row showing a formatted title and description with an add or
 * remove icon. getItemCount and onBindViewHolder both read cargos and treat null as empty, falling
 * back to one blank placeholder row. maxCount decides whether the first row offers adding.
 * onCreateViewHolder wires the row, the plus icon and the subtract icon to click handlers for each
 * holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms.vo.Cargo;
import com.jalvera.dlms_hg.R;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CargoClickListener;

import java.util.List;

/**
 * Editable cargo list; always shows at least one row.
 */
public final class CargoAdapter extends RecyclerView.Adapter {

	public CargoListener listener;

	/**
	 * Limit checked only on row 0: below it the plus icon shows, at or above it the subtract icon
	 * shows. With the default of 1, an empty list offers plus on its placeholder, while a single
	 * cargo already offers only subtract.
	 */
	public int maxCount = 1;

	/**
	 * Null behaves as empty everywhere in this adapter.
	 */
	public List<Cargo> cargos;

	@Override
	public int getItemCount() {
		int size = cargos != null ? cargos.size() : 0;
		// Example: a null or empty list gives 1 row, so the placeholder always shows; three cargos
		// give 3.
		return size <= 0 ? 1 : size;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Cargo cargo = null;
		ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
		if (containerViewHolder == null) {
			Intrinsics.checkNotNullParameter(null, "holder");
			throw null;
		}

		// Positions past the list, that is the placeholder row, keep cargo null and take the blank
		// branch below.
		if (position < (cargos != null ? cargos.size() : 0)) {
			cargo = cargos != null ? cargos.get(position) : null;
		}
		if (cargo != null) {
			TextView txtCargo = (TextView) containerViewHolder.findCachedView(ViewIds.txtCargo);
			Intrinsics.checkNotNullExpressionValue(txtCargo, "holder.txtCargo");
			Context context = containerViewHolder.getContainerView().getContext();
			// The title joins type name, pack type name, name and protect price through
			// cargo_title_x; the description below uses count, weight and volume with
			// cargo_desc_x.
			txtCargo.setText(context.getString(R.string.cargo_title_x, cargo.getTypeName(), cargo.getPackTypeName(), cargo.getName(), cargo.getProtectPriceStr()));
			TextView txtCargoDesc = (TextView) containerViewHolder.findCachedView(ViewIds.txtCargoDesc);
			Intrinsics.checkNotNullExpressionValue(txtCargoDesc, "holder.txtCargoDesc");
			Context context2 = containerViewHolder.getContainerView().getContext();
			txtCargoDesc.setText(context2.getString(R.string.cargo_desc_x, cargo.getCount(), cargo.getWeight(), cargo.getVolumeStereStr()));
			TextView txtCargoDesc2 = (TextView) containerViewHolder.findCachedView(ViewIds.txtCargoDesc);
			Intrinsics.checkNotNullExpressionValue(txtCargoDesc2, "holder.txtCargoDesc");
			// The description is shown again here because the blank branch hides it and holders
			// are recycled.
			txtCargoDesc2.setVisibility(0);
		} else {
			TextView txtCargo = (TextView) containerViewHolder.findCachedView(ViewIds.txtCargo);
			Intrinsics.checkNotNullExpressionValue(txtCargo, "holder.txtCargo");
			// Cleared so a recycled holder does not keep the previous cargo's title.
			txtCargo.setText("");
			TextView txtCargoDesc = (TextView) containerViewHolder.findCachedView(ViewIds.txtCargoDesc);
			Intrinsics.checkNotNullExpressionValue(txtCargoDesc, "holder.txtCargoDesc");
			txtCargoDesc.setVisibility(8);
		}

		// Example with maxCount 3: two cargos put plus on row 0 and subtract on row 1; a third
		// cargo turns row 0 to subtract as well.
		if (position == 0) {
			int size = cargos != null ? cargos.size() : 0;
			if (size < maxCount) {
				ImageView imgPlus = (ImageView) containerViewHolder.findCachedView(ViewIds.imgPlus);
				Intrinsics.checkNotNullExpressionValue(imgPlus, "holder.imgPlus");
				imgPlus.setVisibility(android.view.View.VISIBLE);
				ImageView imgSubtract = (ImageView) containerViewHolder.findCachedView(ViewIds.imgSubtract);
				Intrinsics.checkNotNullExpressionValue(imgSubtract, "holder.imgSubtract");
				imgSubtract.setVisibility(8);
			} else {
				ImageView imgPlus2 = (ImageView) containerViewHolder.findCachedView(ViewIds.imgPlus);
				Intrinsics.checkNotNullExpressionValue(imgPlus2, "holder.imgPlus");
				imgPlus2.setVisibility(8);
				ImageView imgSubtract2 = (ImageView) containerViewHolder.findCachedView(ViewIds.imgSubtract);
				Intrinsics.checkNotNullExpressionValue(imgSubtract2, "holder.imgSubtract");
				imgSubtract2.setVisibility(android.view.View.VISIBLE);
			}
		} else {
			// Every row after the first offers only removal.
			ImageView imgPlus3 = (ImageView) containerViewHolder.findCachedView(ViewIds.imgPlus);
			Intrinsics.checkNotNullExpressionValue(imgPlus3, "holder.imgPlus");
			imgPlus3.setVisibility(8);
			ImageView imgSubtract3 = (ImageView) containerViewHolder.findCachedView(ViewIds.imgSubtract);
			Intrinsics.checkNotNullExpressionValue(imgSubtract3, "holder.imgSubtract");
			imgSubtract3.setVisibility(0);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		if (parent == null) {
			Intrinsics.checkNotNullParameter(null, "parent");
			throw null;
		}
		ContainerViewHolder viewHolder = new ContainerViewHolder(ToStringHelper.a(parent, (int) R.layout.item_cargo_edit, parent, false, "LayoutInflater.from(pare\u2026argo_edit, parent, false)"));
		// The row and the subtract icon share CargoClickListener, told apart by its first
		// argument. The plus icon gets DelegatingClickListener, built from the adapter alone
		// without the holder.
		viewHolder.getContainerView().setOnClickListener(new CargoClickListener(0, this, viewHolder));
		((ImageView) viewHolder.findCachedView(ViewIds.imgPlus)).setOnClickListener(new DelegatingClickListener(this));
		((ImageView) viewHolder.findCachedView(ViewIds.imgSubtract)).setOnClickListener(new CargoClickListener(1, this, viewHolder));
		return viewHolder;
	}

	public interface CargoListener {
		void onCargoUpdated(int position, Cargo cargo);

		void onCargoRemoved(int position);

		void onAddClicked();
	}
}
