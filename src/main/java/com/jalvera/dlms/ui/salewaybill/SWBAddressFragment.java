/*
 * Lets the user pick an area for a waybill address and returns to the previous screen once the
 * address is saved. onCreate reads the incoming SWBAddress argument, prefills AddressViewModel
 * with it, and wires two observers: one passes a finished area chain from AreaViewModel into the
 * address view model, the other navigates up when saving succeeds. The layout binds to
 * addressViewModel, which exists by then because onCreate runs before onCreateView. Tapping the
 * area label opens an AreaDialog in the child fragment manager. Looked-up views are cached in
 * viewCache until the view is destroyed.
 */
package com.jalvera.dlms.ui.salewaybill;

import app.core.ViewIds;
import app.ui.binding.AddressSwbBinding;
import app.ui.dialog.AreaDialog;
import app.base.BaseFragment;
import app.customer.ui.AreaNameMapper;
import app.viewmodel.AddressViewModel;
import app.viewmodel.AreaViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms.vo.SWBAddress;
import com.jalvera.dlms_hg.R;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;

/**
 * 选择来、到地址的页面
 */
public final class SWBAddressFragment extends BaseFragment {

    public AddressViewModel addressViewModel;
    public SWBAddress swbAddress;
    /**
     * Maps a view id to the View found for it; created lazily by findCachedViewById and emptied in
     * onDestroyView so views of a destroyed hierarchy are not handed out later.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        AddressSwbBinding binding = AddressSwbBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(addressViewModel);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments swbAddress stays null, and that null is still passed to
            // fillAddress.
            swbAddress = bundle.getParcelable("address_data");
        }

        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        observePlainViewModel(addressViewModel);
        addressViewModel.fillAddress(swbAddress);

        AreaViewModel areaViewModel = ViewModelProviders.of(this).get(AreaViewModel.class);
        observeBaseViewModel(areaViewModel);
        areaViewModel.getAreaList().observe(this, areas -> {
            // Acts only when the list is non-empty and its last entry reports isLast, so
            // unfinished selections are ignored. The display name maps each area through
            // AreaNameMapper and joins them with no separator, prefix or postfix; the limit of -1
            // means the "..." truncation is never applied.
            if (areas != null && !areas.isEmpty() && CollectionsKt.last(areas).isLast()) {
                addressViewModel.selectArea(
                    CollectionsKt.last(areas),
                    CollectionsKt.joinToString(areas, "", "", "", -1, "...",
                        AreaNameMapper.INSTANCE$));
            }
        });
        addressViewModel.getSaved().observe(this, it -> {
            if (it != null && it) {
                NavHostFragment.findNavController(this).navigateUp();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.target_address);
        TextView txtAreaLabel = (TextView) findCachedViewById(ViewIds.txtAreaLabel);
        txtAreaLabel.setOnClickListener(v -> {
            // Reuses a dialog already attached under this tag before creating a new one.
            Fragment f = getChildFragmentManager().findFragmentByTag("tag_area_dialog");
            AreaDialog dialog = f instanceof AreaDialog ? (AreaDialog) f : null;
            if (dialog == null) {
                dialog = new AreaDialog();
            }
            dialog.show(getChildFragmentManager(), "tag_area_dialog");
        });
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
                // Before the root view exists, or after it is gone, this returns null and caches
                // nothing.
                return null;
            }
            view = root.findViewById(idRes);
            // A missing id caches null, so later calls for that id repeat the lookup.
            viewCache.put(idRes, view);
        }
        return view;
    }
}
