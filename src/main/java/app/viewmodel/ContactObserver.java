/*
 * Reacts to each new Contacts value by writing derived text or the submit flag into a
 * WaybillEditViewModel, with the int kind choosing the target. Kinds 2 and 3 fill shipper text and
 * address, 4 and 0 fill recipient text and address, and kind 1 recomputes canSubmit. For the text
 * and address kinds, a customer set on the same side takes precedence: the contact writes only
 * while the matching customer LiveData is null, and a null contact then clears the target.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.Customer;

import java.util.Collection;

public final class ContactObserver implements Observer<Contacts> {

    public final int kind;
    /**
     * Typed as Object and cast to WaybillEditViewModel in every branch, so any other type fails
     * with ClassCastException on the first change.
     */
    public final Object viewModel;

    public ContactObserver(final int kind, final Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(final Contacts value) {
        switch (kind) {
            case 0: {
                if (((WaybillEditViewModel)viewModel).getRecipientCustomer().getValue() == null) {
                    ((WaybillEditViewModel)viewModel).getRecipientAddress().setValue(value != null ? value.getAddressFull() : null);
                }
                break;
            }
            case 1: {
                Customer customer = ((WaybillEditViewModel)viewModel).getRecipientCustomer().getValue();
                // Either recipient source satisfies the first check, e.g. a set customer with a
                // null contact still gives true at this point.
                boolean canSubmit = customer != null || value != null;
                Collection cargoes = ((WaybillEditViewModel)viewModel).getCargoes().getValue();
                // A missing or empty cargo list forces false no matter what else is filled.
                canSubmit = canSubmit && cargoes != null && !cargoes.isEmpty();
                canSubmit = canSubmit && ((WaybillEditViewModel)viewModel).getWaybillFee().getValue() != null;
                canSubmit = canSubmit && ((WaybillEditViewModel)viewModel).getRequirement().getValue() != null;
                ((WaybillEditViewModel)viewModel).getCanSubmit().setValue(canSubmit);
                break;
            }
            case 2: {
                if (((WaybillEditViewModel)viewModel).getShipperCustomer().getValue() == null) {
                    ((WaybillEditViewModel)viewModel).getShipperDesc().setValue(value != null ? value.getDesc() : null);
                }
                break;
            }
            case 3: {
                if (((WaybillEditViewModel)viewModel).getShipperCustomer().getValue() == null) {
                    ((WaybillEditViewModel)viewModel).getShipperAddress().setValue(value != null ? value.getAddressFull() : null);
                }
                break;
            }
            case 4: {
                if (((WaybillEditViewModel)viewModel).getRecipientCustomer().getValue() == null) {
                    ((WaybillEditViewModel)viewModel).getRecipientDesc().setValue(value != null ? value.getDesc() : null);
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
