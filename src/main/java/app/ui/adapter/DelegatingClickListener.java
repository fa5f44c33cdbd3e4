/*
 * Forwards a click to the CargoAdapter's CargoListener as onAddClicked. The listener is read at
 * click time, so one set after construction still gets the call, and the click is ignored while
 * none is set.
 */
package app.ui.adapter;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final CargoAdapter owner;

    @Override
    public final void onClick(View view) {
        CargoAdapter cargoAdapter = owner;
        CargoAdapter.CargoListener cargoListener = cargoAdapter.listener;
        if (cargoListener != null) {
            cargoListener.onAddClicked();
        }
    }

    public DelegatingClickListener(CargoAdapter cargoAdapter) {
        this.owner = cargoAdapter;
    }
}
