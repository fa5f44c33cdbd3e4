/*
 * Base binding for the fragment_sign_in layout. It holds the OrderCreateViewModel and the ten
 * views that code uses: the sign-in button, five edit fields, the scan image, the recycler view
 * and two text views. The constructor takes twenty layout views in a fixed order and keeps only
 * those ten; the dividers, the arrow image and three labels are not stored. inflate builds the
 * layout with the default binding component, and setViewModel is left to the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.OrderCreateViewModel;
import com.jalvera.dlms_hg.R;

public abstract class SignInBindingBase extends ViewDataBinding {

    public final AppCompatButton signInButton;
    public final EditText nameEdit;
    public final EditText idCardEdit;
    public final EditText verifyCodeEdit;
    public final EditText passwordEdit;
    public final EditText accountEdit;
    public final ImageView scanImage;
    public final RecyclerView recyclerView;
    public final TextView typeNameText;
    public final TextView signInNameText;

    public OrderCreateViewModel viewModel;

    /**
     * Parameters are matched by position. SignInBinding passes its slot array entries in this
     * order, so reordering them here swaps which view each field gets.
     */
    public SignInBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton signInButton
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , View divider5
        , View divider6
        , EditText nameEdit
        , EditText idCardEdit
        , EditText verifyCodeEdit
        , EditText passwordEdit
        , EditText accountEdit
        , ImageView arrowImage
        , ImageView scanImage
        , RecyclerView recyclerView
        , TextView idCardLabel
        , TextView verifyCodeLabel
        , TextView typeNameText
        , TextView signInNameText
        , TextView codeLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.signInButton = signInButton;
        this.nameEdit = nameEdit;
        this.idCardEdit = idCardEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.passwordEdit = passwordEdit;
        this.accountEdit = accountEdit;
        this.scanImage = scanImage;
        this.recyclerView = recyclerView;
        this.typeNameText = typeNameText;
        this.signInNameText = signInNameText;
    }

    /**
     * The cast holds only if the binding created for fragment_sign_in extends this class, as
     * SignInBinding does.
     */
    public static SignInBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SignInBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(OrderCreateViewModel viewModel);

}
