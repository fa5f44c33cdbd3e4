/*
 * Lets the user change their password by entering the original password and then the new one
 * twice. onCreate obtains a PasswordViewModel and observes its passwordChanged value.
 * onActivityCreated wires the toolbar's complete action, which validates the three fields before
 * calling changePassword. It also gives each field a text watcher, a focus listener, a clear-icon
 * click listener and a show-password checkbox. A true result shows a success message and asks the
 * view model to log out, and every widget lookup goes through findCachedViewById.
 */
package com.jalvera.dlms.ui.user;

import app.core.ViewIds;
import app.base.BaseFragment;
import app.viewmodel.PasswordViewModel;
import com.jalvera.dlms_hg.R;
import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;

/**
 * 用户修改密码
 */
public final class ModifyPasswordFragment extends BaseFragment {

    /**
     * Maps view ids to the View objects found in the current root view. It is created lazily and
     * emptied when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Assigned in onCreate; getViewModel throws if it is read before then.
     */
    public PasswordViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders scopes the instance to this fragment, so the same PasswordViewModel
        // is returned while the fragment lives.
        ViewModel viewModel = ViewModelProviders.of(this).get(PasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th…ordViewModel::class.java)");
        this.viewModel = (PasswordViewModel) viewModel;

        // This must come after the assignment above, because getViewModel throws while the field
        // is still null.
        observeBaseViewModel(getViewModel(this));
        if (this.viewModel != null) {
            // The observer is bound to the fragment's lifecycle rather than the view's, so
            // onCreate registers it once per fragment instance.
            this.viewModel.getPasswordChanged().observe(this, new Observer() {
                @Override
                public void onChanged(Object v) {
                    Boolean status = (Boolean) v;
                    // Only an exact Boolean true triggers the success path; false or a null value
                    // is ignored without throwing.
                    if (Intrinsics.areEqual(status, Boolean.valueOf(true))) {
                        showMessage(ModifyPasswordFragment.this, R.string.modify_password_success_please_login);
                        getViewModel(ModifyPasswordFragment.this).logout();
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        // A null inflater ends in an exception from the Kotlin parameter check.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_modify_password, parent, false);
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);

        // onActivityCreated runs after onCreateView, so getView() is set and the cached lookups
        // below find the inflated widgets.
        setupToolbar(R.string.reset_login_password);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).inflateMenu(R.menu.menu_fragment_modify_password);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
                // Only the complete action is handled here; other items return false so they stay
                // unconsumed.
                if (menuItem.getItemId() == R.id.actionComplete) {
                    EditText editOriginalPassword = (EditText) findCachedViewById(ViewIds.editOriginalPassword);
                    Intrinsics.checkNotNullExpressionValue(editOriginalPassword, "editOriginalPassword");
                    String originalPassword = editOriginalPassword.getText().toString();
                    EditText editNewPassword = (EditText) findCachedViewById(ViewIds.editNewPassword);
                    Intrinsics.checkNotNullExpressionValue(editNewPassword, "editNewPassword");
                    String newPassword = editNewPassword.getText().toString();
                    EditText editNewPassword2 = (EditText) findCachedViewById(ViewIds.editNewPassword2);
                    Intrinsics.checkNotNullExpressionValue(editNewPassword2, "editNewPassword2");
                    String newPassword2 = editNewPassword2.getText().toString();
                    // The checks run in order and stop at the first failure, showing a message and
                    // focusing that field. With the original "old", a new "abc12" fails the length
                    // check and focuses the new field. A new "abc123" with a repeat of "abc124"
                    // fails the match check and focuses the repeat field.
                    if (originalPassword.length() == 0) {
                        showSnackbarMessage(R.string.please_input_original_password_first);
                        ((EditText) findCachedViewById(ViewIds.editOriginalPassword)).requestFocus();
                    } else if (newPassword.length() == 0) {
                        showSnackbarMessage(R.string.please_input_new_password_first);
                        ((EditText) findCachedViewById(ViewIds.editNewPassword)).requestFocus();
                    } else if (newPassword.length() < 6) {
                        showSnackbarMessage(R.string.password_cant_be_less_than_six);
                        ((EditText) findCachedViewById(ViewIds.editNewPassword)).requestFocus();
                    } else if (!Intrinsics.areEqual((Object) newPassword, (Object) newPassword2)) {
                        showSnackbarMessage(R.string.the_two_password_is_different);
                        ((EditText) findCachedViewById(ViewIds.editNewPassword2)).requestFocus();
                    } else {
                        // Reached only when every check passes; the outcome arrives later through
                        // the passwordChanged observer set up in onCreate.
                        getViewModel(ModifyPasswordFragment.this).changePassword(originalPassword, newPassword);
                    }
                    // The complete action counts as consumed whether or not validation passed.
                    return true;
                }
                return false;
            }
        });
        ((EditText) findCachedViewById(ViewIds.editOriginalPassword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing keeps the clear icon in step with the text: visible when the field has
                // characters, hidden when empty or when the Editable is null.
                ImageView imgOriginalPasswordClear = (ImageView) findCachedViewById(ViewIds.imgOriginalPasswordClear);
                Intrinsics.checkNotNullExpressionValue(imgOriginalPasswordClear, "imgOriginalPasswordClear");
                if (s != null) {
                    String text = s.toString();
                    if (text != null) {
                        int visibility = text.length() > 0 ? View.VISIBLE : View.GONE;
                        imgOriginalPasswordClear.setVisibility(visibility);
                        return;
                    }
                }
                imgOriginalPasswordClear.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        ((EditText) findCachedViewById(ViewIds.editOriginalPassword)).setOnFocusChangeListener(new ClearIconFocusListener(1, this));
        ((ImageView) findCachedViewById(ViewIds.imgOriginalPasswordClear)).setOnClickListener(new ClearTextListener(1, this));
        ((CheckBox) findCachedViewById(ViewIds.checkboxOriginalPassword)).setOnCheckedChangeListener(new PasswordVisibilityListener(1, this));
        ((TextView) findCachedViewById(ViewIds.txtUsePhoneVerify)).setOnClickListener(Navigation.createNavigateOnClickListener(R.id.actionResetPassword));
        ((EditText) findCachedViewById(ViewIds.editNewPassword)).addTextChangedListener(new TextWatcher() {
            // Same visibility rule as the original-password watcher, applied to the new-password
            // clear icon.
            @Override
            public void afterTextChanged(Editable s) {
                ImageView imgNewPasswordClear = (ImageView) findCachedViewById(ViewIds.imgNewPasswordClear);
                Intrinsics.checkNotNullExpressionValue(imgNewPasswordClear, "imgNewPasswordClear");
                if (s != null) {
                    String text = s.toString();
                    if (text != null) {
                        int visibility = text.length() > 0 ? View.VISIBLE : View.GONE;
                        imgNewPasswordClear.setVisibility(visibility);
                        return;
                    }
                }
                imgNewPasswordClear.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        ((EditText) findCachedViewById(ViewIds.editNewPassword)).setOnFocusChangeListener(new ClearIconFocusListener(2, this));
        ((ImageView) findCachedViewById(ViewIds.imgNewPasswordClear)).setOnClickListener(new ClearTextListener(2, this));
        ((CheckBox) findCachedViewById(ViewIds.checkboxNewPassword)).setOnCheckedChangeListener(new PasswordVisibilityListener(2, this));
        ((EditText) findCachedViewById(ViewIds.editNewPassword2)).addTextChangedListener(new TextWatcher() {
            // Same visibility rule again, applied to the repeated-password clear icon.
            @Override
            public void afterTextChanged(Editable s) {
                ImageView imgNewPassword2Clear = (ImageView) findCachedViewById(ViewIds.imgNewPasswordClear2);
                Intrinsics.checkNotNullExpressionValue(imgNewPassword2Clear, "imgNewPasswordClear2");
                if (s != null) {
                    String text = s.toString();
                    if (text != null) {
                        int visibility = text.length() > 0 ? View.VISIBLE : View.GONE;
                        imgNewPassword2Clear.setVisibility(visibility);
                        return;
                    }
                }
                imgNewPassword2Clear.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        ((EditText) findCachedViewById(ViewIds.editNewPassword2)).setOnFocusChangeListener(new ClearIconFocusListener(0, this));
        ((ImageView) findCachedViewById(ViewIds.imgNewPasswordClear2)).setOnClickListener(new ClearTextListener(0, this));
        ((CheckBox) findCachedViewById(ViewIds.checkboxNewPassword2)).setOnCheckedChangeListener(new PasswordVisibilityListener(0, this));
    }

    @Override
    public void clearCachedViews() {
        // The map is emptied rather than discarded, and a fragment that never looked anything up
        // has no map to clear.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops widgets from the old view being returned once
        // a new view is inflated.
        clearCachedViews();
    }

    /**
     * Creates the cache on first use and returns a cached view when one is present. Otherwise it
     * searches getView() and stores the result. It returns null when the fragment has no view. An
     * id missing from the layout stores null, so it is searched again on the next call.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed to an Integer key, so equal ids map to the same entry.
        View cacheView = (View) this.viewCache.get(id);
        if (cacheView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }

            cacheView = view.findViewById(id);
            this.viewCache.put(id, cacheView);
        }

        return cacheView;
    }

    /**
     * Static accessor used by the anonymous callbacks. It throws
     * UninitializedPropertyAccessException if onCreate has not yet set the view model.
     */
    public static final PasswordViewModel getViewModel(ModifyPasswordFragment $this) {
        PasswordViewModel viewModel = $this.viewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Static bridge that lets the observer show a snackbar through the base fragment.
     */
    public static final void showMessage(ModifyPasswordFragment $this, int message) {
        $this.showSnackbarMessage(message);
    }
}
