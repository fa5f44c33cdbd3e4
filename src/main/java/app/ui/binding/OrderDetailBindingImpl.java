/*
 * Fills the order detail screen from a single LiveData<Order> of an OrderViewModel2, and sends the
 * two footer button clicks back to that view model. A change of the order sets bit 1, setting the
 * view model sets bit 2, and invalidateAll sets bit 4 in dirtyFlags. executeBindings takes those
 * bits under the lock, re-registers the order LiveData in slot 0, and rewrites every text and
 * visibility from the current Order. A missing order is treated as all-null text with all-false
 * flags. Click listeners are attached only on a full invalidate, and onItemClick maps id 1 to
 * confirmOrder and id 2 to cancelOrder.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listener.ItemClickListener;
import app.viewmodel.OrderViewModel2;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;
import common.binding.IntegerBindingAdapter;

/**
 * Implements ItemClickListener.Callback so both click listeners built in the constructor report to
 * onItemClick with their own id.
 */
public class OrderDetailBindingImpl extends OrderDetailBinding
        implements ItemClickListener.Callback {

    // Data binding flags
    private static final int flagPendingViewModelData = 1;
    /**
     * Bit 4 is set only by invalidateAll; it reloads the order and is the only bit that attaches
     * the click listeners.
     */
    private static final int flagBinding = 4;
    /**
     * Starts at -1 so a bind is pending until invalidateAll sets it to 4; it is read and written
     * only under synchronized(this).
     */
    public long              dirtyFlags        = -1;
    /**
     * Indices 20 to 35 are the slots filled for views found by id; slots 0 to 19 are read directly
     * in the private constructor, out of 36 in all.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBarLayout, 20);
        viewIdMap.put(R.id.swipeRefreshLayout, 21);
        viewIdMap.put(R.id.imgStatus, 22);
        viewIdMap.put(R.id.imgOrderNo, 23);
        viewIdMap.put(R.id.divider2, 24);
        viewIdMap.put(R.id.imgSend, 25);
        viewIdMap.put(R.id.imgReceive, 26);
        viewIdMap.put(R.id.recyclerView, 27);
        viewIdMap.put(R.id.divider3, 28);
        viewIdMap.put(R.id.txtTotalFeeLabel, 29);
        viewIdMap.put(R.id.txtServiceTypeLabel, 30);
        viewIdMap.put(R.id.txtDateLabel, 31);
        viewIdMap.put(R.id.divider, 32);
        viewIdMap.put(R.id.lytFoot, 33);
        viewIdMap.put(R.id.btnOrderAgain, 34);
        viewIdMap.put(R.id.btnTrace, 35);
    }

    // Containing views
    public final   ConstraintLayout container;
    /**
     * Read from slot 18; its click runs confirmOrder through payClickListener.
     */
    public final   TextView btnPay;
    /**
     * Read from slot 19; its click runs cancelOrder through noticeClickListener.
     */
    public final   TextView btnNotice;

    // Button click listeners
    public final   View.OnClickListener payClickListener;
    /**
     * Listener ids 1 and 2 tell the two buttons apart in onItemClick.
     */
    public final   View.OnClickListener noticeClickListener;

    /**
     * Constructor of the binding
     * Initialize the containing views & register click listeners.
     * @param bindingComponent DataBindingComponent
     * @param root              Root view
     */
    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, viewIdMap));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single LiveData slot used for the order. The slots
        // follow OrderDetailBinding's parameter order; for example, slot 1 is passed as
        // serviceType, which the base class stores as statusName.
        super(bindingComponent,
                root,
                1,
                (View) bindings[20],
                (TextView) bindings[17],
                (TextView) bindings[34],
                (TextView) bindings[35],
                (View) bindings[32],
                (View) bindings[24],
                (View) bindings[28],
                (ImageView) bindings[8],
                (ImageView) bindings[23],
                (ImageView) bindings[26],
                (ImageView) bindings[25],
                (ImageView) bindings[22],
                (RelativeLayout) bindings[33],
                (RecyclerView) bindings[27],
                (SwipeRefreshLayout) bindings[21],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[31],
                (TextView) bindings[16],
                (TextView) bindings[15],
                (TextView) bindings[2],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[30],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[29]);
        // Clears the tags left on each bound view by the inflated layout.
        this.statusLabel.setTag(null);
        this.emptyImage.setTag(null);
        this.container          = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.btnPay             = (TextView) bindings[18];
        this.btnPay.setTag(null);
        this.btnNotice          = (TextView) bindings[19];
        this.btnNotice.setTag(null);
        this.consigneeName.setTag(null);
        this.consigneeLabel.setTag(null);
        this.sendDate.setTag(null);
        this.remark.setTag(null);
        this.remarkLabel.setTag(null);
        this.orderUuid.setTag(null);
        this.receiptDesc.setTag(null);
        this.receiptLabel.setTag(null);
        this.consigneeAddress.setTag(null);
        this.senderName.setTag(null);
        this.shipperAddress.setTag(null);
        this.shipperDesc.setTag(null);
        this.requirementDesc.setTag(null);
        this.statusName.setTag(null);
        this.totalFeeText.setTag(null);
        // Stores this binding on the root under the data-binding tag id, so the library can find
        // it for this root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.payClickListener = new ItemClickListener(this, 1);
        this.noticeClickListener = new ItemClickListener(this, 2);
        // Sets dirtyFlags to 4 and schedules the first bind, which writes all fields and attaches
        // both click listeners.
        this.invalidateAll();
    }

    /**
     * Setter of the view model's field
     * @param viewModel Instance of the OrderViewModel2
     */
    @Override
    public void setViewModel(OrderViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 lies inside mask 7, so a new view model reloads every field and moves the
            // slot-0 registration to its order LiveData.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be supplied through setViewModel.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Marks every binding dirty and schedules a rebind
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = flagBinding;
        }
        super.requestRebind();
    }

    /**
     * Called when the observed order LiveData changes
     * @param index Local field index
     * @param field Observed LiveData
     * @param fieldId Field ID
     * @return Whether the binding became dirty
     */
    @Override
    public boolean onFieldChange(int index, Object field, int fieldId) {
        // Only slot 0 is registered; any other index reports no change.
        if (index != 0) {
            return false;
        } else {
            LiveData<Order> liveData = (LiveData<Order>) field;
            return onChangeData(fieldId);
        }
    }

    /**
     * Listen to [LiveData.getValue]
     * @param fieldId Field ID
     * @return Whether the whole value changed
     */
    public final boolean onChangeData(int fieldId) {
        // Only fieldId 0, the whole-value change, sets bit 1; any other id leaves dirtyFlags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flagPendingViewModelData;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Data binding, set data to [UI]
     */
    @Override
    public void executeBindings() {
        final long              currentDirtyFlags;
        // Copies and zeroes the flags under the lock, so changes made during binding set bits for
        // another pass.
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderViewModel2 viewModel = this.viewModel;
        // Mask 7 joins bits 1, 2 and 4, so any of them reloads every field; there is no per-field
        // mask in this binding.
        long flag = 7L & currentDirtyFlags;
        String consigneeDescStr;
        String collectFeeStr;
        boolean orderMissing;
        boolean notDeletable;
        boolean notNoticeable;
        boolean notPayable;
        boolean noAgencyFund;
        boolean noRecipient;
        boolean noRemark;
        String statusNameStr;
        String shipperDescStr;
        String shipperAddressFull;
        String requirementDescStr;
        String remarkStr;
        String totalFeeStrDesc;
        String receiptDescStr;
        String uuid;
        String sendDateStr;
        String consigneeAddressFull;
        if (flag != 0L) {
            LiveData<Order> liveData;
            if (viewModel != null) {
                liveData = viewModel.getOrder();
            } else {
                liveData = null;
            }
            // Re-registers slot 0 on the current order LiveData; passing null, for example after
            // setViewModel(null), drops the observer.
            this.updateLiveDataRegistration(0, liveData);
            Order order;
            if (liveData != null) {
                order = liveData.getValue();
            } else {
                order = null;
            }
            boolean hasRemark;
            boolean canNotice;
            boolean canDelete;
            boolean canPay;
            boolean hasAgencyFund;
            boolean hasRecipient;
            // Every text and flag comes from the one Order snapshot read in this pass.
            if (order != null) {
                consigneeDescStr = order.getConsigneeDesc();
                hasRemark = order.getHasRemark();
                uuid = order.getUUID();
                receiptDescStr = order.getReceiptDesc();
                statusNameStr = order.getStatusName();
                canNotice = order.getCanNotice();
                shipperDescStr = order.getShipperDesc();
                shipperAddressFull = order.getShipperAddressFull();
                consigneeAddressFull = order.getConsigneeAddressFull();
                requirementDescStr = order.getRequirementDesc();
                canDelete = order.getCanDelete();
                sendDateStr = order.getSendDateStr();
                remarkStr = order.getRemark();
                totalFeeStrDesc = order.getTotalFeeStrDesc();
                canPay = order.getCanPay();
                hasAgencyFund = order.getHasAgencyFund();
                hasRecipient = order.getHasRecipient();
                collectFeeStr = order.getCollectFeeYuanStr();
            } else {
                consigneeDescStr = null;
                uuid = null;
                receiptDescStr = null;
                statusNameStr = null;
                shipperDescStr = null;
                shipperAddressFull = null;
                consigneeAddressFull = null;
                requirementDescStr = null;
                sendDateStr = null;
                remarkStr = null;
                totalFeeStrDesc = null;
                collectFeeStr = null;
                hasRemark = false;
                canNotice = false;
                canDelete = false;
                canPay = false;
                hasAgencyFund = false;
                hasRecipient = false;
            }
            // The visibility inputs are stored negated. With a null order, orderMissing is true
            // and every other flag is true, because each getter default is false. With an order
            // whose getCanPay is true, notPayable is false for btnPay.
            orderMissing = order == null;
            noRemark = !hasRemark;
            notNoticeable = !canNotice;
            notPayable = !canPay;
            noAgencyFund = !hasAgencyFund;
            noRecipient = !hasRecipient;
            notDeletable = !canDelete;
        } else {
            // Nothing was dirty; these placeholders are never written, because flag is 0.
            consigneeAddressFull = null;
            consigneeDescStr = null;
            collectFeeStr = null;
            sendDateStr = null;
            remarkStr = null;
            uuid = null;
            receiptDescStr = null;
            shipperAddressFull = null;
            shipperDescStr = null;
            requirementDescStr = null;
            statusNameStr = null;
            totalFeeStrDesc = null;
            orderMissing = false;
            notDeletable = false;
            notNoticeable = false;
            noRemark = false;
            notPayable = false;
            noAgencyFund = false;
            noRecipient = false;
        }

        if (flag != 0L) {
            // setVisible receives the negated flags as computed above; IntegerBindingAdapter
            // decides what true or false does to the view.
            IntegerBindingAdapter.setVisible(this.statusLabel, notDeletable);
            IntegerBindingAdapter.setVisible(this.emptyImage, orderMissing);
            IntegerBindingAdapter.setVisible(this.btnPay, notPayable);
            IntegerBindingAdapter.setVisible(this.btnNotice, notNoticeable);
            // consigneeName and consigneeLabel share noAgencyFund, remark and remarkLabel share
            // noRemark, and receiptDesc and receiptLabel share noRecipient, so each value and its
            // label change together.
            IntegerBindingAdapter.setVisible(this.consigneeName, noAgencyFund);
            TextViewBindingAdapter.setText(this.consigneeName, collectFeeStr);
            IntegerBindingAdapter.setVisible(this.consigneeLabel, noAgencyFund);
            TextViewBindingAdapter.setText(this.sendDate, sendDateStr);
            IntegerBindingAdapter.setVisible(this.remark, noRemark);
            TextViewBindingAdapter.setText(this.remark, remarkStr);
            IntegerBindingAdapter.setVisible(this.remarkLabel, noRemark);
            TextViewBindingAdapter.setText(this.orderUuid, uuid);
            IntegerBindingAdapter.setVisible(this.receiptDesc, noRecipient);
            TextViewBindingAdapter.setText(this.receiptDesc, receiptDescStr);
            IntegerBindingAdapter.setVisible(this.receiptLabel, noRecipient);
            TextViewBindingAdapter.setText(this.consigneeAddress, consigneeAddressFull);
            // senderName receives the order's consignee description.
            TextViewBindingAdapter.setText(this.senderName, consigneeDescStr);
            TextViewBindingAdapter.setText(this.shipperAddress, shipperAddressFull);
            TextViewBindingAdapter.setText(this.shipperDesc, shipperDescStr);
            TextViewBindingAdapter.setText(this.requirementDesc, requirementDescStr);
            TextViewBindingAdapter.setText(this.statusName, statusNameStr);
            TextViewBindingAdapter.setText(this.totalFeeText, totalFeeStrDesc);
        }

        // Only bit 4 attaches the listeners, so setViewModel or a change of the order does not
        // re-attach them.
        if ((currentDirtyFlags & 4L) != 0L) {
            this.btnPay.setOnClickListener(this.payClickListener);
            this.btnNotice.setOnClickListener(this.noticeClickListener);
        }

    }

    @Override
    public final void onItemClick(int flagId, View view) {
        boolean endingAfter = false;
        OrderViewModel2 viewModel;
        // Id 1, from btnPay, calls confirmOrder, and id 2, from btnNotice, calls cancelOrder; each
        // acts only when a view model is set, and any other id does nothing.
        switch (flagId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    endingAfter = true;
                }

                if (endingAfter) {
                    viewModel.confirmOrder();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    endingAfter = true;
                }

                if (endingAfter) {
                    viewModel.cancelOrder();
                }
                break;
        }
    }
}
