package app.client.core.dialog.callback;

import java.util.List;

/**
 * What the abnormality register screen hears back from NoticeStationDialog: the chosen rows, in list order.
 */
public interface RegisterCallback {
    void onStationsChosen(List<Integer> positions);
}
