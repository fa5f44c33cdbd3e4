/*
 * Checks the requirement held by the view model before it is published, on a click of the save
 * button. Service mode, product type and sign type are checked in that order, and the first
 * missing one shows its own snackbar message and stops the save. When the sign type name contains
 * the literal "回单", a non-empty receipt number and a receipt count above zero are also required,
 * and the input that fails gets focus. On success the owner's requirementType and the requirement
 * are wrapped in a WaybillRequirementResult, set on the activity view model, and the screen
 * navigates up.
 */
package com.jalvera.dlms.ui.order;

import app.ui.binding.RequirementEditBinding;

import android.view.View;

import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms.vo.WaybillRequirement;
import com.jalvera.dlms.vo.WaybillRequirementResult;
import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

public final class SaveClickListener implements View.OnClickListener {

    public final RequirementEditBinding binding;
    public final RequirementEditFragment owner;

    public SaveClickListener(RequirementEditBinding binding, RequirementEditFragment fragment) {
        this.binding = binding;
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // If there is no requirement, every field below stays null, so the first check reports
        // that the service mode is missing.
        WaybillRequirement requirement = (WaybillRequirement) owner.viewModel.getRequirement().getValue();

        Type serviceMode = requirement != null ? requirement.getServiceMode() : null;
        Type productType = requirement != null ? requirement.getProductType() : null;
        Type signType = requirement != null ? requirement.getSignType() : null;
        String receiptNo = requirement != null ? requirement.getReceiptNo() : null;
        Integer receiptCount = requirement != null ? requirement.getReceiptCount() : null;

        if (serviceMode == null) {
            owner.showSnackbarMessage(R.string.please_choose_service_mode_first);
        } else if (productType == null) {
            owner.showSnackbarMessage(R.string.please_choose_product_type_first);
        } else if (signType == null) {
            owner.showSnackbarMessage(R.string.please_choose_sign_requirement_first);
        } else if (signType.getName().contains("回单")) {
            // An empty receipt number fails just like a null one, and focus moves to inputEditOne.
            if (receiptNo != null && receiptNo.length() > 0) {
                // A null count or a count of zero or less shows the message and focuses
                // inputEditTwo; a count of 2, for example, goes on to save.
                if (receiptCount == null || receiptCount <= 0) {
                    owner.showSnackbarMessage(R.string.receipt_count_must_larger_than_zero);
                    binding.inputEditTwo.requestFocus();
                } else {
                    owner.mainActivityViewModel.setWaybillRequirementResult(new WaybillRequirementResult(owner.requirementType, requirement));
                    Navigation.findNavController(view).navigateUp();
                }
            } else {
                owner.showSnackbarMessage(R.string.please_input_receipt_no_first);
                binding.inputEditOne.requestFocus();
            }
        } else {
            // Sign types whose name lacks that text skip the receipt checks entirely.
            owner.mainActivityViewModel.setWaybillRequirementResult(new WaybillRequirementResult(owner.requirementType, requirement));
            Navigation.findNavController(view).navigateUp();
        }
    }
}
