/*
 * Keeps typed references to the views of the create-order layout and provides a static inflate
 * method that builds the concrete binding for that layout. The constructor receives the layout's
 * views from the data-binding runtime and stores the fee inputs, icons, containers and labels in
 * public final fields. It then points a second set of fields at those same view objects under
 * another naming scheme, so code using either set of names reaches the same views. The view model
 * and the fragment sit in plain mutable fields, and subclasses decide how setViewModel reacts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.WaybillEditViewModel;

/**
 * Abstract because this class only owns view references; setViewModel and the rebinding work are
 * left to a concrete subclass registered for the layout.
 */
public abstract class FragmentCreateOrderBinding extends ViewDataBinding {

    /**
     * Each public final view reference is assigned once in the constructor and stays valid for the
     * life of the binding, so callers read these fields instead of looking views up by id.
     */
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final androidx.appcompat.widget.AppCompatButton addGoodsButton;
    public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    public final EditText infoFeeEdit;
    public final EditText insuranceFeeEdit;
    public final EditText otherFeeEdit;
    public final EditText receiptFeeEdit;
    public final ImageView takeCargoIcon;
    public final ImageView unloadIcon;
    public final ImageView upstairsIcon;
    public final ImageView deliveryIcon;
    public final LinearLayout feeContainer;
    public final ConstraintLayout contentLayout;
    public final LinearLayout bottomLayout;
    public final TextView feeTotalLabel;
    public final TextView carriageLabel;
    public final TextView deliveryFeeLabel;
    public final TextView unloadFeeLabel;
    public final TextView otherFeeLabel;
    public final TextView takeCargoLabel;
    public final TextView infoFeeLabel;
    public final TextView upstairsFeeLabel;
    public final TextView receiptLabel;
    public final TextView insuranceLabel;
    public final TextView carriageLabel2;
    /**
     * Mutable slot for the view model; the subclass's setViewModel decides whether it fills this
     * field, mViewModel, or both.
     */
    public WaybillEditViewModel viewModel;
    // the same views under the names the layout's binding (ActivityWaybillDetailBinding) and the fragment use
    public final androidx.recyclerview.widget.RecyclerView cargoRecyclerView;
    /**
     * edtCollectFee and editAgencyFund are both assigned the info-fee EditText, so text written
     * through either name lands in the same field on screen.
     */
    public final EditText edtCollectFee, editAgencyFund, edtWaybillUuid, edtOriginalNumber, edtRemark;
    public final ImageView imgEditIcon;
    public final TextView txtShipperDesc, txtShipperAddress, txtRecipientDesc, txtRecipientAddress, txtFeeTip, txtFeeDesc,
            txtRequirementTip, txtRequirementDesc, txtReceiptLabel, txtSendTimeTip, txtSendTime;
    /**
     * Second view-model slot, held beside viewModel under the other naming scheme; nothing in this
     * class writes it.
     */
    public WaybillEditViewModel mViewModel;
    /**
     * Typed as Object so any host can be attached; readers must cast it back to the concrete type
     * they expect.
     */
    public Object fragment;

