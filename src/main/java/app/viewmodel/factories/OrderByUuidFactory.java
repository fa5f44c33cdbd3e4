/*
 * Supplies a TraceListViewModel bound to one order uuid, along with the user and order
 * repositories. Unlike the repositories, orderUuid is not null-checked, so it may be passed to the
 * view model as null.
 */
package app.viewmodel.factories;

import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.viewmodel.TraceListViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * 订单
 */
public final class OrderByUuidFactory extends ViewModelProvider.NewInstanceFactory {
    public final String orderUuid;
    public final UserViewModel userRepository;
    public final OrderRepository orderRepository;

    public OrderByUuidFactory(String orderUuid, UserViewModel userRepository, OrderRepository orderRepository) {
        // Only the two repositories are required here. orderUuid is stored as given, even when
        // null or empty.
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        if (orderRepository == null) {
            Intrinsics.checkNotNullParameter(null, "orderRepository");
            throw null;
        }
        this.orderUuid = orderUuid;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // Each call constructs a new TraceListViewModel from the stored values. modelClass is used
        // only for its null check.
        return (T) new TraceListViewModel(orderUuid, userRepository, orderRepository);
    }
}
