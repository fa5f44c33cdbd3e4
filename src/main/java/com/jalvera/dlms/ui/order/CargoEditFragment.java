/*
 * Edits one cargo entry and hands it back to the previous screen through the activity-wide
 * MainViewModel. onCreate gets the shared MainViewModel and a CargoViewModel2 owned by this
 * fragment, loads the "arg_cargo" Parcelable into the latter, and reads the list index and
 * edit-type ordinal from the arguments. onCreateView binds the layout to CargoViewModel2, wires
 * the two type pickers through PickerClickListener, limits the decimal inputs and attaches
 * SaveClickListener. On save, seven field values are checked in a fixed order; when all are
 * present, a CargoResult is posted to MainViewModel and the fragment navigates up. onPause then
 * resets that result, and the btnSave view is hidden while the keyboard is open.
 */
package com.jalvera.dlms.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import app.core.ViewIds;
import app.base.BaseFragment;
import app.ui.binding.CargoEditBinding;
import app.util.DecimalInputFilter;
import app.viewmodel.CargoViewModel2;
import app.viewmodel.MainViewModel;

import com.jalvera.dlms.vo.Cargo;
import com.jalvera.dlms.vo.CargoEditType;
import com.jalvera.dlms.vo.CargoResult;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CargoEditFragment extends BaseFragment {
    /**
     * Obtained from the activity's ViewModel store, so the same instance is shared with any
     * fragment of that activity that asks for MainViewModel; SaveClickListener writes the result
     * here and onPause clears it.
     */
    public MainViewModel mainActivityViewModel;
    /**
     * Scoped to this fragment; it holds the LiveData fields the layout binds to and that
     * SaveClickListener reads when saving.
     */
    public CargoViewModel2 cargoEditViewModel;
    /**
     * Position read from "arg_index"; stays -1 when there are no arguments or the key is absent,
     * and is passed unchanged into the CargoResult.
     */
    public int index = -1;
    /**
     * Stays null when the fragment has no arguments bundle, and then reaches CargoResult as null.
     */
    public CargoEditType editType;
    /**
     * Mirrors the last value of CargoViewModel2.getConfig through the observer set in onCreate;
     * while it is null, PickerClickListener calls refresh instead of opening a picker.
     */
    public Config config;
    /**
     * Parcelable from "arg_cargo"; null when there are no arguments or no such key, and passed to
     * loadCargo either way.
     */
    public Cargo cargo;
    /**
     * Map from view id to the View found for it; created on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;

    /**
     * Checks the fields in a fixed order and stops at the first missing one, showing its snackbar
     * message and, for typed fields, focusing the matching input. For example, with both types
     * chosen but an empty name, only the name message appears, the name input gets focus, and
     * price, count, weight and volume are not checked.
     */
    public static final class SaveClickListener implements View.OnClickListener {
        public final CargoEditBinding binding;
        public final CargoEditFragment fragment;

        @Override
        public final void onClick(View it) {
            // Each value is a snapshot of its LiveData at click time; getValue gives null for a
            // field that was never set, which is what the checks below test for.
            final Type cargoType = (Type) CargoEditFragment.requireViewModel(fragment).getCargoType().getValue();
            final Type packType = (Type) CargoEditFragment.requireViewModel(fragment).getPackType().getValue();
            final String cargoName = (String) CargoEditFragment.requireViewModel(fragment).getCargoName().getValue();
            final Double protectPrice = (Double) CargoEditFragment.requireViewModel(fragment).getProtectPrice().getValue();
            final Integer count = (Integer) CargoEditFragment.requireViewModel(fragment).getCount().getValue();
            final Integer weight = (Integer) CargoEditFragment.requireViewModel(fragment).getWeight().getValue();
            final Double volume = (Double) CargoEditFragment.requireViewModel(fragment).getVolume().getValue();
            if (cargoType == null) {
                fragment.showSnackbarMessage(R.string.please_choose_cargo_type_first);
            } else if (packType == null) {
                fragment.showSnackbarMessage(R.string.please_choose_pack_type_first);
            } else if (cargoName == null || cargoName.length() <= 0) {
                fragment.showSnackbarMessage(R.string.please_input_cargo_name_first);
                this.binding.editCargoName.requestFocus();
            } else if (protectPrice == null) {
                fragment.showSnackbarMessage(R.string.please_input_protect_price_first);
                this.binding.editProtectPrice.requestFocus();
            } else if (count == null) {
                fragment.showSnackbarMessage(R.string.please_input_item_count_first);
                this.binding.editCount.requestFocus();
            } else if (weight == null) {
                fragment.showSnackbarMessage(R.string.please_input_weight_first);
                this.binding.editWeight.requestFocus();
            } else if (volume == null) {
                fragment.showSnackbarMessage(R.string.please_input_volume_first);
                this.binding.editVolume.requestFocus();
            } else {
                MainViewModel mainViewModel = fragment.mainActivityViewModel;
                if (mainViewModel != null) {
                    // The result carries the edit type and index read in onCreate together with a
                    // new Cargo built only from the checked, non-null values.
                    mainViewModel.setCargoResult(
                            new CargoResult(fragment.editType, fragment.index, new Cargo(cargoType, packType, cargoName, protectPrice, count, weight, volume))
                    );
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Navigation happens only after the result is stored, so it is already in
                    // MainViewModel when this screen leaves; onPause then resets it.
                    Navigation.findNavController(it).navigateUp();
                } else {
                    // Reached only when onCreate has not yet assigned the shared view model.
                    Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
                }
            }
        }

        public SaveClickListener(CargoEditBinding binding, CargoEditFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }
    }

    /**
     * Returns the fragment's CargoViewModel2, or throws an uninitialized-property exception when
     * onCreate has not run yet; SaveClickListener reads every field through this.
     */
    public static final CargoViewModel2 requireViewModel(CargoEditFragment fragment) {
        CargoViewModel2 viewModel = fragment.cargoEditViewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cargoEditViewModel");
            return null;
        }
    }

    @Override
    public void onKeyboardClosed() {
        // Found through the view cache; the null check throws when there is no view yet or the id
        // is not in the layout.
        Button saveButton = (AppCompatButton) this._$_findCachedViewById(ViewIds.btnSave);
        Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
        saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardOpened() {
        Button saveButton = (AppCompatButton) this._$_findCachedViewById(ViewIds.btnSave);
        Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
        // GONE rather than INVISIBLE, so the button takes no room while the keyboard is up;
        // onKeyboardClosed restores it.
        saveButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same MainViewModel instance the other fragments
        // of the activity use.
        ViewModel viewModel = ViewModelProviders.of(this.requireActivity()).get(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(re\u2026ityViewModel::class.java)");
        this.mainActivityViewModel = (MainViewModel) viewModel;
        // Scoped to this fragment, so it outlives a view rebuild and a configuration change but
        // not the fragment itself.
        viewModel = ViewModelProviders.of(this).get(CargoViewModel2.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026ditViewModel::class.java)");
        this.cargoEditViewModel = (CargoViewModel2) viewModel;
        CargoViewModel2 cargoViewModel = this.cargoEditViewModel;
        if (cargoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cargoEditViewModel");
        }
        // Tied to the fragment's lifecycle, so updates stop when the fragment is destroyed; config
        // keeps the last value received.
        cargoViewModel.getConfig().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                CargoEditFragment.this.config = (Config) value;
            }
        });
        Bundle arguments = this.getArguments();
        this.cargo = arguments != null ? (Cargo) arguments.getParcelable("arg_cargo") : null;
        CargoViewModel2 editViewModel = this.cargoEditViewModel;
        if (editViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cargoEditViewModel");
        }

        // Called even when cargo is null, so the view model always receives the argument's state.
        editViewModel.loadCargo(this.cargo);
        arguments = this.getArguments();
        this.index = arguments != null ? arguments.getInt("arg_index", -1) : -1;
        arguments = this.getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key, so editType then becomes the first constant; an
            // ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
            int editTypeOrdinal = arguments.getInt("arg_edit_type");
            this.editType = CargoEditType.values()[editTypeOrdinal];
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MainViewModel mainViewModel = this.mainActivityViewModel;
        if (mainViewModel != null) {
            // Runs on every pause, including the one after SaveClickListener stores a result and
            // navigates up, so the shared cargo result is null once this screen has left.
            mainViewModel.setCargoResult((CargoResult) null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container here, since the fragment manager adds the returned root
        // itself.
        CargoEditBinding binding = CargoEditBinding.inflate(inflater, container, false);
        CargoViewModel2 viewModel = this.cargoEditViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cargoEditViewModel");
        }

        binding.setViewModel(viewModel);
        // Needed so the layout's LiveData bindings update while this fragment is active.
        binding.setLifecycleOwner(this);
        // Kind 0 opens the cargo type picker and kind 1 the pack type picker; both need config to
        // have arrived first.
        binding.txtCargoType.setOnClickListener(new PickerClickListener(0, this));
        binding.txtPackType.setOnClickListener(new PickerClickListener(1, this));
        EditText input = binding.editProtectPrice;
        Intrinsics.checkNotNullExpressionValue(input, "editProtectPrice");
        // Protect price and volume use different filters, (7, 2) and (6, 2), and all other inputs
        // keep their layout defaults.
        input.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
        input = binding.editVolume;
        Intrinsics.checkNotNullExpressionValue(input, "editVolume");
        input.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(6, 2)});

        // The save action is bound to confirmButton, while the keyboard callbacks toggle the view
        // found under ViewIds.btnSave.
        binding.confirmButton.setOnClickListener(new SaveClickListener(binding, this));
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentCargoEditBinding\u2026}\n            }\n        }");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setupToolbar(R.string.cargo_type);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied here and rebuilt
        // from the next view.
        this._$_clearFindViewByIdCache();
    }

    /**
     * Returns the cached view for id; on a miss it searches the current root view and stores what
     * it finds. With no root view it returns null and stores nothing; a null lookup result is
     * stored, but the next call treats it as a miss and searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
