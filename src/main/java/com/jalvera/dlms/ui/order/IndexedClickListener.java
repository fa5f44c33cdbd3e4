/*
 * Runs one of eight order-form actions chosen by index against a CreateOrderFragment held as a
 * plain Object. Indices 0 to 3 open the shipper or recipient chooser. Indices 4 and 5 open the fee
 * or requirement editor, seeded with the edit model's current value. Indices 6 and 7 submit the
 * order or a quote. Results from the editors come back through the shared MainViewModel, where the
 * fragment keeps only those tagged CREATE_ORDER.
 */
package com.jalvera.dlms.ui.order;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.jalvera.dlms.vo.WaybillFeeType;
import com.jalvera.dlms.vo.WaybillRequirementType;
import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

public final class IndexedClickListener implements View.OnClickListener {

    public final int index;

    /**
     * Cast to CreateOrderFragment on each click, so for every index the target must be that
     * fragment or the cast fails.
     */
    public final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Indices 0 and 1 run the same shipper action, and indices 2 and 3 the same recipient
            // action.
            case 0:
                CreateOrderFragment.chooseShipper((CreateOrderFragment) target);
                break;
            case 1:
                CreateOrderFragment.chooseShipper((CreateOrderFragment) target);
                break;
            case 2:
                CreateOrderFragment.chooseRecipient((CreateOrderFragment) target);
                break;
            case 3:
                CreateOrderFragment.chooseRecipient((CreateOrderFragment) target);
                break;
            case 4: {
                Bundle bundle = new Bundle();
                // The fee type tells the editor which flow it serves. CreateOrderFragment only
                // accepts fee results whose type is CREATE_ORDER.
                bundle.putInt("arg_fee_type", WaybillFeeType.CREATE_ORDER.ordinal());
                bundle.putParcelable("arg_fee",
                        (Parcelable) CreateOrderFragment.getCreateOrderViewModel((CreateOrderFragment) target).getWaybillFee().getValue());
                Navigation.findNavController(view).navigate(R.id.actionEditCost, bundle);
                break;
            }
            case 5: {
                Bundle bundle = new Bundle();
                // Tagged with CREATE_ORDER so the requirement result is routed back to this form's
                // setRequirement.
                bundle.putInt("arg_requirement_type", WaybillRequirementType.CREATE_ORDER.ordinal());
                bundle.putParcelable("arg_requirement",
                        (Parcelable) CreateOrderFragment.getCreateOrderViewModel((CreateOrderFragment) target).getRequirement().getValue());
                Navigation.findNavController(view).navigate(R.id.actionEditRequirement, bundle);
                break;
            }
            case 6:
                CreateOrderFragment.getCreateOrderViewModel((CreateOrderFragment) target).submitOrder();
                break;
            case 7:
                CreateOrderFragment.getCreateOrderViewModel((CreateOrderFragment) target).submitQuote();
                break;
            // Any index outside 0 to 7 throws a NullPointerException.
            default: throw null;
        }
    }
}
