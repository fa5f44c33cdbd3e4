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
import app.dlms.core.viewmodel.CustomerEditViewModel;
import app.dlms.core.viewmodel.MainActivityViewModel;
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

import e.k.d.q;

import g.l.b;
import g.n.c.h_2;

import java.util.HashMap;
import java.util.List;

public final class CustomerEditFragment extends BaseFragment {

    public CustomerEditViewModel customerEditViewModel;

    public boolean isChoose;

    public AreaViewModel areaViewModel;

    public MainActivityViewModel mainActivityViewModel;

    public ContactsFragment.ContactType contactsType;

    @Override
    public void onKeyboardOpened() {
        AppCompatButton btnSave = (AppCompatButton) findCachedViewById(ViewIds.btnSave);
        btnSave.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardClosed() {
        AppCompatButton btnSave = (AppCompatButton) findCachedViewById(ViewIds.btnSave);
        btnSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);

        Bundle bundle = this.n();
        if (bundle != null) {
            isChoose = bundle.getBoolean("arg_is_choose", false);
        } else {
            isChoose = false;
        }
        contactsType = ContactsFragment.ContactType.values()[n() != null ? n().getInt("arg_contactsType") : 0];



        mainActivityViewModel = ViewModelProviders.of(E0()).get(MainActivityViewModel.class);
        UserViewModel userViewModel = UserViewModel.Companion.getInstance(F0().getApplicationContext());
        ContactsRepository contactsRepository = ContactsRepository.Companion.getInstance(F0().getApplicationContext());
        ConfigRepository configRepository = ConfigRepository.Companion.getInstance(F0().getApplicationContext());
        customerEditViewModel = ViewModelProviders.of(this, new ContactsFactory(userViewModel,
                contactsRepository, configRepository, n() != null ? n().getString("arg_customer_uuid") : null, isChoose))
                .get(CustomerEditViewModel.class);
        areaViewModel = ViewModelProviders.of(this).get(AreaViewModel.class);

        bindViewModel(customerEditViewModel);
        bindViewModel(areaViewModel);
        areaViewModel.getAreaList().observe(this, new Observer<List<Area>>() {
            @Override
            public void onChanged(List<Area> areas) {
                // Only a completely chosen area path (ending in a last-level area) becomes the address
                if (areas != null && !areas.isEmpty() && b.b(areas).isLast()) {
                    customerEditViewModel.setAddress(b.b(areas),
                            b.a(areas, "", null, null,
                                    0, null, AreaNameMapper.INSTANCE, 30));
                }
            }
        });
        customerEditViewModel.getSubmitResult().observe(this, new Observer<Resource<Customer>>() {
            @Override
            public void onChanged(Resource<Customer> customerResource) {
                if (customerResource != null) {
                    Customer customer = customerResource.data;
                    if (customer != null) {
                        if (isChoose) {
                            mainActivityViewModel.setCustomerResult(new CustomerChooseResult(contactsType, customer));
                        }
                        NavHostFragment.a(CustomerEditFragment.this).c();
                    }
                }
            }
        });
    }

    @Override
    public void s0() {
        mainActivityViewModel.setCustomerResult((CustomerChooseResult)null);
        super.s0();
    }

    @Nullable
    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCustomerEditBinding dataBinding = FragmentCustomerEditBinding.inflate(inflater, container, false);
        dataBinding.setViewModel(customerEditViewModel);
        dataBinding.a(this);
        dataBinding.typeNameText.setOnClickListener(new ClickListener(0, this));
        dataBinding.payTypeNameText.setOnClickListener(new ClickListener(1, this));
        EditText editInsuranceRate = dataBinding.editInsuranceRate;
        editInsuranceRate.setFilters(new DecimalInputFilter[] { new DecimalInputFilter(2, 2) });
        dataBinding.addressNameText.setOnClickListener(new ClickListener(2, this));
        return dataBinding.e_4;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        super.a(savedInstanceState);
        setTitle(R.string.customer_detail);
    }

    public static final void showAreaDialog(CustomerEditFragment target) {
        Fragment fragment = target.o().c.c("tag_area_dialog");
        DialogBase dialog = (AreaDialog) (fragment instanceof AreaDialog ? fragment : null);
        if (dialog == null) {
            dialog = new AreaDialog();
        }
        q childFragmentManager = target.o();
        h_2.a(childFragmentManager, "childFragmentManager");
        dialog.a(childFragmentManager, "tag_area_dialog");
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void f0() {
        super.f0();
        clearCachedViews();
    }

    public HashMap viewCache;

    @Override
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view ==null) {
            View view2 = K();
            if (view2 == null) return null;

            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
