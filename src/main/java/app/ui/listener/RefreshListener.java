/*
 * Swipe-to-refresh handler: it casts its owner to MibedexDetailBindingImpl, takes that binding's
 * view model, and asks it to refresh the station.
 */
package app.ui.listener;

import app.ui.binding.MibedexDetailBindingImpl;
import app.viewmodel.MibedexDetailViewModel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    // implemented by MibedexDetailBindingImpl, whose view model gets refreshed
    public interface Owner {}

    public final Owner owner;

    public final int position;

    public RefreshListener(Owner owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        // The cast throws ClassCastException for any other Owner; while the binding has no view
        // model, a swipe does nothing.
        MibedexDetailViewModel viewModel = ((MibedexDetailBindingImpl) owner).mViewModel;
        if (viewModel != null) {
            viewModel.refreshStation();
        }
    }
}
