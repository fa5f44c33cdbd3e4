/*
 * Binds the login screen. Account and password are two-way bound to the LoginViewModel's username
 * and password LiveData, the button's enabled state follows getLoginEnabled, and a button click
 * calls login(). Pending work is kept as bits in mDirtyFlags: 0x1 username, 0x2 password, 0x4
 * loginEnabled (the three LiveData, by local field id), 0x8 the view model and 0x10 the one-time
 * listener setup. invalidateAll, setViewModel and onFieldChange set bits and request a rebind.
 * executeBindings takes and clears them under the lock, then refreshes only the views whose
 * sources are dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.listener.ItemClickListener;
import app.viewmodel.LoginViewModel;

import com.jalvera.dlms_hg.R;

/**
 * The binding of fragment_login (missing from the recovered code; written like its generated siblings):
 * account and password two-way into LoginViewModel, the login button enabled by its loginEnabled and calling login().
 */
public class FragmentLoginBinding2 extends FragmentLoginBinding implements ItemClickListener.Callback {

    /**
     * Views that have ids but no binding expressions, each mapped to its slot in the bindings
     * array that the private constructor casts from. Slots 0 to 3 hold the root and the three
     * bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.imgAccountClear, 6);
        sViewsWithIds.put(R.id.imgPasswordClear, 7);
        sViewsWithIds.put(R.id.checkboxPassword, 8);
        sViewsWithIds.put(R.id.txtForgetPassword, 9);
        sViewsWithIds.put(R.id.txtHint, 10);
        sViewsWithIds.put(R.id.txtAgreement, 11);
        sViewsWithIds.put(R.id.txtPrivacy, 12);
    }

    public final ScrollView mboundView0;
    public final View.OnClickListener mCallback1;
    // Inverse bindings: write the edited texts back into the view model
    public InverseBindingListener editAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editAccount);
            LoginViewModel viewModel = FragmentLoginBinding2.this.viewModel;
            // With no view model or LiveData yet, the typed text is not stored anywhere.
            if (viewModel != null && viewModel.getUsername() != null) {
                viewModel.getUsername().setValue(text);
            }
        }
    };
    public InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editPassword);
            LoginViewModel viewModel = FragmentLoginBinding2.this.viewModel;
            if (viewModel != null && viewModel.getPassword() != null) {
                viewModel.getPassword().setValue(text);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentLoginBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, local ids 0 to 2, matching the range
        // onFieldChange accepts.
        super(bindingComponent, root, 3
                , (AppCompatButton) bindings[3]
                , (CheckBox) bindings[8]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        this.loginButton.setTag(null);
        this.editAccount.setTag(null);
        this.editPassword.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener gets this binding as its Callback and source id 1; onItemClick ignores the
        // id.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because every mask tested in executeBindings includes
            // it, so all views refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: null or a LoginViewModel becomes the view model, and
        // anything else is refused.
        if (variable == null || variable instanceof LoginViewModel) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in all three LiveData masks, so the next pass re-registers on the new
            // model's LiveData and refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the three registered LiveData (local ids 0 to 2) with fieldId 0 mark a bit; any
        // other notification causes no rebind.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: a password change arrives as local id 1 and sets 0x2, which only the 0x1a
            // tests match, so only editPassword is refreshed.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        String username = null;
        String password = null;
        boolean loginEnabled = false;
        if ((dirtyFlags & 0x19L) != 0L) {
            MutableLiveData<String> live = viewModel != null ? viewModel.getUsername() : null;
            // Registration is updated even with a null LiveData, which removes the observer from
            // the previous one.
            updateLiveDataRegistration(0, live);
            username = live != null ? live.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            MutableLiveData<String> live = viewModel != null ? viewModel.getPassword() : null;
            updateLiveDataRegistration(1, live);
            password = live != null ? live.getValue() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData<Boolean> live = viewModel != null ? viewModel.getLoginEnabled() : null;
            updateLiveDataRegistration(2, live);
            // A missing LiveData or a null value unboxes to false, so the button stays disabled.
            loginEnabled = safeUnbox(live != null ? live.getValue() : null);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.editAccount, username);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.editPassword, password);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.loginButton.setEnabled(loginEnabled);
        }
        // The click listener and text watchers are attached only on a full invalidation, not on
        // every data change.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.loginButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.editAccount, null, null, null, editAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPassword, null, null, null, editPasswordandroidTextAttrChanged);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Until a view model is set, a click does nothing.
            viewModel.login();
        }
    }
}
