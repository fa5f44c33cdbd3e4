package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.OrderActionListener;

import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;

public abstract class ItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView orderNoText;
    public final TextView customerNameText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView feeText;
    public final TextView remarkText;
    
    public Order order;
    public OrderActionListener listener;
    
    public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView imgCargo
        , ImageView imgCargo2
        , ConstraintLayout rootLayout
        , TextView orderNoText
        , TextView customerNameText
        , TextView statusText
        , TextView timeText
        , TextView amountText
        , TextView feeText
        , TextView remarkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.orderNoText = orderNoText;
        this.customerNameText = customerNameText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.remarkText = remarkText;
    }
    public abstract void setOrder(@Nullable Order vm);
    public abstract void setListener(@Nullable OrderActionListener vm);
    
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
