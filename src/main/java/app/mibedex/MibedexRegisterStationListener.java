/*
 * Handles a single index chosen in a dialog by setting the matching handle station of the register
 * fragment's order as the selected station.
 */
package app.mibedex;

import app.ui.dialog.StringChoiceDialog;
import app.viewmodel.OrderSubmitViewModel;

import com.jalvera.dlms.ui.mibedex.MibedexRegisterFragment;
import com.jalvera.dlms.vo.OrderInfo;
import com.jalvera.dlms.vo.Station;

import java.util.List;

public final class MibedexRegisterStationListener implements StringChoiceDialog.OnIndexSelectedListener {
    public final MibedexRegisterFragment fragment;

    @Override
    public void onIndexSelected(int index) {
        OrderSubmitViewModel viewModel = MibedexRegisterFragment.getViewModel(this.fragment);
        OrderInfo orderInfo = this.fragment.orderInfo;
        List<Station> handleStations;
        Station station;
        // When the order info or its station list is null, the selection is set to null. An index
        // outside the list throws.
        if (orderInfo != null && (handleStations = orderInfo.getHandleStations()) != null) {
            station = handleStations.get(index);
        } else {
            station = null;
        }
        viewModel.setSelectedStation(station);
    }

    public MibedexRegisterStationListener(MibedexRegisterFragment fragment) {
        this.fragment = fragment;
    }
}
