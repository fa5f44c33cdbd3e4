/*
 * Produces a WaybillEditViewModel from the config, user and order repositories plus one Order and
 * an editable flag. The three repositories must be non-null; the Order is not checked and may be
 * null. The order and the flag are fixed for the factory's life, so a different order or edit mode
 * needs a new factory.
 */
package app.viewmodel.factories;

import app.data.request.ConfigRepository;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.viewmodel.WaybillEditViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.dlms.vo.Order;

import kotlin.jvm.internal.Intrinsics;

/**
 * 订单
 */
public final class OrderWithFeeFactory extends ViewModelProvider.NewInstanceFactory {
    public final ConfigRepository configRepository;
    public final UserViewModel userRepository;
    public final OrderRepository orderRepository;
    public final Order order;
    public final boolean editable;

    public OrderWithFeeFactory(ConfigRepository configRepository, UserViewModel userRepository, OrderRepository orderRepository, Order order, boolean editable) {
        // The repositories are checked in parameter order, configRepository first. Any null throws
        // before a field is assigned.
        if (configRepository == null) {
            Intrinsics.checkNotNullParameter(null, "configRepository");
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
        this.configRepository = configRepository;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        // The factory holds the caller's Order reference, not a copy. Changes made to that object
        // before create runs are therefore seen when it is passed on.
        this.order = order;
        this.editable = editable;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // The argument order matches the constructor's parameters. The cast to T is unchecked.
        return (T) new WaybillEditViewModel(configRepository, userRepository, orderRepository, order, editable);
    }
}
