/*
 * Edits the fees of a waybill and hands them back through the activity-wide MainViewModel.
 * onCreate reads "arg_is_edit" (true when missing) and, only in edit mode, a fee-type ordinal; it
 * then gets the shared MainViewModel and builds a WaybillFeeViewModel through WaybillFeeFactory
 * from ConfigRepository and the "arg_fee" Parcelable, copying that view model's config into the
 * config field. onCreateView binds the layout, and only in edit mode makes the title open a
 * pay-type picker, limits the nine fee inputs and attaches SaveClickListener. On save, a
 * WaybillFeeResult is posted to MainViewModel and the fragment navigates up, and onPause resets
 * that result.
 */
package com.jalvera.dlms.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.core.ViewIds;
import app.base.BaseFragment;
import app.order.nav.CostTypeListener;
import app.ui.binding.CostEditBinding;
import app.data.request.ConfigRepository;
import app.ui.dialog.TypeChoiceDialog;
import app.util.DecimalInputFilter;
import app.viewmodel.MainViewModel;
import app.viewmodel.WaybillFeeViewModel;
import app.viewmodel.factories.WaybillFeeFactory;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms.vo.WaybillFee;
import com.jalvera.dlms.vo.WaybillFeeResult;
import com.jalvera.dlms.vo.WaybillFeeType;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CostEditFragment extends BaseFragment {
    /**
     * Shared with the other fragments of the activity; SaveClickListener stores the fee result
     * here and onPause clears it.
     */
    public MainViewModel mainActivityViewModel;
    /**
     * Last value of the fee view model's config; while it is null, a title tap calls loadConfig
     * instead of opening the pay-type picker.
     */
    public Config config;
    /**
     * Set only in edit mode with arguments present, otherwise null; it goes into WaybillFeeResult
     * unchanged.
     */
    public WaybillFeeType feeType;
    /**
     * True when the argument is missing; when false, onCreateView installs none of its listeners
     * or input filters.
     */
    public boolean isEdit = true;
    /**
     * Built in onCreate through WaybillFeeFactory; onCreateView needs it and throws if onCreate
     * has not assigned it.
     */
    public WaybillFeeViewModel costEditViewModel;
    /**
     * Map from view id to the View found for it; created on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onKeyboardClosed() {
        Button saveButton = (AppCompatButton)this._$_findCachedViewById(ViewIds.btnSave);
        Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
        saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardOpened() {
        // Found through the view cache; the null check throws when there is no view yet or the id
        // is not in the layout, and GONE frees the button's room while the keyboard is up.
        Button saveButton = (AppCompatButton)this._$_findCachedViewById(ViewIds.btnSave);
        Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
        saveButton.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CostEditBinding binding = CostEditBinding.inflate(inflater, container, false);

        WaybillFeeViewModel viewModel = this.costEditViewModel;
        if (viewModel != null) {
            binding.setViewModel(viewModel);
            // The edit flag is also handed to the layout's "agreed" variable, so the layout sees
            // the same mode as this method.
            binding.setAgreed(this.isEdit);
            binding.setLifecycleOwner(this);
            // When not editing, this method sets no title listener, no input filters and no save
            // listener.
            if (this.isEdit) {
                binding.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Fragment existing;
                        FragmentManager manager;
                        //判断收款方式是否可以选择
                        if (CostEditFragment.this.config != null) {
                            existing = CostEditFragment.this.getChildFragmentManager().findFragmentByTag("tag_pay_type_dialog");
                            if (!(existing instanceof TypeChoiceDialog)) {
                                existing = null;
                            }

                            TypeChoiceDialog dialog = (TypeChoiceDialog) existing;
                            //避免弹窗重复，寻找现存弹窗
                            if (dialog == null) {
                                // A new picker is filled with the pay types from the order config,
                                // and its choices go to a CostTypeListener bound to this fragment.
                                dialog = TypeChoiceDialog.Companion.newInstance$default(TypeChoiceDialog.Companion, CostEditFragment.this.getString(R.string.pay_type), CostEditFragment.this.config.getOrderConfig().getPayTypes(), null, 4);
                                dialog.listener = new CostTypeListener(CostEditFragment.this);
                            }

                            manager = CostEditFragment.this.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                            // Shown under the same tag it is looked up by, so a later tap finds
                            // the existing dialog instead of making another.
                            dialog.show(manager, "tag_pay_type_dialog");
                        } else {
                            WaybillFeeViewModel feeViewModel = CostEditFragment.this.costEditViewModel;
                            if (feeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("costEditViewModel");
                            }

                            // Nothing is shown on this tap; once the config arrives through the
                            // observer set in onCreate, a later tap opens the picker.
                            feeViewModel.loadConfig();
                        }
                    }
                });
                EditText feeInput = binding.editCarriage;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editCarriage");
                // All nine fee inputs get the same DecimalInputFilter(7, 2).
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                feeInput = binding.editUnloadFee;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editUnloadFee");
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                feeInput = binding.editInfoFee;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editInfoFee");
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                feeInput = binding.editUpstairsFee;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editUpstairsFee");
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                feeInput = binding.editInsuranceFee;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editInsuranceFee");
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                feeInput = binding.editDeliveryFee;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editDeliveryFee");
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                feeInput = binding.editTakeCargoFee;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editTakeCargoFee");
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                feeInput = binding.editReceiptFee;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editReceiptFee");
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                feeInput = binding.editOtherFee;
                Intrinsics.checkNotNullExpressionValue(feeInput, "editOtherFee");
                feeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
                // btnSave is both the save trigger and the view the keyboard callbacks hide and
                // show.
                binding.btnSave.setOnClickListener(new SaveClickListener(binding, this));
            }

            Intrinsics.checkNotNullExpressionValue(binding, "FragmentCostEditBinding.\u2026}\n            }\n        }");
            return binding.getRoot();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("costEditViewModel");
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // A missing bundle or key means edit mode.
        this.isEdit = arguments != null ? arguments.getBoolean("arg_is_edit", true) : true;

        if (this.isEdit) {
            arguments = this.getArguments();
            if (arguments != null) {
                // getInt returns 0 for a missing key, so feeType then becomes the first constant;
                // an ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
                int feeTypeOrdinal = arguments.getInt("arg_fee_type");
                this.feeType = WaybillFeeType.values()[feeTypeOrdinal];
            }
        }

        ViewModel viewModel = ViewModelProviders.of(this.requireActivity()).get(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(re\u2026ityViewModel::class.java)");
        this.mainActivityViewModel = (MainViewModel) viewModel;
        ConfigRepository.SingletonFactory repositoryFactory = ConfigRepository.companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
        // The repository is fetched with the application context, which outlives this fragment,
        // rather than with the fragment's own context.
        ConfigRepository repository = repositoryFactory.getInstance(applicationContext);
        arguments = this.getArguments();
        // May be null when there are no arguments or no "arg_fee" entry; the factory receives it
        // either way.
        WaybillFee fee = arguments != null ? (WaybillFee) arguments.getParcelable("arg_fee") : null;

        // The factory lets the view model be built with the repository and the fee. It runs only
        // when this fragment has no WaybillFeeViewModel stored yet, so after a configuration
        // change the existing instance is kept and the fee argument is not applied again.
        viewModel = ViewModelProviders.of(this, new WaybillFeeFactory(repository, fee)).get(WaybillFeeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026ditViewModel::class.java)");
        this.costEditViewModel = (WaybillFeeViewModel) viewModel;
        WaybillFeeViewModel feeViewModel = this.costEditViewModel;
        if (feeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("costEditViewModel");
        }

        // Tied to the fragment's lifecycle; config keeps the last value received and drives the
        // title tap in onCreateView.
        feeViewModel.getConfig().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                CostEditFragment.this.config = (Config) value;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MainViewModel mainViewModel = this.mainActivityViewModel;
        if (mainViewModel != null) {
            // Runs on every pause, including the one after SaveClickListener stores a result and
            // navigates up, so the shared fee result is null once this screen has left.
            mainViewModel.setWaybillFeeResult((WaybillFeeResult) null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the toolbar title.
        this.setupToolbar(R.string.each_item_cost);

    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied and rebuilt from
        // the next view.
        this._$_clearFindViewByIdCache();
    }

    /**
     * Returns the cached view for id; on a miss it searches the current root view and stores what
     * it finds. With no root view it returns null and stores nothing, and a stored null is
     * searched for again on the next call.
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

    /**
     * Only the pay type and the carriage are required; the other fees are passed on whether or not
     * they are set.
     */
    public static final class SaveClickListener implements View.OnClickListener {
        public final CostEditBinding binding;
        public final CostEditFragment fragment;

        @Override
        public final void onClick(View it) {
            WaybillFeeViewModel feeViewModel = this.fragment.costEditViewModel;
            if (feeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("costEditViewModel");
            }

            WaybillFee fee = (WaybillFee)feeViewModel.getFee().getValue();
            // A null fee leaves both values null, so the pay type message is shown first.
            Type payType = fee != null ? fee.getPayType() : null;
            Double carriage = fee != null ? fee.getCarriage() : null;
            if (payType == null) {
                this.fragment.showSnackbarMessage(R.string.please_choose_pay_type_first);
            } else if (carriage == null) {
                this.fragment.showSnackbarMessage(R.string.please_input_carriage);
                // The carriage check runs only once a pay type is chosen, and focuses the carriage
                // input.
                this.binding.editCarriage.requestFocus();
            } else {
                MainViewModel mainViewModel = this.fragment.mainActivityViewModel;
                if (mainViewModel != null) {
                    // The result holds the fee type from onCreate and the same WaybillFee object
                    // held by the view model's LiveData.
                    mainViewModel.setWaybillFeeResult(new WaybillFeeResult(this.fragment.feeType, fee));
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    NavController navController = Navigation.findNavController(it);
                    // Navigation happens only after the result is stored, so it is already in
                    // MainViewModel when this screen leaves; onPause then resets it.
                    navController.navigateUp();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
                }
            }

        }

        public SaveClickListener(CostEditBinding binding, CostEditFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }
    }
}
