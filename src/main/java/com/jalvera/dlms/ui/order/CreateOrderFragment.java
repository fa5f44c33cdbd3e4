/*
 * Drives the screen for creating or updating a transport order. In onCreate it builds a
 * fragment-scoped WaybillEditViewModel from the "arg_waybill" and "arg_is_update" arguments, then
 * observes the activity-scoped MainViewModel. Other screens publish scan, contact, customer,
 * cargo, fee and requirement results there, and each result whose type belongs to order creation
 * is copied into the edit model. It also observes the edit model's config, quote, order, submit
 * and cargo streams to resize the cargo list, show a quote dialog, reload an order, or pop back on
 * success. onCreateView then binds the layout to that model and wires the click listeners, so
 * onCreate must have built createOrderViewModel first.
 */
package com.jalvera.dlms.ui.order;

import app.core.ViewIds;
import app.ui.adapter.CargoAdapter;
import app.base.BaseFragment;
import app.data.Resource;
import app.ui.binding.FragmentCreateOrderBinding;
import app.ui.decoration.GridSpacingItemDecoration;
import app.core.common.dialog.DatePickerDialog;
import app.ui.dialog.DialogBase;
import app.core.common.dialog.QuoteDialog;
import app.data.request.ConfigRepository;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.util.DecimalInputFilter;
import app.viewmodel.MainViewModel;
import app.viewmodel.WaybillEditViewModel;
import app.viewmodel.factories.OrderWithFeeFactory;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.vo.Cargo;
import com.jalvera.dlms.vo.CargoEditType;
import com.jalvera.dlms.vo.CargoResult;
import com.jalvera.dlms.vo.ContactsChooseResult;
import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.CustomerChooseResult;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms.vo.Quote;
import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms.vo.WaybillFeeResult;
import com.jalvera.dlms.vo.WaybillFeeType;
import com.jalvera.dlms.vo.WaybillRequirementResult;
import com.jalvera.dlms.vo.WaybillRequirementType;
import com.jalvera.dlms_hg.R;

import java.util.HashMap;
import java.util.List;

public final class CreateOrderFragment extends BaseFragment implements CargoAdapter.CargoListener {

    /**
     * Created once per fragment and kept across view recreation. The observers in onCreate set its
     * maxCount and cargos, and onCreateView attaches it and sets its listener.
     */
    public final CargoAdapter cargoAdapter = new CargoAdapter();


    /**
     * Picks the success message after submit and is passed to the view-model factory. It is false
     * when there are no arguments or the flag is absent.
     */
    public boolean isUpdate;

    /**
     * Scoped to the activity, so any screen in the same activity that writes results to it reaches
     * the observers registered below.
     */
    public MainViewModel mainActivityViewModel;
    public WaybillEditViewModel createOrderViewModel;

