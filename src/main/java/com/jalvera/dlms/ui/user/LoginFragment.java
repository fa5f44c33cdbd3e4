/*
 * Runs the login screen. onCreate obtains the LoginViewModel and watches its login state, moving
 * to the main destination once the state becomes true. onCreateView must come after onCreate,
 * because it binds the same view model to the inflated layout. It then attaches watchers, focus
 * and click listeners to the account and password fields, a visibility toggle, and links to the
 * forget-password screen and two web pages. A lazily built view cache is emptied when the view is
 * destroyed.
 */
package com.jalvera.dlms.ui.user;

import app.base.BaseFragment;
import app.ui.binding.FragmentLoginBinding;
import app.viewmodel.LoginViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Fragment displays login function.
 */
public final class LoginFragment extends BaseFragment {

    /**
     * Set in onCreate and read through getLoginViewModel by LoginClickListener. It is null until
     * onCreate runs.
     */
    public LoginViewModel loginViewModel;
    /**
     * Map from view id to found view. It is created on first lookup and cleared in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Static accessor for LoginClickListener. It throws rather than returning null when called
     * before onCreate.
     */
    public static final LoginViewModel getLoginViewModel(LoginFragment fragment) {
        LoginViewModel viewModel = fragment.loginViewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so repeated calls for this owner return the same view model.
        ViewModel viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ginViewModel::class.java)");
        loginViewModel = (LoginViewModel) viewModel;
        LoginViewModel currentViewModel = this.loginViewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }

        observeBaseViewModel(currentViewModel);
        currentViewModel = this.loginViewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }

        // Only a value equal to true navigates; false and null leave the screen as is.
        currentViewModel.getLoginState().observe(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                if (Intrinsics.areEqual(t, true)) {
                    NavController navController = NavHostFragment.findNavController(LoginFragment.this);
                    navController.navigate(R.id.actionLoginToMain, (Bundle) null);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view itself.
        FragmentLoginBinding binding = FragmentLoginBinding.inflate(inflater, container, false);

        // Relies on onCreate having already set the view model.
        LoginViewModel viewModel = this.loginViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        final FragmentLoginBinding views = binding;

        // Account uses focus kind 0 and clear kind 2. Password uses focus kind 1 and clear kind 3.
        binding.editAccount.addTextChangedListener(new LoginAccountTextWatcher(views));
        views.editAccount.setOnFocusChangeListener(new LoginFocusListener(0, views));
        views.imgAccountClear.setOnClickListener(new LoginClickListener(2, views));
        views.editPassword.addTextChangedListener(new LoginPasswordTextWatcher(views));
        views.editPassword.setOnFocusChangeListener(new LoginFocusListener(1, views));
        // The shared listener consumes the done and unspecified actions from the password field.
        views.editPassword.setOnEditorActionListener(LoginEditorActionListener.INSTANCE);
        views.imgPasswordClear.setOnClickListener(new LoginClickListener(3, views));
        // rememberCheckBox toggles masking of editPassword.
        views.rememberCheckBox.setOnCheckedChangeListener(new LoginPasswordToggleListener(views));
        // Tapping codeTextView follows actionForgetPassword to the forget-password screen.
        views.codeTextView.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.actionForgetPassword));
        views.copyrightTextView.setOnClickListener(new LoginClickListener(0, this));
        views.sendCodeTextView.setOnClickListener(new LoginClickListener(1, this));
        Intrinsics.checkExpressionValueIsNotNull(binding, "FragmentLoginBinding.inf…)\n            }\n        }");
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
