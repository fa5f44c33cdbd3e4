/*
 * Receives the Type chosen in a TypeChoiceDialog and stores it as the customer type on the edit
 * fragment's customerEditViewModel. A null type throws from the Kotlin null check instead.
 */
package app.customer.ui;

import app.ui.dialog.TypeChoiceDialog;

import com.jalvera.dlms.ui.customer.CustomerEditFragment;
import com.jalvera.dlms.vo.Type;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerTypeAddListener implements TypeChoiceDialog.OnTypeSelectedListener {

	public final CustomerEditFragment fragment;


	public CustomerTypeAddListener(CustomerEditFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onTypeSelected(Type type) {
		if (type == null) {
			Intrinsics.checkNotNullParameter(null, "type");
			throw null;
		}
		fragment.customerEditViewModel.setCustomerType(type);
	}
}
