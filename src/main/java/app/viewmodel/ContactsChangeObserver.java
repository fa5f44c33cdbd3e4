/*
 * Keeps a sale waybill's shipper (kind 0) or consignee (kind 1) in step with a picked contact by
 * writing a new SWBShipper or SWBConsignee into the matching mediator. It writes only when the
 * matching customer value is null and the contact is non-null, so a customer pick is not
 * overwritten.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.SWBConsignee;
import com.jalvera.dlms.vo.SWBShipper;

public final class ContactsChangeObserver implements Observer {
  public final int kind;
  public final Object viewModel;

  @Override
  public final void onChanged(Object input) {
    switch(this.kind) {
      case 0: {
        Contacts it = (Contacts) input;
        if(((SaleWayBillViewModel) this.viewModel).shipperCustomer.getValue() == null && it != null) {
          ((SaleWayBillViewModel)this.viewModel).getShipper().setValue(new SWBShipper(it));
        }
        return;
      }
      case 1: {
        Contacts it = (Contacts) input;
        if(((SaleWayBillViewModel)this.viewModel).consigneeCustomer.getValue() == null && it != null) {
          ((SaleWayBillViewModel)this.viewModel).getConsignee().setValue(new SWBConsignee(it));
        }
        return;
      }
      default: {
        // Any kind other than 0 or 1 ends in a NullPointerException, because throw null does that.
        throw null;
      }
    }
  }

  public ContactsChangeObserver(int kind, Object viewModel) {
    this.kind = kind;
    this.viewModel = viewModel;
  }
}
