/*
 * Hosts the reset-password form. onCreate obtains a VerifyCodeViewModel and observes its send-code
 * and submit results through ResultObserver. onCreateView then inflates the data-bound layout and
 * attaches text watchers, focus listeners, clear-icon listeners and password-visibility checkbox
 * listeners to each field. The viewModel field must be set in onCreate before onCreateView binds
 * it. Views looked up by id are cached in viewCache until the view is destroyed.
 */
package com.jalvera.dlms.ui.user;

import app.base.BaseFragment;
import app.ui.binding.FragmentResetPasswordBinding;
import app.viewmodel.VerifyCodeViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.jalvera.dlms_hg.R;

import java.util.HashMap;

public final class ResetPasswordFragment extends BaseFragment {

    /**
     * Set in onCreate and read by ResultObserver through requireViewModel.
     */
    public VerifyCodeViewModel viewModel;

    public HashMap viewCache;

    /**
     * Static accessor that lets ResultObserver reach the view model from outside the fragment.
     */
    public static final VerifyCodeViewModel requireViewModel(ResetPasswordFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(VerifyCodeViewModel.class);
        observeBaseViewModel(viewModel);
        // On success, index 0 starts the resend countdown, and index 1 shows the reset message and
        // logs out.
        viewModel.getSendCodeResult().observe(this, new ResultObserver<>(0, this));
        viewModel.getSubmitResult().observe(this, new ResultObserver<>(1, this));
    }

    public static final void showFragmentMessage(ResetPasswordFragment fragment, int messageId) {
        fragment.showMessage(messageId);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentResetPasswordBinding binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views
        // while the fragment is alive.
        binding.setLifecycleOwner(this);
        binding.editCode.addTextChangedListener(new ResetCodeTextWatcher(binding));
        binding.editCode.setOnFocusChangeListener(new ResetPasswordFocusListener(0, binding));
        // The clear indexes do not follow field order: 1 clears the code, 2 the new password and 0
        // the confirmation.
        binding.imgCodeClear.setOnClickListener(new ClearClickListener(1, binding));
        binding.editNewPassword.addTextChangedListener(new NewPasswordTextWatcher(binding));
        binding.editNewPassword.setOnFocusChangeListener(new ResetPasswordFocusListener(1, binding));
        binding.imgNewPasswordClear.setOnClickListener(new ClearClickListener(2, binding));
        binding.checkBoxFirst.setOnCheckedChangeListener(new ResetPasswordVisibilityListener(1, binding));
        binding.editNewPassword2.addTextChangedListener(new ConfirmPasswordTextWatcher(binding));
        binding.editNewPassword2.setOnFocusChangeListener(new ResetPasswordFocusListener(2, binding));
        binding.imgNewPasswordClear2.setOnClickListener(new ClearClickListener(0, binding));
        binding.checkBoxSecond.setOnCheckedChangeListener(new ResetPasswordVisibilityListener(0, binding));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.reset_login_password);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references into the destroyed view hierarchy, so a recreated
        // view is looked up afresh.
        clearFindViewByIdCache();
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null counts as a miss and is looked up again, and with no root view yet the
        // method returns null without caching.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
