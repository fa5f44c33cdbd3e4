/*
 * Counterpart to ContactObserver for Customer values. Kinds 2 and 3 copy the customer's
 * description and full address into shipper text and address, 4 and 0 into recipient text and
 * address, and kind 1 recomputes canSubmit on the WaybillEditViewModel held as Object. A customer
 * is written without checking the contact side. A null customer leaves the target unchanged rather
 * than clearing it.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import com.jalvera.dlms.vo.Customer;

import java.util.Collection;

public final class CustomerObserver implements Observer<Customer> {

    public final int kind;
    public final Object viewModel;

    public CustomerObserver(final int kind, final Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(final Customer value) {
        switch (kind) {
            case 0: {
                if (value != null) {
                    ((WaybillEditViewModel)viewModel).getRecipientAddress().setValue(value.getAddressFull());
                }
                break;
            }
            case 1: {
                // The recipient counts as present through this customer or the current contact;
                // cargoes must be non-empty and fee and requirement set, e.g. a customer with no
                // cargo list yields false.
                boolean canSubmit = value != null;
                canSubmit = canSubmit || ((WaybillEditViewModel)viewModel).getRecipientContact().getValue() != null;
                Collection cargoes = ((WaybillEditViewModel)viewModel).getCargoes().getValue();
                canSubmit = canSubmit && cargoes != null && !cargoes.isEmpty();
                canSubmit = canSubmit && ((WaybillEditViewModel)viewModel).getWaybillFee().getValue() != null;
                canSubmit = canSubmit && ((WaybillEditViewModel)viewModel).getRequirement().getValue() != null;
                ((WaybillEditViewModel)viewModel).getCanSubmit().setValue(canSubmit);
                break;
            }
            case 2: {
                if (value != null) {
                    ((WaybillEditViewModel)viewModel).getShipperDesc().setValue(value.getDesc());
                }
                break;
            }
            case 3: {
                if (value != null) {
                    ((WaybillEditViewModel)viewModel).getShipperAddress().setValue(value.getAddressFull());
                }
                break;
            }
            case 4: {
                if (value != null) {
                    ((WaybillEditViewModel)viewModel).getRecipientDesc().setValue(value.getDesc());
                }
                break;
            }
            default: {
                // Any kind outside 0 to 4 throws a NullPointerException here.
                throw null;
            }
        }
    }
}
