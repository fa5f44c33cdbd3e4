/*
 * Screen for editing a customer, whose uuid, choose mode and contact type arrive as fragment
 * arguments and are read once in onCreate. onCreate builds the CustomerViewModel through
 * ContactsFactory, which receives the uuid and choose flag. It also creates an AreaViewModel whose
 * completed area path is written back into the customer's address. When a submit yields a
 * customer, choose mode first hands it to the activity-scoped MainViewModel as a
 * CustomerChooseResult, and then the fragment navigates up. The form's type, pay type and address
 * fields open dialogs through ClickListener, and the save button hides while the keyboard is open.
 */
package com.jalvera.dlms.ui.customer;

import app.core.ViewIds;
import app.data.Resource;
import app.ui.binding.FragmentCustomerEditBinding;
import app.ui.dialog.AreaDialog;
import app.ui.dialog.DialogBase;
import app.data.request.ConfigRepository;
import app.data.request.ContactsRepository;
import app.data.request.UserViewModel;
import app.base.BaseFragment;
import app.customer.ui.AreaNameMapper;
import app.util.DecimalInputFilter;
import app.viewmodel.AreaViewModel;
import app.viewmodel.CustomerViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.factories.ContactsFactory;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms_hg.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.CustomerChooseResult;

import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class CustomerEditFragment extends BaseFragment {

    /**
     * Public so ClickListener can read it; assigned in onCreate, which runs before onCreateView
     * binds it and attaches the click handlers.
     */
    public CustomerViewModel customerEditViewModel;

    /**
     * True when the screen was opened to pick a customer; then a submitted customer is also
     * published as the choice result.
     */
    public boolean isChoose;

    public AreaViewModel areaViewModel;

    /**
     * Obtained from the activity's provider, so the choice result set here is held by the activity
     * rather than by this fragment.
     */
    public MainViewModel mainActivityViewModel;

    /**
     * Contact type copied into the choice result; taken by ordinal from the arguments.
     */
    public ContactsFragment.ContactType contactsType;

    @Override
    public void onKeyboardOpened() {
        // The save button is hidden while the keyboard is open and made visible again in
        // onKeyboardClosed.
        AppCompatButton btnSave = (AppCompatButton) findCachedViewById(ViewIds.btnSave);
        btnSave.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardClosed() {
        AppCompatButton btnSave = (AppCompatButton) findCachedViewById(ViewIds.btnSave);
        btnSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isChoose = bundle.getBoolean("arg_is_choose", false);
        } else {
            isChoose = false;
        }
        // getInt returns 0 when the key is missing, so a missing arg_contactsType or no arguments
        // at all picks the first ContactType; an index at or beyond the number of constants throws
        // ArrayIndexOutOfBoundsException.
        contactsType = ContactsFragment.ContactType.values()[getArguments() != null ? getArguments().getInt("arg_contactsType") : 0];



        mainActivityViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
        UserViewModel userViewModel = UserViewModel.Companion.getInstance(requireContext().getApplicationContext());
        ContactsRepository contactsRepository = ContactsRepository.Companion.getInstance(requireContext().getApplicationContext());
        ConfigRepository configRepository = ConfigRepository.Companion.getInstance(requireContext().getApplicationContext());
        // The factory makes the provider construct the view model with the uuid and choose flag,
        // and a missing uuid is passed as null; the provider keeps one instance per fragment, so
        // later calls return the same one.
        customerEditViewModel = ViewModelProviders.of(this, new ContactsFactory(userViewModel,
                contactsRepository, configRepository, getArguments() != null ? getArguments().getString("arg_customer_uuid") : null, isChoose))
                .get(CustomerViewModel.class);
        areaViewModel = ViewModelProviders.of(this).get(AreaViewModel.class);

        observePlainViewModel(customerEditViewModel);
        observeBaseViewModel(areaViewModel);
        areaViewModel.getAreaList().observe(this, new Observer<List<Area>>() {
            @Override
            public void onChanged(List<Area> areas) {
                // Only a completely chosen area path (ending in a last-level area) becomes the address
                if (areas != null && !areas.isEmpty() && CollectionsKt.last(areas).isLast()) {
                    // Names are mapped by AreaNameMapper and concatenated with no separator,
                    // prefix or postfix and no limit (-1), so a path of three areas yields their
                    // three mapped names run together.
                    customerEditViewModel.setAddress(CollectionsKt.last(areas),
                            CollectionsKt.joinToString(areas, "", "", "",
                                    -1, "...", AreaNameMapper.INSTANCE$));
                }
            }
        });
        customerEditViewModel.getSubmitResult().observe(this, new Observer<Resource<Customer>>() {
            @Override
            public void onChanged(Resource<Customer> customerResource) {
                if (customerResource != null) {
                    // Only a resource carrying a customer counts as a finished submit; resources
                    // with null data are ignored.
                    Customer customer = customerResource.data;
                    if (customer != null) {
                        if (isChoose) {
                            mainActivityViewModel.setCustomerResult(new CustomerChooseResult(contactsType, customer));
                        }
                        // navigateUp runs in both modes; in choose mode the result is set first,
                        // so it is in place before this screen leaves.
                        NavHostFragment.findNavController(CustomerEditFragment.this).navigateUp();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Resets the activity-scoped choice result to null when this fragment is destroyed.
        mainActivityViewModel.setCustomerResult((CustomerChooseResult)null);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCustomerEditBinding dataBinding = FragmentCustomerEditBinding.inflate(inflater, container, false);
        // Binding the view model and lifecycle owner lets the layout's expressions read the view
        // model and follow its LiveData.
        dataBinding.setViewModel(customerEditViewModel);
        dataBinding.setLifecycleOwner(this);
        // Positions 0, 1 and 2 select the customer type, pay type and area branches of
        // ClickListener.
        dataBinding.typeNameText.setOnClickListener(new ClickListener(0, this));
        dataBinding.payTypeNameText.setOnClickListener(new ClickListener(1, this));
        EditText editInsuranceRate = dataBinding.insuranceRateInput;
        editInsuranceRate.setFilters(new DecimalInputFilter[] { new DecimalInputFilter(2, 2) });
        dataBinding.addressNameText.setOnClickListener(new ClickListener(2, this));
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.customer_detail);
    }

    /**
     * Static so ClickListener can call it with the fragment; it reuses an AreaDialog already
     * attached under tag_area_dialog or creates a new one, then shows it in the child fragment
     * manager.
     */
    public static final void showAreaDialog(CustomerEditFragment target) {
        Fragment fragment = target.getChildFragmentManager().findFragmentByTag("tag_area_dialog");
        DialogBase dialog = (AreaDialog) (fragment instanceof AreaDialog ? fragment : null);
        if (dialog == null) {
            dialog = new AreaDialog();
        }
        FragmentManager childFragmentManager = target.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        dialog.show(childFragmentManager, "tag_area_dialog");
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view hierarchy, so they are dropped here and looked
        // up again after the next onCreateView.
        clearCachedViews();
    }

    /**
     * Maps view id to View for findCachedViewById; created lazily and emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view ==null) {
            View view2 = getView();
            if (view2 == null) return null;

            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
