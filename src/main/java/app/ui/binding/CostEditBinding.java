/*
 * Declares the binding for the fragment_cost_edit layout: it holds view references, the view model
 * and the agreed flag, and offers an inflate entry point that returns the concrete binding. The
 * constructor receives every view of the layout but keeps only the button, nine edit fields and
 * the title. It also points a second set of fee-named fields at those same objects, so code
 * written against either naming reaches identical widgets. Subclasses supply the setters that
 * store the two variables.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WaybillFeeViewModel;
import com.jalvera.dlms_hg.R;

public abstract class CostEditBinding extends ViewDataBinding {

    public final AppCompatButton btnSave;
    public final EditText etName;
    public final EditText etMobile;
    public final EditText etArea;
    public final EditText etNote;
    public final EditText etExtra1;
    public final EditText etExtra2;
    public final EditText etExtra3;
    public final EditText etExtra4;
    public final EditText etExtra5;
    public final TextView txtTitle;

    // the same views under the names WaybillFeeBinding and CostEditFragment use (layout fragment_cost_edit)
    public final AppCompatButton submitButton;
    public final TextView payTypeText;
    public final EditText carriageEdit, editCarriage, deliveryFeeEdit, editDeliveryFee, infoFeeEdit, editInfoFee,
            insuranceFeeEdit, editInsuranceFee, otherFeeEdit, editOtherFee, receiptFeeEdit, editReceiptFee,
            takeCargoFeeEdit, editTakeCargoFee, unloadFeeEdit, editUnloadFee, upstairsFeeEdit, editUpstairsFee;

    public WaybillFeeViewModel viewModel;
    public Boolean agreed;

    /**
     * The dividers and every text view except txtTitle are accepted but not stored, so they can
     * only be reached through the root view.
     */
    public CostEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider,
                              AppCompatButton btnSave, android.view.View divider2, android.view.View divider3,
                              android.view.View divider4, android.view.View divider5, android.view.View divider6, android.view.View divider7,
                              android.view.View divider8, android.view.View divider9, android.view.View divider10, android.view.View divider11,
                              EditText etName, EditText etMobile, EditText etArea, EditText etNote, EditText etExtra1, EditText etExtra2,
                              EditText etExtra3, EditText etExtra4, EditText etExtra5, android.widget.TextView txtExtra1,
                              android.widget.TextView txtExtra2, android.widget.TextView txtExtra3, android.widget.TextView txtExtra4,
                              TextView txtAreaLabel, android.widget.TextView txtMobileLabel,
                              TextView txtTitle, TextView txtExtraFee, TextView txtFee, TextView txtNoteLabel, TextView txtWaybillNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etName = etName;
        this.etMobile = etMobile;
        this.etArea = etArea;
        this.etNote = etNote;
        this.etExtra1 = etExtra1;
        this.etExtra2 = etExtra2;
        this.etExtra3 = etExtra3;
        this.etExtra4 = etExtra4;
        this.etExtra5 = etExtra5;
        this.txtTitle = txtTitle;
        // submitButton and payTypeText are further names for btnSave and txtTitle, not separate
        // widgets.
        this.submitButton = btnSave;
        this.payTypeText = txtTitle;
        // Each fee pair is one widget under two names: carriageEdit and editCarriage both hold
        // etName, deliveryFeeEdit and editDeliveryFee both hold etMobile, and so on down to
        // etExtra5 for the upstairs fee. A change made through one name is therefore visible
        // through the other.
        this.carriageEdit = this.editCarriage = etName;
        this.deliveryFeeEdit = this.editDeliveryFee = etMobile;
        this.infoFeeEdit = this.editInfoFee = etArea;
        this.insuranceFeeEdit = this.editInsuranceFee = etNote;
        this.otherFeeEdit = this.editOtherFee = etExtra1;
        this.receiptFeeEdit = this.editReceiptFee = etExtra2;
        this.takeCargoFeeEdit = this.editTakeCargoFee = etExtra3;
        this.unloadFeeEdit = this.editUnloadFee = etExtra4;
        this.upstairsFeeEdit = this.editUpstairsFee = etExtra5;
    }

    public abstract void setViewModel(WaybillFeeViewModel viewModel);

    public abstract void setAgreed(Boolean agreed);

    public static CostEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_cost_edit through the default binding component; the cast assumes the
        // binding class registered for that layout extends this type, and it throws
        // ClassCastException otherwise.
        return (CostEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cost_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
