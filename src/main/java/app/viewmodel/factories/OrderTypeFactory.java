/*
 * Creates an OrderListViewModel for a single OrderFragment.OrderTab, with the user and order
 * repositories stored at construction. All three arguments must be non-null and are checked in
 * parameter order. The tab is kept in the field orderType and handed over unchanged.
 */
package app.viewmodel.factories;

import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.viewmodel.OrderListViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.dlms.ui.order.OrderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTypeFactory extends ViewModelProvider.NewInstanceFactory {
    public final OrderFragment.OrderTab orderType;
    public final UserViewModel userRepository;
    public final OrderRepository orderRepository;


    public OrderTypeFactory(OrderFragment.OrderTab orderType, UserViewModel userRepository, OrderRepository orderRepository) {
        // A null tab is reported first, before either repository is examined. No field is assigned
        // until all three checks pass.
        if (orderType == null) {
            Intrinsics.checkNotNullParameter(null, "orderType");
            throw null;
        }
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        if (orderRepository == null) {
            Intrinsics.checkNotNullParameter(null, "orderRepository");
            throw null;
        }
        this.orderType = orderType;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // The result is cast to T without checking. Requesting any class other than
        // OrderListViewModel fails later, in the caller.
        return (T) new OrderListViewModel(orderType, userRepository, orderRepository);
    }
}
