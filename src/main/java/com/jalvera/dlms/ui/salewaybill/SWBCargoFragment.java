/*
 * Edits the cargo section of a waybill and navigates back once CargoViewModel reports a
 * submission. onCreate creates the view model, keeps config in step with its config LiveData,
 * prefills the form from the cargo_data argument and watches the submitted flag. onCreateView then
 * binds the layout to that view model and puts DecimalInputFilter limits on the protect-price and
 * volume fields. onActivityCreated pairs the two cargo checkboxes through SWBCargoCheckedListener
 * and makes the package-type label open a pack-type choice dialog. Views are looked up through a
 * cache that is emptied when the view is destroyed.
 */
package com.jalvera.dlms.ui.salewaybill;

import app.core.ViewIds;
import app.ui.binding.CargoSwbBinding;
import app.ui.dialog.TypeChoiceDialog;
import app.base.BaseFragment;
import app.ui.salewaybill.callbacks.SWBCargoTypeSelectListener;
import app.util.DecimalInputFilter;
import app.viewmodel.CargoViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms_hg.R;

import java.util.HashMap;

public final class SWBCargoFragment extends BaseFragment {

    public CargoViewModel cargoViewModel;
    /**
     * Null until the config is known; while null, tapping the package-type label only asks the
     * view model to load it.
     */
    public Config config;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        CargoSwbBinding binding = CargoSwbBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(cargoViewModel);
        binding.editProtectPrice.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
        binding.editVolume.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(6, 2)});
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cargoViewModel = ViewModelProviders.of(this).get(CargoViewModel.class);
        observeBaseViewModel(cargoViewModel);
        // Seeds the field from any value already present, since the observer below delivers the
        // later updates.
        config = cargoViewModel.getConfig().getValue();

        cargoViewModel.getConfig().observe(this, config -> {
            this.config = config;
        });

        Bundle args = getArguments();
        if (args != null) {
            cargoViewModel.fillCargo(
                args.getParcelable("cargo_data"));
        }

        cargoViewModel.getSubmitted().observe(this, it -> {
            if (it != null && it) {
                NavHostFragment.findNavController(this).navigateUp();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.cargo_type);

        CheckBox unSpecialCB = (CheckBox) findCachedViewById(ViewIds.unSpecialTypeCB);
        // Kind 0 on the unspecial box flips the special box, and kind 1 on the special box flips
        // the unspecial box.
        unSpecialCB.setOnCheckedChangeListener(new SWBCargoCheckedListener(0, this));
        CheckBox specialCB = (CheckBox) findCachedViewById(ViewIds.specialTypeCB);
        specialCB.setOnCheckedChangeListener(new SWBCargoCheckedListener(1, this));

        TextView pkgTypeTxt = (TextView) findCachedViewById(ViewIds.txtPkgType);
        pkgTypeTxt.setOnClickListener(v -> {
            // A local copy, so the null check and the later getCargoConfig call use the same
            // value.
            Config cfg = config;
            if (cfg == null) {
                // Nothing is shown on this tap; a second tap after the config arrives opens the
                // dialog.
                cargoViewModel.loadConfig();
            } else {
                Fragment f = getChildFragmentManager().findFragmentByTag("tag_pack_type_dialog");
                TypeChoiceDialog dialog = f instanceof TypeChoiceDialog ? (TypeChoiceDialog) f : null;
                if (dialog == null) {
                    TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                    String title = getString(R.string.pack_type);
                    dialog = TypeChoiceDialog.Companion.newInstance(companion,
                        title,
                        cfg.getCargoConfig().getPackTypes(),
                        null, 4);
                    // Only a newly created dialog gets this callback; a dialog found under the tag
                    // keeps the one it already had.
                    dialog.listener = new SWBCargoTypeSelectListener(this);
                }
                dialog.show(getChildFragmentManager(), "tag_pack_type_dialog");
            }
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
                // Returns null without caching anything while the fragment has no view.
                return null;
            }
            view = root.findViewById(idRes);
            viewCache.put(idRes, view);
        }
        return view;
    }
}
