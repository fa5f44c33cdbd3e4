/*
 * Binds one Order to a list row and turns taps on the row into OrderActionListener calls. setOrder
 * and setListener store their value, set a dirty bit and request a rebind. executeBindings then
 * copies the order's texts into the row and sets the visibility of four views from negated order
 * flags. Six ItemClickListener instances, each with its own flag, route taps on the content layout
 * and five text views back to onItemClick. onItemClick calls the matching listener method with the
 * current order. No LiveData or observable fields are tracked, so the row refreshes only when a
 * setter or invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.binding.IntegerBindingAdapter;

import app.ui.adapter.OrderListAdapter.OrderActionListener;
import app.ui.listener.ItemClickListener;

import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;

public class ItemSaleWayBillBindingImpl extends ItemOrderBinding implements ItemClickListener.Callback {

    /**
     * Maps the ids of views without expressions to slots 14 to 16 of the mapped array. Slots 0 to
     * 13 hold the root and the tagged views cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgSend, 14);
        sViewsWithIds.put(R.id.imgReceive, 15);
        sViewsWithIds.put(R.id.divider, 16);
    }

    public final FrameLayout mboundView0;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView9;
    /**
     * Each callback is created once in the constructor with one of the flags 1 to 6 and attached
     * only on a full refresh. The flag decides which listener method onItemClick calls.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    // Dirty Flags
    public long mDirtyFlags = -1L;

    public ItemSaleWayBillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds 17 view slots in one pass over root before the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ItemSaleWayBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, so this binding observes nothing and relies on its
        // setters and invalidateAll to schedule rebinds.
        super(bindingComponent, root, 0
                , (View) bindings[16]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
        );
        this.contentLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderNumberText.setTag(null);
        this.agencyFundText.setTag(null);
        this.recipientCityText.setTag(null);
        this.consigneeText.setTag(null);
        this.shipperCityText.setTag(null);
        this.shipperText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root under the dataBinding id so the runtime can find it from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new ItemClickListener(this, 5);
        // The flags match onItemClick: 1 views the order, 2 confirms, 3 edits, 4 cancels, 5 ships
        // and 6 deletes it.
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback6 = new ItemClickListener(this, 6);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback2 = new ItemClickListener(this, 2);
        // Sets bit 0x4 so the first pass installs the click listeners and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(OrderActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOrder(Order Order) {
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderStatusName = null;
        boolean orderCanDelete = false;
        String orderRecipientCityName = null;
        String orderShipperName = null;
        String orderShipperCityName = null;
        Order order = this.order;
        boolean orderCanPay = false;
        boolean orderHasAgencyFund = false;
        String orderCarrierBillNo = null;
        String orderConsigneeName = null;
        boolean orderCanNotice = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null order leaves the defaults in place: every text is null and every flag is
                // false, which the negation below turns into true.
                if (order != null) {
                    orderCanDelete = order.getCanDelete();
                    orderStatusName = order.getStatusName();
                    orderCarrierBillNo = order.getUUID();
                    orderShipperName = order.getShipper();
                    orderRecipientCityName = order.getRecipientCityName();
                    orderCanPay = order.getCanPay();
                    orderShipperCityName = order.getShipperCityName();
                    orderConsigneeName = order.getConsignee();
                    orderCanNotice = order.getCanNotice();
                    orderHasAgencyFund = order.getHasAgencyFund();
                }

                // Each flag is inverted before use. For example, getCanDelete returning true hands
                // false to setVisible for mboundView10, and the same holds for canPay, canNotice
                // and hasAgencyFund on their views.
                orderCanDelete = !orderCanDelete;
                orderCanPay = !orderCanPay;
                orderCanNotice = !orderCanNotice;
                orderHasAgencyFund = !orderHasAgencyFund;
        }
        // Listeners are attached only on the full-refresh bit. setOrder does not reattach them,
        // because onItemClick reads the order at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback3);
            this.mboundView11.setOnClickListener(mCallback4);
            this.mboundView12.setOnClickListener(mCallback5);
            this.mboundView13.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            IntegerBindingAdapter.setVisible(this.mboundView10, Boolean.valueOf(orderCanDelete));
            IntegerBindingAdapter.setVisible(this.mboundView11, Boolean.valueOf(orderCanPay));
            IntegerBindingAdapter.setVisible(this.mboundView12, Boolean.valueOf(orderCanNotice));
            // orderNumberText shows the value of the order's getUUID.
            TextViewBindingAdapter.setText(this.orderNumberText, orderCarrierBillNo);
            IntegerBindingAdapter.setVisible(this.agencyFundText, Boolean.valueOf(orderHasAgencyFund));
            TextViewBindingAdapter.setText(this.recipientCityText, orderRecipientCityName);
            TextViewBindingAdapter.setText(this.consigneeText, orderConsigneeName);
            TextViewBindingAdapter.setText(this.shipperCityText, orderShipperCityName);
            TextViewBindingAdapter.setText(this.shipperText, orderShipperName);
            TextViewBindingAdapter.setText(this.statusText, orderStatusName);
        }
    }

    @Override
    public final void onItemClick(int flag, View boundView) {
        switch(flag) {
            case 1: {
                OrderActionListener listener = this.listener;
                Order order = this.order;
                if (listener != null) {
                    // Flag 1 comes from contentLayout, 2 from mboundView9, 3 from mboundView10, 4
                    // from mboundView11, 5 from mboundView12 and 6 from mboundView13.
                    listener.onViewOrder(order);
                }
                break;
            }
            case 2: {
                OrderActionListener listener = this.listener;
                Order order = this.order;
                if (listener != null) {
                    listener.onConfirmOrder(order);
                }
                break;
            }
            case 3: {
                OrderActionListener listener = this.listener;
                Order order = this.order;
                if (listener != null) {
                    listener.onEditOrder(order);
                }
                break;
            }
            case 4: {
                OrderActionListener listener = this.listener;
                Order order = this.order;
                if (listener != null) {
                    listener.onCancelOrder(order);
                }
                break;
            }
            case 5: {
                OrderActionListener listener = this.listener;
                Order order = this.order;
                if (listener != null) {
                    listener.onShipOrder(order);
                }
                break;
            }
            case 6: {
                OrderActionListener listener = this.listener;
                Order order = this.order;
                if (listener != null) {
                    listener.onDeleteOrder(order);
                }
                break;
            }
            default:
                break;
        }
    }
}