    /**
     * Static accessor that IndexedClickListener uses to reach the edit model.
     */
    public static final WaybillEditViewModel getCreateOrderViewModel(CreateOrderFragment fragment) {
        return fragment.createOrderViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle waybillBundleData = getArguments();
        isUpdate = waybillBundleData != null ? waybillBundleData.getBoolean("arg_is_update", false) : false;

        mainActivityViewModel = ViewModelProviders.of(requireActivity())
                .get(MainViewModel.class);
        ConfigRepository configRepository = ConfigRepository.companion
                .getInstance(requireContext().getApplicationContext());
        UserViewModel userViewModel = UserViewModel.companion
                .getInstance(requireContext().getApplicationContext());
        OrderRepository orderRepository = OrderRepository.companion.getInstance(requireContext().getApplicationContext());
        // Stays null when there are no arguments or no "arg_waybill" entry; the factory receives
        // it as-is.
        Order order = waybillBundleData != null ? (Order) waybillBundleData.getParcelable("arg_waybill") : null;
        OrderWithFeeFactory orderViewModelFactory = new OrderWithFeeFactory(configRepository, userViewModel, orderRepository, order, isUpdate);
        // The factory is used only when no WaybillEditViewModel exists yet for this fragment. A
        // later call with the same owner returns the existing instance, so new arguments do not
        // rebuild it.
        createOrderViewModel = ViewModelProviders.of(this, orderViewModelFactory)
                .get(WaybillEditViewModel.class);

        // Every observer here is tied to the fragment's own lifecycle rather than the view's, so
        // each survives view recreation. Because LiveData hands its current value to a newly
        // active observer, a result already held by the shared model is delivered once the
        // fragment starts.
        mainActivityViewModel.getScanCodeResult().observe(this, new Observer<ScanCodeResult>() {
            @Override
            public void onChanged(@Nullable ScanCodeResult scanCodeResult) {
                // A null result or a null type is ignored, and the default branch drops scan types
                // meant for other screens.
                ScanCodeType type = scanCodeResult != null ? scanCodeResult.getScanCodeType() : null;
                if (type != null) {
                    switch (type) {
                        case CREATE_ORDER_NO:
                            createOrderViewModel.setWaybillUuid(scanCodeResult.getResult());
                            break;
                        case CREATE_ORDER_ORIGINAL_NO:
                            createOrderViewModel.setOriginalNumber(scanCodeResult.getResult());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        mainActivityViewModel.getContactsResult().observe(this, new Observer<ContactsChooseResult>() {
            @Override
            public void onChanged(@Nullable ContactsChooseResult contactsChooseResult) {
                // Contact results are split by side: SHIPPER fills the shipper contact and
                // RECIPIENT fills the recipient contact. Anything else, including null, is
                // ignored.
                ContactsFragment.ContactType type = contactsChooseResult != null ? contactsChooseResult.getType() : null;
                if (type != null) {
                    switch (type) {
                        case SHIPPER:
                            createOrderViewModel.setShipperContact(contactsChooseResult.getContacts());
                            break;
                        case RECIPIENT:
                            createOrderViewModel.setRecipientContact(contactsChooseResult.getContacts());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        mainActivityViewModel.getCustomerResult().observe(this, new Observer<CustomerChooseResult>() {
            @Override
            public void onChanged(@Nullable CustomerChooseResult customerChooseResult) {
                // Customer results follow the same SHIPPER and RECIPIENT split as contacts but set
                // the customer fields.
                ContactsFragment.ContactType type = customerChooseResult != null ? customerChooseResult.getType() : null;
                if (type != null) {
                    switch (type) {
                        case SHIPPER:
                            createOrderViewModel.setShipperCustomer(customerChooseResult.getCustomer());
                            break;
                        case RECIPIENT:
                            createOrderViewModel.setRecipientCustomer(customerChooseResult.getCustomer());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        mainActivityViewModel.getCargoResult().observe(this, new Observer<CargoResult>() {
            @Override
            public void onChanged(@Nullable CargoResult cargoResult) {
                CargoEditType type = cargoResult != null ? cargoResult.getType() : null;
                // Only cargo edits of type CREATE_ORDER apply. The result's index tells putCargo
                // which slot it fills.
                if (type == CargoEditType.CREATE_ORDER) {
                    createOrderViewModel.putCargo(cargoResult.getIndex(), cargoResult.getCargo());
                }
            }
        });
        mainActivityViewModel.getWaybillFeeResult().observe(this, new Observer<WaybillFeeResult>() {
            @Override
            public void onChanged(@Nullable WaybillFeeResult waybillFeeResult) {
                WaybillFeeType type = waybillFeeResult != null ? waybillFeeResult.getWaybillFeeType() : null;
                // Fee results from other edit flows are skipped by the type check, which also
                // covers a null result.
                if (type == WaybillFeeType.CREATE_ORDER) {
                    createOrderViewModel.setWaybillFee(waybillFeeResult.getWaybillFee());
                }
            }
        });
        mainActivityViewModel.getWaybillRequirementResult().observe(this, new Observer<WaybillRequirementResult>() {
            @Override
            public void onChanged(@Nullable WaybillRequirementResult waybillRequirementResult) {
                WaybillRequirementType type = waybillRequirementResult != null ? waybillRequirementResult.getWaybillRequirementType() : null;
                if (type == WaybillRequirementType.CREATE_ORDER) {
                    createOrderViewModel.setRequirement(waybillRequirementResult.getWaybillRequirement());
                }
            }
        });
        observeViewModel(createOrderViewModel);
        createOrderViewModel.getConfig().observe(this, new Observer<com.jalvera.dlms.vo.Config>() {
            @Override
            public void onChanged(@Nullable com.jalvera.dlms.vo.Config config) {
                // Falls back to 1 when the config, its order config or its cargo-kinds count is
                // missing. For example, a config whose count reports a max of 5 sets maxCount to
                // 5.
                int max = config != null &&
                        config.getOrderConfig() != null &&
                        config.getOrderConfig().getCargoKindsCount() != null ?
                        config.getOrderConfig().getCargoKindsCount().getMax() : 1;
                cargoAdapter.maxCount = max;
                // Only adapter position 0 is redrawn after the limit changes.
                cargoAdapter.notifyItemChanged(0);
            }
        });
        createOrderViewModel.getQuoteResult().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(@Nullable Resource quoteResource) {
                // A resource whose data is null shows nothing; only a present Quote opens the
                // dialog.
                Quote quote = quoteResource != null ? (Quote) quoteResource.data : null;
                if (quote != null) {
                    showQuoteDialog(CreateOrderFragment.this, quote);
                }
            }
        });
        createOrderViewModel.getOrderResult().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(@Nullable Resource orderResource) {
                Order order1 = orderResource != null ? (Order) orderResource.data : null;
                if (order1 != null) {
                    // A loaded order is fed back into the edit model so its fields fill the form.
                    createOrderViewModel.loadOrder(order1);
                }
            }
        });
        createOrderViewModel.getSubmitResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Boolean.TRUE.equals treats null and false alike, so only a true submit result
                // shows the message and navigates up.
                if (Boolean.TRUE.equals(flag)) {
                    // Uses the update message when editing an existing waybill and the create
                    // message otherwise.
                    showSnackbarMessage(isUpdate ? R.string.waybill_update_success : R.string.waybill_create_success);
                    NavHostFragment.findNavController(CreateOrderFragment.this).navigateUp();
                }
            }
        });
        createOrderViewModel.getCargoes().observe(this, new Observer<List<Cargo>>() {
            @Override
            public void onChanged(List<Cargo> cargos) {
                // The list is replaced as a whole and the adapter fully redrawn, so removals and
                // insertions need no index bookkeeping here.
                cargoAdapter.cargos = cargos;
                cargoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * If a shipper customer is already chosen, opens the customer editor for it by its UUID.
     * Otherwise it opens the contacts editor with the current shipper contact, which may be null.
     * Both routes pass "arg_is_choose" as true.
     */
    public static final void chooseShipper(CreateOrderFragment fragment) {
        Customer shipperCustomer = (Customer) fragment.createOrderViewModel.getShipperCustomer().getValue();
        if (shipperCustomer != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_contactsType", ContactsFragment.ContactType.SHIPPER.ordinal());
            bundle.putBoolean("arg_is_choose", true);
            bundle.putString("arg_customer_uuid", shipperCustomer.getCustomerUUID());
            NavHostFragment.findNavController(fragment).navigate(R.id.actionEditCustomer, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("key_contactsType", ContactsFragment.ContactType.SHIPPER.ordinal());
            bundle.putParcelable("key_contacts", (Parcelable) fragment.createOrderViewModel.getShipperContact().getValue());
            bundle.putBoolean("arg_is_choose", true);
            NavHostFragment.findNavController(fragment).navigate(R.id.actionEditContacts, bundle);
        }
    }

    /**
     * Mirrors chooseShipper for the recipient side, using the recipient customer or, when none is
     * chosen, the recipient contact.
     */
    public static final void chooseRecipient(CreateOrderFragment fragment) {
        Customer recipientCustomer = (Customer) fragment.createOrderViewModel.getRecipientCustomer().getValue();
        if (recipientCustomer != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_contactsType", ContactsFragment.ContactType.RECIPIENT.ordinal());
            bundle.putBoolean("arg_is_choose", true);
            bundle.putString("arg_customer_uuid", recipientCustomer.getCustomerUUID());
            NavHostFragment.findNavController(fragment).navigate(R.id.actionEditCustomer, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("key_contactsType", ContactsFragment.ContactType.RECIPIENT.ordinal());
            bundle.putParcelable("key_contacts", (Parcelable) fragment.createOrderViewModel.getRecipientContact().getValue());
            bundle.putBoolean("arg_is_choose", true);
            NavHostFragment.findNavController(fragment).navigate(R.id.actionEditContacts, bundle);
        }
    }

    /**
     * Removes any quote dialog already registered under "tag_quote_dialog" before showing a new
     * one, so repeated quotes do not stack dialogs under the same tag.
     */
    public static final void showQuoteDialog(CreateOrderFragment fragment, Quote quote) {
        Fragment old = fragment.getChildFragmentManager().findFragmentByTag("tag_quote_dialog");
        if (old instanceof QuoteDialog) {
            fragment.getChildFragmentManager().beginTransaction().remove((QuoteDialog) old).commit();
        }
        DialogBase dialog = QuoteDialog.companion.newInstance(quote);
        dialog.show(fragment.getChildFragmentManager(), "tag_quote_dialog");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.type_in_transport_order);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding receives the edit model and this fragment. setLifecycleOwner(this) lets
        // LiveData-backed expressions in the layout refresh themselves.
        FragmentCreateOrderBinding fragmentCreateOrderBinding = FragmentCreateOrderBinding.inflate(inflater, container, false);
        fragmentCreateOrderBinding.setViewModel(createOrderViewModel);
        fragmentCreateOrderBinding.setFragment(this);
        fragmentCreateOrderBinding.setLifecycleOwner(this);

        // The scan icons use kinds 0 and 1 of ActionClickListener. The shipper and recipient icons
        // below use kinds 2 and 3.
        fragmentCreateOrderBinding.takeCargoIcon.setOnClickListener(ActionClickListener.scanNoListener);
        fragmentCreateOrderBinding.unloadIcon.setOnClickListener(ActionClickListener.scanOriginalNoListener);
        fragmentCreateOrderBinding.deliveryIcon.setOnClickListener(ActionClickListener.shipperListener);
        // Indices 0 and 1 both lead to chooseShipper, and indices 2 and 3 both lead to
        // chooseRecipient, through IndexedClickListener.
        fragmentCreateOrderBinding.insuranceLabel.setOnClickListener(new IndexedClickListener(0, this));
        fragmentCreateOrderBinding.infoFeeLabel.setOnClickListener(new IndexedClickListener(1, this));
        fragmentCreateOrderBinding.upstairsIcon.setOnClickListener(ActionClickListener.recipientListener);
        fragmentCreateOrderBinding.otherFeeLabel.setOnClickListener(new IndexedClickListener(2, this));
        fragmentCreateOrderBinding.unloadFeeLabel.setOnClickListener(new IndexedClickListener(3,this));
        fragmentCreateOrderBinding.cargoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, false, 2));
        // The listener is set so the adapter's add, update and remove callbacks reach
        // onAddClicked, onCargoUpdated and onCargoRemoved.
        cargoAdapter.listener = this;
        fragmentCreateOrderBinding.cargoRecyclerView.setAdapter(cargoAdapter);
        // Index 4 opens the fee editor with the current fee, and index 5 opens the requirement
        // editor with the current requirement.
        fragmentCreateOrderBinding.feeContainer.setOnClickListener(new IndexedClickListener(4, this));
        fragmentCreateOrderBinding.contentLayout.setOnClickListener(new IndexedClickListener(5,this));
        fragmentCreateOrderBinding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A dialog already registered under the tag is reused with whatever listener it
                // holds. Only a newly created dialog gets the listener that writes the send time.
                Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_date_dialog");
                DatePickerDialog datePickerDialog = fragment instanceof DatePickerDialog ? (DatePickerDialog) fragment : null;
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog();
                    datePickerDialog.listener = new DatePickerDialog.OnDateSelectedListener() {
                        @Override
                        public void onDateCompleted(DialogFragment dialogFragment) {
                            createOrderViewModel.setSendTime(((DatePickerDialog) dialogFragment).getSelectedDate());
                        }
                    };
                }
                datePickerDialog.show(getChildFragmentManager(), "tag_date_dialog");
            }
        });
        EditText editAgencyFund = fragmentCreateOrderBinding.editAgencyFund;
        // setFilters replaces any input filters the layout defined for this field with this single
        // one.
        editAgencyFund.setFilters(new DecimalInputFilter[]{ new DecimalInputFilter(7, 2) });
        // Index 6 calls submitOrder and index 7 calls submitQuote in IndexedClickListener; the
        // results arrive through getSubmitResult and getQuoteResult.
        fragmentCreateOrderBinding.addGoodsButton.setOnClickListener(new IndexedClickListener(6, this));
        fragmentCreateOrderBinding.submitButton.setOnClickListener(new IndexedClickListener(7,this));
        return fragmentCreateOrderBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The config is fetched on resume only while none is held, so returning to this screen
        // after a successful load makes no new request.
        if (createOrderViewModel.getConfig().getValue() == null) {
            createOrderViewModel.refreshConfig();
        }
    }

    @Override
    public void onKeyboardClosed() {
        // The button row under ViewIds.lytBtn is shown while the keyboard is closed and hidden
        // while it is open.
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.lytBtn);
        linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardOpened() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.lytBtn);
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAddClicked() {
        Bundle bundle = new Bundle();
        // Adding passes only the edit type. The edited cargo returns through getCargoResult, and
        // since it carries no index, putCargo gets whatever index the editor sets.
        bundle.putInt("arg_edit_type", CargoEditType.CREATE_ORDER.ordinal());
        NavHostFragment.findNavController(this).navigate(R.id.actionEditCargo, bundle);
    }

    @Override
    public void onCargoUpdated(int index, @Nullable Cargo cargo) {
        // With a null cargo the bundle stays empty, so the editor opens with no arguments at all.
        Bundle bundle = new Bundle();
        if (cargo != null) {
            bundle.putParcelable("arg_cargo", cargo);
            bundle.putInt("arg_index", index);
            bundle.putInt("arg_edit_type", CargoEditType.CREATE_ORDER.ordinal());
        }
        NavHostFragment.findNavController(this).navigate(R.id.actionEditCargo, bundle);
    }

    @Override
    public void onCargoRemoved(int index) {
        // The view model removes the entry, and the cargo list observer then redraws the adapter.
        createOrderViewModel.removeCargo(index);
    }

    /**
     * Maps view ids to found views; it is created lazily by findCachedViewById and emptied when
     * the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops a later view from being served stale references to the destroyed
        // one.
        clearCachedViews();
    }

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // On a miss, the view is looked up in the current root and stored even if the lookup
        // returns null; a stored null counts as a miss next time. With no root view, null is
        // returned and nothing is cached.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
