/*
 * Turns an index picked in a string choice dialog into the delivery-notice flag on the edit
 * fragment's view model: index 0 gives true, any other index gives false.
 */
package app.order.nav;

import com.jalvera.dlms.ui.order.RequirementEditFragment;

import app.ui.dialog.StringChoiceDialog;

public final class RequirementSwitchListener implements StringChoiceDialog.OnIndexSelectedListener {
    public final RequirementEditFragment fragment;

    public RequirementSwitchListener(RequirementEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        this.fragment.viewModel.updateDeliveryNotice(index == 0);
    }
}
