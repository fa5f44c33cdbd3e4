/*
 * Holds typed references to the views of the fragment_salewaybill layout and inflates that layout
 * into an instance of this type. The constructor receives the views in positional order, keeps
 * most of them in final fields, often under other names, and does not store the rest. Setting the
 * view model is left to the abstract setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms_hg.R;

import app.viewmodel.SaleWayBillViewModel;

public abstract class SaleWayBillBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final CheckBox agreementCheckBox;
    public final ImageView avatarImage;
    public final CheckBox codCheckBox;
    public final LinearLayout contentLayout;
    public final LinearLayout dateLayout;
    public final TextView dateText;
    public final ImageView cameraImage;
    public final TextView titleText;
    public final CheckBox insuranceCheckBox;

    public final LinearLayout itemsLayout;
    public final LinearLayout paymentLayout;
    public final LinearLayout priceLayout;
    public final TextView priceText;
    public final LinearLayout remarkLayout;
    public final TextView senderNameText;
    public final LinearLayout receiverLayout;
    public final TextView receiverNameText;
    public final LinearLayout senderLayout;
    public final AppCompatButton submitButton;
    public final LinearLayout volumeLayout;
    public final TextView weightText;
    public final ImageView imageView4;

    public final LinearLayout weightLayout;
    /**
     * Public and never assigned in this class.
     */
    public SaleWayBillViewModel viewModel;

    /**
     * Arguments are mapped by position, and several land in fields of other names: imageView goes
     * to avatarImage, imageView4 to cameraImage, imageView5 to imageView4, form to contentLayout,
     * linearLayout5 to itemsLayout, linearLayout11 to paymentLayout, txtTitle to titleText and
     * btnSubmit to submitButton. divider3, imgScanning and view4 are accepted but not stored.
     */
    public SaleWayBillBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider3, ImageView imageView5, TextView txtTitle, ImageView imgScanning, ConstraintLayout headerLayout, AppCompatButton btnSubmit
            , LinearLayout form, ImageView imageView, ImageView imageView4, LinearLayout linearLayout5, ImageView arrowIcon, LinearLayout senderLayout
            , LinearLayout receiverLayout, LinearLayout dateLayout, LinearLayout weightLayout, LinearLayout volumeLayout, LinearLayout priceLayout
            , LinearLayout remarkLayout, CheckBox insuranceCheckBox, CheckBox codCheckBox, LinearLayout linearLayout11
            , View view4, TextView txtSender, TextView txtReceiver, TextView dateText, TextView txtWeight, TextView priceText
            , CheckBox agreementCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.agreementCheckBox = agreementCheckBox;
        this.avatarImage = imageView;
        this.codCheckBox = codCheckBox;
        this.contentLayout = form;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.cameraImage = imageView4;
        this.titleText = txtTitle;

        this.itemsLayout = linearLayout5;
        this.paymentLayout = linearLayout11;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.remarkLayout = remarkLayout;
        this.senderNameText = txtSender;
        this.receiverLayout = receiverLayout;
        this.receiverNameText = txtReceiver;
        this.senderLayout = senderLayout;
        this.submitButton = btnSubmit;
        this.volumeLayout = volumeLayout;
        this.weightText = txtWeight;
        this.headerLayout = headerLayout;
        this.imageView4 = imageView5;
        this.insuranceCheckBox = insuranceCheckBox;

        this.weightLayout = weightLayout;

    }

    public abstract void setViewModel(SaleWayBillViewModel ViewModel);

    /**
     * Declared below the constructor yet assigned there from the headerLayout argument; Java
     * allows a final field to be declared anywhere in the class body.
     */
    public final ConstraintLayout headerLayout;

    public static SaleWayBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes the binding built for fragment_salewaybill extends SaleWayBillBinding;
        // if it does not, a ClassCastException is thrown.
        return (SaleWayBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_salewaybill, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
