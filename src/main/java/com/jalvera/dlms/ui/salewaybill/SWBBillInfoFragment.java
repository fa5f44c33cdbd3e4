/*
 * Edits the service-type details of a waybill and navigates back once the view model reports a
 * submission. onCreate creates WayBillInfoViewModel, copies its current config, keeps the config
 * field in step through an observer, prefills the form from the bill_data argument and watches the
 * submitted flag. onCreateView binds the layout to that view model, which must already exist at
 * that point, and limits two edit fields with DecimalInputFilter. After the activity is created,
 * the service-mode and pay-type labels get SWBBillInfoClickListener instances, which read config
 * and billInfoViewModel straight from this fragment.
 */
package com.jalvera.dlms.ui.salewaybill;

import app.core.ViewIds;
import app.ui.binding.FragmentBillinfoSwbBinding;
import app.base.BaseFragment;
import app.util.DecimalInputFilter;
import app.viewmodel.WayBillInfoViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms_hg.R;

import java.util.HashMap;

public final class SWBBillInfoFragment extends BaseFragment {

    public WayBillInfoViewModel billInfoViewModel;
    /**
     * Read by SWBBillInfoClickListener; null means the config has not arrived yet, and a tap then
     * triggers loadConfig instead of opening a dialog.
     */
    public Config config;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        FragmentBillinfoSwbBinding binding = FragmentBillinfoSwbBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(billInfoViewModel);
        binding.editName.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
        binding.editCode.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billInfoViewModel = ViewModelProviders.of(this).get(WayBillInfoViewModel.class);
        observeBaseViewModel(billInfoViewModel);
        // Takes any value the LiveData already holds, so taps can work before the observer first
        // fires.
        config = billInfoViewModel.getConfig().getValue();

        billInfoViewModel.getConfig().observe(this, config -> {
            this.config = config;
        });

        Bundle args = getArguments();
        if (args != null) {
            billInfoViewModel.fillInfo(
                args.getParcelable("bill_data"));
        }

        billInfoViewModel.getSubmitted().observe(this, it -> {
            if (it != null && it) {
                NavHostFragment.findNavController(this).navigateUp();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.service_type);

        // findCachedViewById needs getView, which is set here because onActivityCreated runs after
        // onCreateView.
        TextView serviceMode = (TextView) findCachedViewById(ViewIds.serviceMode);
        serviceMode.setOnClickListener(new SWBBillInfoClickListener(0, this));
        TextView payType = (TextView) findCachedViewById(ViewIds.payType);
        payType.setOnClickListener(new SWBBillInfoClickListener(1, this));
    }

    @Override
    public void clearCachedViews() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public View findCachedViewById(int idRes) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(idRes);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(idRes);
            viewCache.put(idRes, view);
        }
        return view;
    }
}
