package unnamed;

import android.view.View;

import app.ui.adapter.CargoAdapter;
import app.ui.adapter.ContainerViewHolder;

import com.jalvera.dlms.vo.Cargo;

/**
 * A cargo row's clicks in CargoAdapter: 0 opens the row (to edit its cargo, or to add one on the empty row),
 * 1 removes the row's cargo.
 */
public final class CargoClickListener implements View.OnClickListener {

    public final int kind;
    public final CargoAdapter adapter;
    public final ContainerViewHolder holder;

    public CargoClickListener(int kind, CargoAdapter adapter, ContainerViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CargoAdapter.CargoListener listener = adapter.listener;
        int position = holder.getAdapterPosition();
        if (listener == null || position < 0) {
            return;
        }
        Cargo cargo = adapter.cargos != null && position < adapter.cargos.size() ? adapter.cargos.get(position) : null;
        if (kind == 0) {
            listener.onCargoUpdated(position, cargo);
        } else if (cargo != null) {
            listener.onCargoRemoved(position);
        }
    }
}
