/*
 * Shows one kind of contact in a paged list with swipe-to-refresh, optionally in a choose mode
 * that is handed to the adapter. newInstance stores the type index and the choose flag in the
 * arguments. onCreate reads them, builds a fragment-scoped ContactsViewModel through a factory fed
 * by application-wide singletons, takes the activity-scoped MainViewModel and subscribes a reload
 * observer. onActivityCreated then wires the views: a pull reruns the search, each paged list goes
 * to the adapter, and the refresh state drives the spinner. It relies on viewModel and
 * contactsAdapter that onCreate set. onDetach clears the shared contacts result.
 */
package app.contacts;

import app.core.ViewIds;
import app.ui.adapter.ContactsListAdapter;
import app.base.BaseFragment;
import app.data.ResourceStatus;
import app.ui.decoration.GridSpacingItemDecoration;
import app.data.request.ContactsRepository;
import app.data.request.UserViewModel;
import app.viewmodel.ContactsViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.factories.ContactsTypeFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.ui.order.CustomerChooseFragment;
import com.jalvera.dlms.vo.ContactsChooseResult;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ContactsListFragment extends BaseFragment implements ContactsListAdapter.ContactsActionListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Views cached by id, filled lazily by $_findCachedViewById and emptied in onDestroyView so a
     * recreated layout never gets views from the old one.
     */
    public HashMap _$_findViewCache;
    public ContactsListAdapter contactsAdapter;
    /**
     * Set in onCreate by using the "contacts_type" argument as an index into ContactType.values().
     */
    public ContactsFragment.ContactType contactsType;
    /**
     * Taken from "is_choose" and false when there are no arguments; it only reaches the adapter
     * through its constructor.
     */
    public boolean isChoose;
    /**
     * Shared by the activity and any fragment that asks for it from the same activity; onDetach
     * resets its contacts result to null.
     */
    public MainViewModel mainActivityViewModel;
    /**
     * Scoped to this fragment, so the provider hands back the same instance across configuration
     * changes instead of calling the factory again.
     */
    public ContactsViewModel viewModel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * i is a position in ContactType.values(), not an id. onCreate indexes with it, so 0
         * selects the first constant and a value past the last one throws
         * ArrayIndexOutOfBoundsException there.
         */
        public static @androidx.annotation.NonNull ContactsListFragment newInstance(int i, boolean z) {
            ContactsListFragment contactsListFragment = new ContactsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("contacts_type", i);
            bundle.putBoolean("is_choose", z);
            contactsListFragment.setArguments(bundle);
            return contactsListFragment;
        }
    }

    // kind 0 is used for shipper contacts, 1 for the other types; both reload the list when true arrives
    public static final class ContactsObserver<T> implements Observer<T> {
        /**
         * Must be a ContactsListFragment, because onChanged casts it to one.
         */
        public final Object fragment;
        public final int kind;

        public ContactsObserver(int i, Object obj) {
            this.kind = i;
            this.fragment = obj;
        }

        @Override
        public final void onChanged(T value) {
            // Each value must be a Boolean. Only true triggers a reload; false and null do
            // nothing.
            Boolean bool = (Boolean) value;
            int i = this.kind;
            if (i != 0) {
                if (i == 1) {
                    if (Intrinsics.areEqual((Object) bool, (Object) true)) {
                        access$getViewModel$p((ContactsListFragment) this.fragment).retryRefresh();
                    }
                } else {
                    // Any kind other than 0 or 1 reaches throw null, which raises a
                    // NullPointerException.
                    throw null;
                }
            } else if (Intrinsics.areEqual((Object) bool, (Object) true)) {
                access$getViewModel$p((ContactsListFragment) this.fragment).retryRefresh();
            }
        }
    }

    /**
     * On a miss it searches the current root view and caches the result. Before the view exists,
     * or after it is gone, it returns null and stores nothing. An id that is not found is stored
     * as null, so the next call searches again.
     */
    public View $_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        HashMap hashMap = this._$_findViewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed makes the next lookups search the new layout.
        clearCachedViews();
    }

    @Override
    public void onDetach() {
        MainViewModel mainViewModel = this.mainActivityViewModel;
        if (mainViewModel != null) {
            // Drops any chosen-contact result before detaching, so a later screen reading the
            // shared model does not see a stale choice. This throws if onCreate never set the
            // model.
            mainViewModel.setContactsResult((ContactsChooseResult) null);
            super.onDetach();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return layoutInflater.inflate(R.layout.fragment_contacts_list, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContactsFragment.ContactType[] values = ContactsFragment.ContactType.values();
        Bundle bundle2 = getArguments();
        // Without arguments the index falls back to 0. With contacts_type 2 the type becomes
        // values()[2].
        this.contactsType = values[bundle2 != null ? bundle2.getInt("contacts_type") : 0];
        Bundle bundle3 = getArguments();
        this.isChoose = bundle3 != null ? bundle3.getBoolean("is_choose") : false;
        // Built once per fragment instance, before any view exists. onActivityCreated attaches
        // this same adapter to each new RecyclerView.
        this.contactsAdapter = new ContactsListAdapter(this.isChoose);
        ContactsFragment.ContactType contactsType2 = this.contactsType;
        if (contactsType2 != null) {
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "requireContext().applicationContext");
            // The application context is passed, so the repository and user singletons are not
            // tied to this fragment's activity.
            ContactsRepository contactsRepository = ContactsRepository.Companion.getInstance(applicationContext);
            Context context2 = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
            Context applicationContext2 = context2.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "requireContext().applicationContext");
            UserViewModel userViewModel = UserViewModel.Companion.getInstance(applicationContext2);
            // The factory needs the type, repository and user model. It is used only when no
            // ContactsViewModel is stored for this fragment yet.
            Object obj = ViewModelProviders.of(this, new ContactsTypeFactory(contactsType2, contactsRepository, userViewModel)).get(ContactsViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(obj, "ViewModelProviders.of(th…istViewModel::class.java)");
            this.viewModel = (ContactsViewModel) obj;
            ContactsViewModel contactsViewModel = this.viewModel;
            if (contactsViewModel != null) {
                observePlainViewModel(contactsViewModel);
                // Requested from the activity so this fragment shares the instance with the
                // activity and its other fragments.
                Object obj2 = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(obj2, "ViewModelProviders.of(re…ityViewModel::class.java)");
                this.mainActivityViewModel = (MainViewModel) obj2;
                ContactsFragment.ContactType contactsType3 = this.contactsType;
                if (contactsType3 != null) {
                    // Shipper lists reload when getLoading3 emits true, and every other type when
                    // getShowEmpty emits true. The fragment, not its view, owns these observers,
                    // so they are added once per onCreate and outlive view recreation.
                    if (contactsType3 == ContactsFragment.ContactType.SHIPPER) {
                        ContactsViewModel contactsViewModel2 = this.viewModel;
                        if (contactsViewModel2 != null) {
                            contactsViewModel2.getLoading3().observe(this, new ContactsObserver(0, this));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        ContactsViewModel contactsViewModel3 = this.viewModel;
                        if (contactsViewModel3 != null) {
                            contactsViewModel3.getShowEmpty().observe(this, new ContactsObserver(1, this));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contactsType");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contactsType");
            throw null;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((SwipeRefreshLayout) $_findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ContactsListFragment fragment = ContactsListFragment.this;
                Fragment parent = fragment.getParentFragment();
                if (parent != null) {
                    if (parent instanceof ContactsFragment) {
                        access$getViewModel$p(fragment).setQuery(((ContactsFragment) parent).getSearchQuery(), true);
                    } else if (parent instanceof CustomerChooseFragment) {
                        access$getViewModel$p(fragment).setQuery(((CustomerChooseFragment) parent).getSearchQuery(), true);
                    }
                } else {
                    access$getViewModel$p(fragment).retryRefresh();
                }
            }
        });
        ((SwipeRefreshLayout) $_findCachedViewById(ViewIds.swipeRefreshLayout)).setColorSchemeResources(R.color.color_primary);
        RecyclerView recyclerView = (RecyclerView) $_findCachedViewById(ViewIds.contactsRecyclerView);
        // The same dp10 pixel size is used for both spacing arguments.
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp10);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spacing, spacing, true);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        RecyclerView recyclerView2 = (RecyclerView) $_findCachedViewById(ViewIds.contactsRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "contactsRecyclerView");
        ContactsListAdapter contactsListAdapter = this.contactsAdapter;
        if (contactsListAdapter != null) {
            recyclerView2.setAdapter(contactsListAdapter);
            ContactsListAdapter contactsListAdapter2 = this.contactsAdapter;
            if (contactsListAdapter2 != null) {
                // Routes the adapter's contact actions to this fragment, which implements
                // ContactsActionListener.
                contactsListAdapter2.listener = this;
                ContactsViewModel contactsViewModel = this.viewModel;
                if (contactsViewModel != null) {
                    // Observed with the view's lifecycle owner so this observer ends when the view
                    // is destroyed, and the next onActivityCreated adds a fresh one without
                    // duplicates.
                    contactsViewModel.getPagedList().observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object obj) {
                            PagedList pagedList = (PagedList) obj;
                            PagedListAdapter adapter = ContactsListFragment.this.contactsAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contactsAdapter");
                                throw null;
                            }
                            // Hands each new PagedList to the adapter, which replaces the previous
                            // one.
                            adapter.submitList(pagedList);
                        }
                    });
                    ContactsViewModel contactsViewModel2 = this.viewModel;
                    if (contactsViewModel2 != null) {
                        contactsViewModel2.getRefreshState().observe(getViewLifecycleOwner(), new Observer() {
                            @Override
                            public void onChanged(Object obj) {
                                ResourceStatus status = (ResourceStatus) obj;
                                SwipeRefreshLayout layout = (SwipeRefreshLayout) ContactsListFragment.this.$_findCachedViewById(ViewIds.swipeRefreshLayout);
                                Intrinsics.checkExpressionValueIsNotNull(layout, "swipeRefreshLayout");
                                // A null status turns the spinner off. Only a status that reports
                                // loading turns it on.
                                layout.setRefreshing(status != null && status.isLoading());
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contactsAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contactsAdapter");
        throw null;
    }

    /**
     * Lets the inner observers and listeners reach viewModel, throwing the same uninitialized
     * error if onCreate has not yet set it.
     */
    public static final /* synthetic */ ContactsViewModel access$getViewModel$p(ContactsListFragment contactsListFragment) {
        ContactsViewModel contactsViewModel = contactsListFragment.viewModel;
        if (contactsViewModel != null) {
            return contactsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Passes false as the second flag, while a pull-to-refresh passes true. It must not be called
     * before onCreate has created viewModel.
     */
    public final void search(String str) {
        ContactsViewModel contactsViewModel = this.viewModel;
        if (contactsViewModel != null) {
            contactsViewModel.setQuery(str, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
