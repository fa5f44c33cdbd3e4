/*
 * Watches the user's station list. For a non-empty list it sets the owner's selected station to
 * the one whose UUID equals checkedStationUuid, or to the first station when none matches. A null
 * or empty list leaves the selection unchanged.
 */
package app.data.request;

import androidx.lifecycle.Observer;

import com.jalvera.dlms.vo.Station;

import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * Selects the checked station from a new station list, or the first station when none matches
 */
public final class StationListObserver<T> implements Observer<List<Station>> {
    public final UserViewModel owner;

    public StationListObserver(UserViewModel userViewModel) {
        owner = userViewModel;
    }

    @Override
    public void onChanged(@Nullable List<Station> stations) {
        if (stations != null && !stations.isEmpty()) {
            Station selected = null;
            for (Station station : stations) {
                boolean condition = Objects.equals(station.getUUID(), owner.checkedStationUuid);
                // The first station is taken as the default and a match replaces it, so with list
                // [A, B] and checked uuid of B, B is chosen; with no match, A is chosen.
                if (selected == null || condition) {
                    selected = station;
                }
            }
            owner.selectedStation.setValue(selected);
        }
    }
}
