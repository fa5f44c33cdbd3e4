/*
 * Builds an OrderViewModel2 for one order uuid, with the user and order repositories. Here the
 * uuid must be non-null, whereas OrderByUuidFactory accepts a null uuid.
 */
package app.viewmodel.factories;

import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.viewmodel.OrderViewModel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * 订单
 */
public final class OrderUuidFactory extends ViewModelProvider.NewInstanceFactory {
    public final String orderUuid;
    public final UserViewModel userRepository;
    public final OrderRepository orderRepository;

    public OrderUuidFactory(String orderUUID, UserViewModel userRepository, OrderRepository orderRepository) {
        // The exception reports the parameter name orderUUID, while the value ends up in the field
        // orderUuid. Searching for either spelling alone misses the other.
        if (orderUUID == null) {
            Intrinsics.checkNotNullParameter(null, "orderUUID");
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
        orderUuid = orderUUID;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // A new OrderViewModel2 is built on each call from the stored values. The unchecked cast
        // means only OrderViewModel2 should be requested.
        return (T) new OrderViewModel2(orderUuid, userRepository, orderRepository);
    }
}
