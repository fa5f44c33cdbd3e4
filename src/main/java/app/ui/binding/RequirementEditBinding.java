package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WaybillRequirementViewModel;
import com.jalvera.dlms_hg.R;

/**
 * Description: Abstract base binding class of fragment_requirement_edit.xml
 * Description: fragment_requirement_edit.xml布局抽象类
 */
public abstract class RequirementEditBinding
        extends ViewDataBinding {

    /**
     * Constructor of the binding
     * Initialize containing layout variables.
     * @param bindingComponent DataBindingComponent
     * @param root             Root view
     */
    public RequirementEditBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  View divider,
                                  AppCompatButton submitButton,
                                  View divider2,
                                  View divider3,
                                  View divider4,
                                  View divider5,
                                  View divider6,
                                  EditText editEndRequire,
                                  EditText editSpaceRequire,
                                  TextView txtEndRequireLabel,
                                  TextView txtInputHintLabel,
                                  TextView txtSpaceRequireLabel,
                                  TextView txtTitleLabel,
                                  TextView txtUnitLabel,
                                  TextView txtUnitLabelCentimetre) {
        // Only seven of the passed views are stored. The dividers, the title label and the space
        // requirement label are accepted but dropped.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        // inputEditOne is the end requirement field and inputEditTwo the space requirement field.
        // fieldLabel labels the end requirement only.
        this.inputEditOne = editEndRequire;
        this.inputEditTwo = editSpaceRequire;
        this.hintLabel = txtInputHintLabel;
        this.fieldLabel = txtEndRequireLabel;
        this.unitLabel = txtUnitLabel;
        // helpLabel holds the centimetre unit label, and unitLabel holds the other unit label.
        this.helpLabel = txtUnitLabelCentimetre;
    }

    /**
     * View model's field
     */
    public WaybillRequirementViewModel viewModel;

    /**
     * Containing layout variables
     */
    public final     AppCompatButton submitButton ;             /// 提交按钮 Submit button
    public final     EditText inputEditOne ;                    /// 输入框1 Input edit 1
    public final     EditText inputEditTwo ;                    /// 输入框2 Input edit 2
    public final     TextView hintLabel ;                       /// 输入框提示 Input field hint
    public final     TextView fieldLabel ;                      /// 输入要求标签 Requirement label
    public final     TextView unitLabel ;                       /// 输入单位标签 Input unit label
    public final     TextView helpLabel ;                       /// 厘米单位标签 Centimetre unit label

    /**
     * Setter of the view model
     * @param viewModel Instance of the WaybillRequirementViewModel
     */
    public abstract void setViewModel(WaybillRequirementViewModel viewModel);

    /**
     * Inflate the layout
     * @param inflater Inflater
     * @param container Root ViewGroup
     * @param attachToRoot Attach to root view
     * @return Instance of the RequirementEditBinding
     */
    public static  RequirementEditBinding inflate(
            LayoutInflater inflater,
            ViewGroup container,
            boolean attachToRoot) {
        // The cast requires fragment_requirement_edit to be bound to a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (RequirementEditBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_requirement_edit,
                container,
                attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
