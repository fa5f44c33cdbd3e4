/*
 * Screen for creating or editing a shipper or recipient contact. onCreate reads the contact type,
 * choose mode and existing contact from the arguments and wires three view models. An area-scoped
 * view model feeds the chosen area into the contact editor. The editor's save flags trigger
 * navigation back, and the activity-wide model carries a chosen contact to the caller and is reset
 * on destroy. Click handling is delegated to ContactsEditFragment$b, and views are found through a
 * per-fragment cache.
 */
package com.jalvera.dlms.ui.contacts;

import app.core.ViewIds;
import app.ui.binding.ContactsEditBinding;
import app.base.BaseFragment;
import app.viewmodel.AreaViewModel;
import app.viewmodel.ContactsViewModel2;
import app.viewmodel.MainViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProviders;

import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms_hg.R;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;

/**
 * 新增，编辑联系人
 */
public final class ContactsEditFragment extends BaseFragment {

    /**
     * Shared with the activity, so values set here survive this fragment and reach other screens.
     */
    public MainViewModel mainActivityViewModel;
    public AreaViewModel areaViewModel;
    public ContactsViewModel2 contactsEditViewModel;
    /**
     * Decided once in onCreate from the arguments and used by validation, the toolbar title and
     * submission.
     */
    public ContactsFragment.ContactType contactsType;
    /**
     * When true, a successful save also returns the contact to the caller and closes the screen.
     */
    public boolean chooseMode;
    public HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContactsEditBinding binding = ContactsEditBinding.inflate(inflater, container, false);
        // The view model already exists here because onCreate runs before onCreateView in the
        // fragment lifecycle.
        binding.setViewModel(contactsEditViewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivityViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);

        areaViewModel = ViewModelProviders.of(this).get(AreaViewModel.class);
        contactsEditViewModel = ViewModelProviders.of(this).get(ContactsViewModel2.class);

        observeBaseViewModel(areaViewModel);
        // The address is applied only when the last area in the list is flagged as the final
        // level. The names of all levels are joined with no separator to form the displayed area
        // name, and partial selections are ignored.
        areaViewModel.getAreaList().observe(this, (list) -> {
            if (list != null && !list.isEmpty() && CollectionsKt.last(list).isLast()) {
                // 设置值到编辑页面
                contactsEditViewModel.setAddress(
                        CollectionsKt.last(list),
                        CollectionsKt.joinToString(list, "", "", "", -1, "...",
                                area -> area.getName()));
            }
        });

        observeBaseViewModel(contactsEditViewModel);
        // Both the shipper and the general save flags close the screen on true.
        contactsEditViewModel.getShipperSaving().observe(this, new ContactsEditFragment$a<>(0, this));
        contactsEditViewModel.getSaving().observe(this, new ContactsEditFragment$a<>(1, this));

        ContactsFragment.ContactType[] contactsTypes = ContactsFragment.ContactType.values();
        Bundle args = getArguments();
        // The stored int is used as an index into ContactType.values(). With no arguments it falls
        // back to 0, the first constant, and an index past the end throws.
        int i = args != null ? args.getInt("key_contactsType") : 0;
        contactsType = contactsTypes[i];

        args = getArguments();
        chooseMode = args != null ? args.getBoolean("arg_is_choose") : false;

        // A null contact is passed through unchanged when there are no arguments or no contact
        // under the key.
        contactsEditViewModel.setContacts(
                (args = getArguments()) != null ? (Contacts) args.getParcelable("key_contacts") : null);
        contactsEditViewModel.setEditing(chooseMode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupToolbar(
                ContactsEditFragment.this.contactsType == ContactsFragment.ContactType.SHIPPER
                        ? R.string.shipper : R.string.recipient);

        ((AppCompatButton) findCachedViewById(ViewIds.btnSave)).setOnClickListener(new ContactsEditFragment$b(0, this));
        ((TextView) findCachedViewById(ViewIds.txtAreaLabel)).setOnClickListener(new ContactsEditFragment$b(1, this));
    }

    @Override
    public void onDestroy() {
        // Clears the shared result so a stale choice is not read again once this screen is gone.
        mainActivityViewModel.setContactsResult(null);
        super.onDestroy();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view hierarchy, so the cache is emptied to
        // avoid handing them out later.
        clearFindViewByIdCache();
    }

    // 缓存已查找过的视图
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing id, or an id whose lookup returned null, is looked up again on each call.
        // Before the view exists, the method returns null and caches nothing.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public ContactsEditFragment() {}
}
