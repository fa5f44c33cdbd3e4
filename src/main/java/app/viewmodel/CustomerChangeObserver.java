/*
 * Copies a picked customer into the sale waybill's shipper (kind 0) or consignee (kind 1) as a new
 * SWBShipper or SWBConsignee. It acts only when the matching contacts value is null and the
 * customer is non-null, so clearing a customer to null leaves the current shipper or consignee as
 * it was. Other kinds throw a NullPointerException.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.SWBConsignee;
import com.jalvera.dlms.vo.SWBShipper;

public final class CustomerChangeObserver implements Observer {
  public final int kind;
  public final Object viewModel;

  @Override
  public final void onChanged(Object input) {
    switch(this.kind) {
      case 0: {
        Customer it = (Customer) input;
        if(((SaleWayBillViewModel) this.viewModel).getShipperContacts().getValue() == null && it != null) {
          ((SaleWayBillViewModel)this.viewModel).getShipper().setValue(new SWBShipper(it));
        }
        return;
      }
      case 1: {
        Customer it = (Customer) input;
        if(((SaleWayBillViewModel) this.viewModel).getConsigneeContacts().getValue() == null && it != null) {
          ((SaleWayBillViewModel)this.viewModel).getConsignee().setValue(new SWBConsignee(it));
        }
        return;
      }
      default: {
        throw null;
      }
    }
  }

  public CustomerChangeObserver(int kind, Object viewModel) {
    this.kind = kind;
    this.viewModel = viewModel;
  }
}
