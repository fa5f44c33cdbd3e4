/*
 * Edits one waybill requirement. onCreate gets an activity-scoped MainViewModel and a
 * fragment-scoped WaybillRequirementViewModel built from the config repository and the
 * "arg_requirement" argument. It also copies each emitted config into a field and picks the
 * requirement type from an ordinal argument. onCreateView wires four labels to ButtonClickListener
 * indexes 0 to 3 and the submit button to SaveClickListener. Those listeners read this fragment's
 * public fields directly, so onCreate has to run before any click. The save button is hidden while
 * the keyboard is open.
 */
package com.jalvera.dlms.ui.order;

import app.core.ViewIds;
import app.ui.binding.RequirementEditBinding;
import app.data.request.ConfigRepository;
import app.base.BaseFragment;
import app.viewmodel.MainViewModel;
import app.viewmodel.WaybillRequirementViewModel;
import app.viewmodel.factories.WaybillRequirementFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.WaybillRequirement;
import com.jalvera.dlms.vo.WaybillRequirementType;
import com.jalvera.dlms_hg.R;

import java.util.HashMap;

public final class RequirementEditFragment extends BaseFragment {

    /**
     * Created in onCreate; the click listeners call loadConfig and getRequirement on it.
     */
    public WaybillRequirementViewModel viewModel;
    /**
     * Stays null until the config LiveData first emits; ButtonClickListener shows no dialog while
     * it is null.
     */
    public Config config;
    public MainViewModel mainActivityViewModel;
    public WaybillRequirementType requirementType;

    @Override
    public void onKeyboardOpened() {
        ((AppCompatButton) findCachedViewById(ViewIds.btnSave)).setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardClosed() {
        ((AppCompatButton) findCachedViewById(ViewIds.btnSave)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivityViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);

        ConfigRepository configRepository = ConfigRepository.companion.getInstance(requireContext().getApplicationContext());
        Bundle bundle = getArguments();
        // With no arguments the requirement passed to the factory is null.
        WaybillRequirement requirement = bundle != null ? (WaybillRequirement) bundle.getParcelable("arg_requirement") : null;
        viewModel = ViewModelProviders
                .of(this, new WaybillRequirementFactory(configRepository, requirement))
                .get(WaybillRequirementViewModel.class);

        viewModel.getConfig().observe(this, new Observer<Config>() {
            @Override
            public void onChanged(Config config) {
                RequirementEditFragment.this.config = config;
            }
        });

        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // getInt returns 0 when the key is absent, so a missing argument selects the first
            // WaybillRequirementType; an ordinal at or past the number of constants throws
            // ArrayIndexOutOfBoundsException.
            int index = bundle2.getInt("arg_requirement_type");
            requirementType = WaybillRequirementType.values()[index];
        }
    }

    @Override
    public void onDestroy() {
        // Resets the shared result to null, so a result published by SaveClickListener stays in
        // the activity-scoped model only while this fragment exists.
        mainActivityViewModel.setWaybillRequirementResult(null);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RequirementEditBinding binding = RequirementEditBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.setLifecycleOwner(this);

        // 服务方式
        binding.unitLabel.setOnClickListener(new ButtonClickListener(0, this));
        // 产品类型
        binding.fieldLabel.setOnClickListener(new ButtonClickListener(1, this));
        // 送货通知
        binding.hintLabel.setOnClickListener(new ButtonClickListener(2, this));
        // 签收要求
        binding.helpLabel.setOnClickListener(new ButtonClickListener(3, this));

        // 保存
        binding.submitButton.setOnClickListener(new SaveClickListener(binding, this));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.service_type);
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here keeps findCachedViewById from handing out views of a
        // destroyed layout once a new view is created.
        clearCachedViews();
    }

    public HashMap viewCache;

    /**
     * Views are looked up lazily and remembered by id; when getView is null, null is returned and
     * nothing is cached, so a later call after the view exists will search again.
     */
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                view = null;
            }
            else {
                view = root.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
