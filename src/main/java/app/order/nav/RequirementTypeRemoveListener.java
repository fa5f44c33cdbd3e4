/*
 * Forwards a type picked in a type choice dialog to the edit fragment's view model through
 * updateServiceMode. A null type throws by parameter name before the view model is touched.
 */
package app.order.nav;

import com.jalvera.dlms.ui.order.RequirementEditFragment;
import com.jalvera.dlms.vo.Type;

import app.ui.dialog.TypeChoiceDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RequirementTypeRemoveListener implements TypeChoiceDialog.OnTypeSelectedListener {
    public final RequirementEditFragment fragment;

    public RequirementTypeRemoveListener(RequirementEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type type) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        this.fragment.viewModel.updateServiceMode(type);
    }
}
