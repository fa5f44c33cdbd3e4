/*
 * Declares the binding type for the order detail fragment layout. It keeps references to the views
 * that a subclass fills, holds the OrderViewModel2, and inflates the layout through the
 * data-binding library with the default component. Writing data into the views, and reacting to a
 * new view model, are left to the subclass through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.OrderViewModel2;
import com.jalvera.dlms_hg.R;

/**
 * 订单详情Fragment布局抽象类
 * Abstract base binding class of fragment_order_detail.xml
 */
public abstract class OrderDetailBinding extends ViewDataBinding {

    /**
     * Receives every view of the layout in a fixed order but keeps only some; the appBarLayout,
     * dividers, icons, lytFoot, the date, service-type and total-fee labels, and the empty view
     * are accepted and not stored. Many parameters share the TextView type, so a caller that swaps
     * two of them still compiles and binds the wrong view.
     */
    public OrderDetailBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               View appBarLayout,
                               TextView statusLabel,
                               TextView btnOrderAgain,
                               TextView btnTrace,
                               View divider,
                               View divider2,
                               View divider3,
                               ImageView emptyImage,
                               ImageView imgOrderNo,
                               ImageView imgReceive,
                               ImageView imgSend,
                               ImageView imgStatus,
                               RelativeLayout lytFoot,
                               RecyclerView recyclerView,
                               SwipeRefreshLayout swipeRefreshLayout,
                               TextView consigneeName,
                               TextView consigneeLabel,
                               TextView sendDate,
                               TextView txtDateLabel,
                               TextView remark,
                               TextView remarkLabel,
                               TextView orderUuid,
                               TextView receiptDesc,
                               TextView receiptLabel,
                               TextView consigneeAddress,
                               TextView senderName,
                               TextView senderAddress,
                               TextView shipperDesc,
                               TextView requirementDesc,
                               TextView txtServiceTypeLabel,
                               TextView serviceType,
                               TextView totalFee,
                               TextView txtTotalFeeLabel
                               ) {
        super(bindingComponent, root, localFieldCount);
        this.statusLabel = statusLabel;
        this.btnOrderAgain = btnOrderAgain;
        this.btnTrace = btnTrace;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.consigneeName = consigneeName;
        this.consigneeLabel = consigneeLabel;
        this.sendDate = sendDate;
        this.remark = remark;
        this.remarkLabel = remarkLabel;
        this.orderUuid = orderUuid;
        this.receiptDesc = receiptDesc;
        this.receiptLabel = receiptLabel;
        this.consigneeAddress = consigneeAddress;
        this.senderName = senderName;
        // The view passed as senderAddress is kept as shipperAddress.
        this.shipperAddress = senderAddress;
        this.shipperDesc = shipperDesc;
        this.requirementDesc = requirementDesc;
        // statusName keeps the view passed as serviceType, and totalFeeText keeps the one passed
        // as totalFee.
        this.statusName = serviceType;
        this.totalFeeText = totalFee;
    }

    /**
     * 布局变量
     * Variables of fragment_order_detail.xml
     */
    public final    TextView        statusLabel;
    public final    ImageView       emptyImage;          /// 空页面图片 Empty image
    public final    RecyclerView    recyclerView;
    public final    SwipeRefreshLayout swipeRefreshLayout;     /// 刷新SwipeRefreshLayout
    /**
     * In OrderDetailBindingImpl this view shows the order's collect-fee string, and its visibility
     * follows the agency-fund flag together with consigneeLabel.
     */
    public final    TextView        consigneeName;
    public final    TextView        consigneeLabel;
    public final    TextView        sendDate;            /// 发货日期
    public final    TextView        remark;              /// 备注信息
    public final    TextView        remarkLabel;         /// 备注标签
    public final    TextView        orderUuid;           /// 订单编号
    public final    TextView        receiptDesc;         /// 回单
    public final    TextView        receiptLabel;
    public final    TextView        consigneeAddress;    /// 收件人地址
    /**
     * OrderDetailBindingImpl writes the order's consignee description into this view.
     */
    public final    TextView        senderName;
    public final    TextView        shipperAddress;      /// 寄件人地址
    public final    TextView        shipperDesc;         /// 寄件人信息
    public final    TextView        requirementDesc;     /// 快递要求
    public final    TextView        statusName;          /// 订单状态
    public final    TextView        totalFeeText;        /// 费用

    public final    TextView        btnOrderAgain;       /// 重新下单按钮
    public final    TextView        btnTrace;            /// 物流追踪按钮

    /**
     * View model's field
     */
    public OrderViewModel2 viewModel;

    /**
     * Setter of the view model's field
     * @param viewModel Instance of the OrderViewModel2
     */
    public abstract void setViewModel(OrderViewModel2 viewModel);

    /**
     * Inflate the layout
     * @param inflater Layout inflater
     * @param container root ViewGroup
     * @param attachToRoot  Attach to root layout
     * @return Instance of the OrderDetailBinding
     */
    public static OrderDetailBinding inflate(LayoutInflater inflater,
                                              ViewGroup container,
                                              boolean attachToRoot) {
        // Inflates fragment_order_detail with the default binding component and casts the result.
        // The cast holds only if the binding the library creates for that layout is an
        // OrderDetailBinding.
        return (OrderDetailBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_order_detail,
                container,
                attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());

    }
}
