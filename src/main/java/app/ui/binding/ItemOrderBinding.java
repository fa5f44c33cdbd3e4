/*
 * Declares typed views plus Order and OrderActionListener slots for an order list row, and
 * inflate() returns the concrete binding, which implements setOrder and setListener. The
 * constructor takes the views in layout order and stores eight of them. Several of those fields
 * have names that differ from their parameter names.
 */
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

import app.ui.adapter.OrderListAdapter.OrderActionListener;

import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;

public abstract class ItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView orderNumberText;
    public final TextView consigneeText;
    public final TextView statusText;
    public final TextView shipperCityText;
    public final TextView agencyFundText;
    public final TextView shipperText;
    public final TextView recipientCityText;
    
    public Order order;
    public OrderActionListener listener;
    
    /**
     * Positional mapping: rootLayout to contentLayout, orderNoText to orderNumberText,
     * customerNameText to consigneeText, timeText to shipperCityText, amountText to
     * agencyFundText, feeText to shipperText and remarkText to recipientCityText.
     */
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
        this.contentLayout = rootLayout;
        this.orderNumberText = orderNoText;
        this.consigneeText = customerNameText;
        this.statusText = statusText;
        this.shipperCityText = timeText;
        this.agencyFundText = amountText;
        this.shipperText = feeText;
        this.recipientCityText = remarkText;
    }
    public abstract void setOrder(@Nullable Order vm);
    public abstract void setListener(@Nullable OrderActionListener vm);
    
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the order row layout with the default binding component and casts the result to
        // this type.
        return (ItemOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