    public FragmentCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View appBarLayout, androidx.appcompat.widget.AppCompatButton submitButton, androidx.appcompat.widget.AppCompatButton addGoodsButton, androidx.recyclerview.widget.RecyclerView itemsRecyclerView,
                                      View divider1, View divider2, View divider3, View divider4,
                                      View divider5, View divider6, View divider7, View divider8,
                                      View divider9, View divider10, View divider11, View divider12,
                                      EditText infoFeeEdit, EditText insuranceFeeEdit,
                                      EditText otherFeeEdit, EditText receiptFeeEdit, android.widget.ImageView arrowImage,
                                      android.widget.ImageView arrowImage1, android.widget.ImageView arrowImage2, android.widget.ImageView takeCargoIcon,
                                      android.widget.ImageView arrowImage3, android.widget.ImageView unloadIcon, android.widget.ImageView arrowImage4,
                                      android.widget.ImageView upstairsIcon, android.widget.ImageView arrowImage5, android.widget.ImageView arrowImage6, android.widget.ImageView deliveryIcon, android.widget.LinearLayout spacer,
                                      android.widget.LinearLayout feeContainer, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                      android.widget.LinearLayout bottomLayout, androidx.core.widget.NestedScrollView nestedScrollView,
                                      android.widget.TextView title, android.widget.TextView feeTotalLabel, android.widget.TextView carriageLabel,
                                      android.widget.TextView deliveryFeeLabel, android.widget.TextView unloadFeeLabel, android.widget.TextView otherFeeLabel,
                                      android.widget.TextView takeCargoLabel, android.widget.TextView infoFeeLabel, android.widget.TextView upstairsFeeLabel, android.widget.TextView receiptLabel,
                                      android.widget.TextView insuranceLabel, android.widget.TextView carriageLabel2) {
        // _localFieldCount tells ViewDataBinding how many observable slots to allocate for a
        // subclass's updateRegistration calls.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.addGoodsButton = addGoodsButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.infoFeeEdit = infoFeeEdit;
        this.insuranceFeeEdit = insuranceFeeEdit;
        this.otherFeeEdit = otherFeeEdit;
        this.receiptFeeEdit = receiptFeeEdit;
        this.takeCargoIcon = takeCargoIcon;
        this.unloadIcon = unloadIcon;
        this.upstairsIcon = upstairsIcon;
        this.deliveryIcon = deliveryIcon;
        this.feeContainer = feeContainer;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.feeTotalLabel = feeTotalLabel;
        this.carriageLabel = carriageLabel;
        this.deliveryFeeLabel = deliveryFeeLabel;
        this.unloadFeeLabel = unloadFeeLabel;
        this.otherFeeLabel = otherFeeLabel;
        this.takeCargoLabel = takeCargoLabel;
        this.infoFeeLabel = infoFeeLabel;
        this.upstairsFeeLabel = upstairsFeeLabel;
        this.receiptLabel = receiptLabel;
        this.insuranceLabel = insuranceLabel;
        this.carriageLabel2 = carriageLabel2;
        // The alias fields are assigned from the constructor parameters, so each one refers to the
        // same object as its counterpart above; for example, cargoRecyclerView ==
        // itemsRecyclerView.
        this.cargoRecyclerView = itemsRecyclerView;
        this.edtCollectFee = this.editAgencyFund = infoFeeEdit;
        this.edtWaybillUuid = insuranceFeeEdit;
        this.edtOriginalNumber = otherFeeEdit;
        this.edtRemark = receiptFeeEdit;
        this.imgEditIcon = takeCargoIcon;
        // Label aliases cross over: the shipper description is the insurance label and the fee tip
        // is the carriage label. Swapping a label parameter therefore changes what the matching
        // alias name shows.
        this.txtShipperDesc = insuranceLabel;
        this.txtShipperAddress = infoFeeLabel;
        this.txtRecipientDesc = otherFeeLabel;
        this.txtRecipientAddress = unloadFeeLabel;
        this.txtFeeTip = carriageLabel;
        this.txtFeeDesc = feeTotalLabel;
        this.txtRequirementTip = carriageLabel2;
        this.txtRequirementDesc = deliveryFeeLabel;
        this.txtReceiptLabel = takeCargoLabel;
        this.txtSendTimeTip = receiptLabel;
        this.txtSendTime = upstairsFeeLabel;
    }

    /**
     * Stores the reference only; it sets no dirty bit and does not call requestRebind.
     */
    public void setFragment(Object fragment) {
        this.fragment = fragment;
    }

    public abstract void setViewModel(WaybillEditViewModel viewModel);

    /**
     * inflateInternal inflates fragment_create_order and uses the default DataBindingComponent to
     * build the binding class registered for that layout. The cast holds only if that class
     * extends this one. When attachToParent is true, the inflated root is added to parent.
     */
    public static FragmentCreateOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentCreateOrderBinding) ViewDataBinding.inflateInternal(inflater, com.jalvera.dlms_hg.R.layout.fragment_create_order, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
