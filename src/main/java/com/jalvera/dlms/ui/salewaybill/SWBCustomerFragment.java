/*
 * Fills in either the shipper or the consignee contact of a waybill and navigates back once
 * ContactViewModel reports the save as done. onCreate creates the view model, reads the isShipper
 * flag from the arguments, passes that role to the view model and prefills it from customer_data
 * through the matching fill method. onCreateView binds the layout to the view model created in
 * onCreate.
 */
package com.jalvera.dlms.ui.salewaybill;

import app.ui.binding.FragmentCustomerSwbBinding;
import app.base.BaseFragment;
import app.viewmodel.ContactViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms_hg.R;

import java.util.HashMap;

/**
 * 填写托运人、收货人的页面
 */
public final class SWBCustomerFragment extends BaseFragment {

    /**
     * With no arguments bundle this stays false and nothing is prefilled; with a bundle that lacks
     * the key it becomes true.
     */
    public boolean isShipper;
    public ContactViewModel customerViewModel;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        FragmentCustomerSwbBinding binding = FragmentCustomerSwbBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(customerViewModel);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customerViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        observePlainViewModel(customerViewModel);

        Bundle args = getArguments();
        if (args != null) {
            isShipper = args.getBoolean("isShipper", true);
            customerViewModel.getIsShipper().setValue(isShipper);
            if (isShipper) {
                customerViewModel.fillFromShipper(
                    args.getParcelable("customer_data"));
            } else {
                customerViewModel.fillFromConsignee(
                    args.getParcelable("customer_data"));
            }
        }

        // A null or false value is ignored; only true triggers navigateUp.
        customerViewModel.getSaveDone().observe(this, done -> {
            if (done != null && done) {
                NavHostFragment.findNavController(this).navigateUp();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.customer_info);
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
        // The cache is emptied in onDestroyView, so a recreated view hierarchy is looked up
        // afresh.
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
