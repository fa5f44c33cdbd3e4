package com.jalvera.dlms.ui.salewaybill;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragment;
import app.core.ViewIds;
import app.data.request.SaleWayBillRepository;
import app.data.request.UserViewModel;
import app.ui.binding.SaleWayBillBinding;
import app.viewmodel.SaleWayBillViewModel;
import app.viewmodel.factories.SaleWayBillFactory;

import com.jalvera.dlms.vo.SWBAddress;
import com.jalvera.dlms.vo.SWBCargo;
import com.jalvera.dlms.vo.SWBConsignee;
import com.jalvera.dlms.vo.SWBShipper;
import com.jalvera.dlms.vo.SWBWayBillInfo;
import com.jalvera.dlms.vo.SaleWayBill;
import com.jalvera.dlms_hg.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Pair;

/**
 * The sale waybill hub (missing from the tree; written from its callers): shows the parts of a new, edited or
 * shown bill (keys is_detail_mode, is_update_mode, args_salewaybill), opens the step screens, which post their
 * part back as LiveEventBus events, and submits. A created bill goes back to the list's print prompt (receipt and
 * label) as "tag_submit_success".
 */
public final class SaleWayBillFragment extends BaseFragment {

    public SaleWayBillViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        boolean detailMode = args != null && args.getBoolean("is_detail_mode", false);
        SaleWayBill bill = args != null ? args.getParcelable("args_salewaybill") : null;
        // the view model's "editable" flag is the detail (read-only) mode: the binding hides the arrows and submit then
        viewModel = ViewModelProviders.of(this, new SaleWayBillFactory(detailMode, bill != null,
                UserViewModel.companion.getInstance(requireContext()),
                SaleWayBillRepository.companion.getInstance(requireContext()), bill)).get(SaleWayBillViewModel.class);
        observePlainViewModel(viewModel);

        LiveEventBus.get("customer_swb", SWBShipper.class).observe(this, viewModel.getShipper()::setValue);
        LiveEventBus.get("consignee_swb", SWBConsignee.class).observe(this, viewModel.getConsignee()::setValue);
        LiveEventBus.get("address_swb", SWBAddress.class).observe(this, viewModel.getAddress()::setValue);
        LiveEventBus.get("cargo_swb", SWBCargo.class).observe(this, viewModel.getCargo()::setValue);
        LiveEventBus.get("bill_swb", SWBWayBillInfo.class).observe(this, viewModel.getWayBillInfo()::setValue);

        viewModel.getSaveResult().observe(this, result -> {
            if (result != null && result.status.isOk() && result.data != null) {
                boolean created = !viewModel.isEdit;
                NavHostFragment.findNavController(this).navigateUp();
                if (created) {
                    // after the list is back on screen: print the new bill's receipt and label
                    LiveEventBus.get("tag_submit_success").postDelay(new Pair<>(3, result.data), 0);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SaleWayBillBinding binding = SaleWayBillBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.swb_title);
        Bundle args = getArguments();
        if (args != null && args.getBoolean("is_update_mode", false)
                && Boolean.TRUE.equals(viewModel.getEditable().getValue())) {
            Toolbar toolbar = (Toolbar) findCachedViewById(ViewIds.toolbar);
            toolbar.getMenu().add(R.string.swb_edit).setOnMenuItemClickListener(item -> {
                viewModel.toggleEditable();
                item.setVisible(false);
                return true;
            });
        }
        openStep(R.id.inputAddress, R.id.swbAddressFragment, "address_data", null);
        openStep(R.id.inputCustomer, R.id.swbCustomerFragment, "customer_data", true);
        openStep(R.id.inputConsignee, R.id.swbCustomerFragment, "customer_data", false);
        openStep(R.id.inputCargo, R.id.swbCargoFragment, "cargo_data", null);
        openStep(R.id.inputBill, R.id.swbBillInfoFragment, "bill_data", null);
    }

    /** A click on the part's row opens its step with the part filled in (not in detail mode). */
    private void openStep(int rowId, int destinationId, String key, Boolean isShipper) {
        findCachedViewById(rowId).setOnClickListener(v -> {
            if (Boolean.TRUE.equals(viewModel.getEditable().getValue())) {
                return;
            }
            Bundle bundle = new Bundle();
            Parcelable part = rowId == R.id.inputAddress ? viewModel.getAddress().getValue()
                    : rowId == R.id.inputCustomer ? viewModel.getShipper().getValue()
                    : rowId == R.id.inputConsignee ? viewModel.getConsignee().getValue()
                    : rowId == R.id.inputCargo ? viewModel.getCargo().getValue()
                    : viewModel.getWayBillInfo().getValue();
            bundle.putParcelable(key, part);
            if (isShipper != null) {
                bundle.putBoolean("isShipper", isShipper);
            }
            NavHostFragment.findNavController(this).navigate(destinationId, bundle);
        });
    }
}
