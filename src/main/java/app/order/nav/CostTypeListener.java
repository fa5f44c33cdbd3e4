/*
 * Receives the Type chosen in a TypeChoiceDialog and sets it as the pay type on the cost edit
 * fragment's WaybillFeeViewModel.
 */
package app.order.nav;

import app.ui.dialog.TypeChoiceDialog;
import app.viewmodel.WaybillFeeViewModel;

import com.jalvera.dlms.ui.order.CostEditFragment;
import com.jalvera.dlms.vo.Type;

import kotlin.jvm.internal.Intrinsics;

public final class CostTypeListener implements TypeChoiceDialog.OnTypeSelectedListener {

	public final CostEditFragment fragment;


	public CostTypeListener(CostEditFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onTypeSelected(Type type) {
		if (type == null) {
			Intrinsics.checkNotNullParameter(null, "type");
			throw null;
		}
		// The field is read at selection time. If it is still null, this throws an
		// uninitialized-property exception naming costEditViewModel, and no type is set.
		WaybillFeeViewModel viewModel = fragment.costEditViewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("costEditViewModel");
			throw null;
		}
		viewModel.setPayType(type);
	}
}
