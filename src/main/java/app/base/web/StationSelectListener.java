/*
 * Turns an index chosen in a StringChoiceDialog into a Station by looking it up in the list given
 * at construction, then passes that station to the fragment's UserInfoViewModel.
 */
package app.base.web;

import app.ui.dialog.StringChoiceDialog;
import app.viewmodel.UserInfoViewModel;

import com.jalvera.dlms.ui.user.UserInfoFragment;
import com.jalvera.dlms.vo.Station;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StationSelectListener implements StringChoiceDialog.OnIndexSelectedListener {
    public final List stations;
    public final UserInfoFragment fragment;

    public StationSelectListener(List stations, UserInfoFragment fragment) {
        this.stations = stations;
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        UserInfoViewModel infoViewModel = this.fragment.viewModel;
        if (infoViewModel != null) {
            // An index outside the stations list makes List.get throw IndexOutOfBoundsException,
            // and an element that is not a Station fails the cast.
            infoViewModel.selectStation((Station) this.stations.get(index));
        } else {
            // Thrown when the fragment's view model was never set.
            Intrinsics.throwUninitializedPropertyAccessException("userInfoViewModel");
            throw null;
        }
    }
}
