/*
 * Creates a SaleWayBillViewModel configured by two flags, isSale and isEdit, together with the
 * user and sale waybill repositories and a SaleWayBill. Only the repositories are null-checked.
 * saleWayBill may be null and is passed through as is.
 */
package app.viewmodel.factories;

import app.data.request.SaleWayBillRepository;
import app.data.request.UserViewModel;
import app.viewmodel.SaleWayBillViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.dlms.vo.SaleWayBill;

import kotlin.jvm.internal.Intrinsics;

public final class SaleWayBillFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The two flags are independent, so all four true/false combinations are accepted and
     * forwarded unchanged. No combination is rejected here.
     */
    public final boolean isSale;
    public final boolean isEdit;
    public final UserViewModel userRepository;
    public final SaleWayBillRepository saleWayBillRepository;
    public final SaleWayBill saleWayBill;

    public SaleWayBillFactory(boolean isSale, boolean isEdit, UserViewModel userRepository, SaleWayBillRepository saleWayBillRepository, SaleWayBill saleWayBill) {
        // userRepository is checked before saleWayBillRepository. If either is null, construction
        // stops with an exception naming it.
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        if (saleWayBillRepository == null) {
            Intrinsics.checkNotNullParameter(null, "saleWayBillRepository");
            throw null;
        }
        this.isSale = isSale;
        this.isEdit = isEdit;
        this.userRepository = userRepository;
        this.saleWayBillRepository = saleWayBillRepository;
        this.saleWayBill = saleWayBill;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // The flags come first in the constructor call, in the same order as the fields. Each call
        // returns a new instance.
        return (T) new SaleWayBillViewModel(isSale, isEdit, userRepository, saleWayBillRepository, saleWayBill);
    }
}
