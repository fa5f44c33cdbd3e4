/*
 * Runs the forget-password screen. onCreate obtains the RegisterViewModel and registers observers
 * for its send-code and register results. onCreateView must come after onCreate, because it binds
 * that same view model to the inflated layout. It then wires each of the four input fields to a
 * text watcher, a focus listener and a clear-icon listener that share one kind number, and wires
 * two checkboxes to password visibility toggles. A lazily built view cache is emptied when the
 * view is destroyed.
 */
package com.jalvera.dlms.ui.user;

import app.base.BaseFragment;
import app.ui.binding.FragmentForgetPasswordBinding;
import app.viewmodel.RegisterViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Fragment displays forget password function.
 */
public final class ForgetPasswordFragment extends BaseFragment {

    /**
     * Set in onCreate and read by onCreateView and by ForgetPasswordObserver. It is null until
     * onCreate runs.
     */
    public RegisterViewModel forgetPasswordViewModel;
    /**
     * Map from view id to found view. It is created on first lookup and cleared in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Static entry point that lets ForgetPasswordObserver show a snackbar through this fragment's
     * inherited showSnackbarMessage.
     */
    public static final void showMessage(ForgetPasswordFragment fragment, int message) {
        fragment.showSnackbarMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders scoped to this fragment returns the same view model instance each
        // time for this owner.
        ViewModel viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ordViewModel::class.java)");
        forgetPasswordViewModel = (RegisterViewModel) viewModel;

        RegisterViewModel currentViewModel = this.forgetPasswordViewModel;
        // Each read of the field is checked, so an unset field throws instead of passing null on.
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgetPasswordViewModel");
            throw null;
        }

        observeBaseViewModel(currentViewModel);
        currentViewModel = this.forgetPasswordViewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgetPasswordViewModel");
            throw null;
        }

        // Observer kind 0 starts the countdown after a code is sent. Kind 1 reports success and
        // leaves the screen after the reset.
        currentViewModel.getSendCodeResult().observe(this, new ForgetPasswordObserver(0, this));
        currentViewModel = this.forgetPasswordViewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgetPasswordViewModel");
            throw null;
        }

        currentViewModel.getRegisterResult().observe(this, new ForgetPasswordObserver(1, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view itself.
        FragmentForgetPasswordBinding binding = FragmentForgetPasswordBinding.inflate(inflater, container, false);

        RegisterViewModel viewModel = this.forgetPasswordViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgetPasswordViewModel");
            throw null;
        }

        // Relies on onCreate having already set the view model.
        binding.setViewModel(viewModel);
        // Giving the binding a lifecycle owner lets its layout expressions observe the view
        // model's LiveData.
        binding.setLifecycleOwner(this);

        final FragmentForgetPasswordBinding views = binding;

        // Kind numbers per field: account 1, code 2, password 3 and password2 0. Each field's
        // focus listener and clear listener must use the same number.
        binding.editAccount.addTextChangedListener(new AccountTextWatcher(views));
        views.editAccount.setOnFocusChangeListener(new ForgetPasswordFocusListener(1, views));
        views.imgAccountClear.setOnClickListener(new ForgetPasswordClearListener(1, views));
        views.editCode.addTextChangedListener(new CodeTextWatcher(views));
        views.editCode.setOnFocusChangeListener(new ForgetPasswordFocusListener(2, views));
        views.imgCodeClear.setOnClickListener(new ForgetPasswordClearListener(2, views));
        views.editPassword.addTextChangedListener(new PasswordTextWatcher(views));
        views.editPassword.setOnFocusChangeListener(new ForgetPasswordFocusListener(3, views));
        views.imgPasswordClear.setOnClickListener(new ForgetPasswordClearListener(3, views));
        // rememberCheckBox toggles masking of editPassword (kind 0), and agreeCheckBox toggles
        // masking of editPassword2 (kind 1).
        views.rememberCheckBox.setOnCheckedChangeListener(new ForgetPasswordPasswordToggleListener(0, views));
        views.editPassword2.addTextChangedListener(new Password2TextWatcher(views));
        views.editPassword2.setOnFocusChangeListener(new ForgetPasswordFocusListener(0, views));
        views.imgPasswordClear2.setOnClickListener(new ForgetPasswordClearListener(0, views));
        views.agreeCheckBox.setOnCheckedChangeListener(new ForgetPasswordPasswordToggleListener(1, views));
        Intrinsics.checkExpressionValueIsNotNull(binding, "FragmentForgetPasswordBi…)\n            }\n        }");
        return binding.getRoot();
    }

    @Override
    public void clearCachedViews() {
        HashMap cache = (HashMap) this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps the cache from returning views of the old
        // layout.
        this.clearCachedViews();
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) ((HashMap) this.viewCache).get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            ((HashMap) this.viewCache).put(id, view);
        }
        return view;
    }
}
