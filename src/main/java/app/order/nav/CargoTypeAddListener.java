/*
 * Receives the Type chosen in a TypeChoiceDialog and sets it as the cargo type on the model
 * returned by CargoEditFragment.requireViewModel. A null type throws from the Kotlin null check
 * instead.
 */
package app.order.nav;

import app.ui.dialog.TypeChoiceDialog;

import com.jalvera.dlms.ui.order.CargoEditFragment;
import com.jalvera.dlms.vo.Type;

import kotlin.jvm.internal.Intrinsics;

public final class CargoTypeAddListener implements TypeChoiceDialog.OnTypeSelectedListener {

	public final CargoEditFragment fragment;


	public CargoTypeAddListener(CargoEditFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onTypeSelected(Type type) {
		if (type == null) {
			Intrinsics.checkNotNullParameter(null, "type");
			throw null;
		}
		CargoEditFragment.requireViewModel(fragment).setCargoType(type);
	}
}
