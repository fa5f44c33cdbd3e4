/*
 * Turns the positions chosen in a station dialog into a station list and sets it on the register
 * fragment's view model.
 */
package app.mibedex;

import app.client.core.dialog.callback.RegisterCallback;

import com.jalvera.dlms.ui.mibedex.MibedexRegisterFragment;
import com.jalvera.dlms.vo.OrderInfo;
import com.jalvera.dlms.vo.Station;

import java.util.ArrayList;
import java.util.List;

public final class MibedexRegisterHolder implements RegisterCallback {
    public final MibedexRegisterFragment fragment;

    public MibedexRegisterHolder(MibedexRegisterFragment fragment) {
        this.fragment = fragment;
    }

    // the dialog lists the order's handle stations: the chosen ones are the stations to notify
    @Override
    public void onStationsChosen(List<Integer> positions) {
        // With no order info, an empty list is still set. Each position indexes the handle
        // stations, so an out-of-range position throws, and a repeated position adds the same
        // station twice.
        OrderInfo orderInfo = this.fragment.orderInfo;
        List<Station> stations = new ArrayList<>();
        if (orderInfo != null) {
            for (int position : positions) {
                stations.add(orderInfo.getHandleStations().get(position));
            }
        }
        MibedexRegisterFragment.getViewModel(this.fragment).setStations(stations);
    }
}
