/*
 * Shows a paged grid of customers and passes the tapped one back through the activity-scoped
 * MainViewModel, then navigates up. onCreate reads the contact type from the "contacts_type"
 * argument that Companion.newInstance writes. It also gets a fragment-scoped CustomerListViewModel
 * and the activity's MainViewModel, and both must exist before onActivityCreated, onCustomerClick
 * or onDestroy run, or those throw an uninitialized-property exception. onActivityCreated wires
 * swipe-to-refresh, the refresh spinner, grid spacing and the paged list into the adapter. View
 * lookups go through an id-keyed cache that onDestroyView empties.
 */
package app.customer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ViewIds;
import app.ui.adapter.CustomerListAdapter;
import app.data.ResourceStatus;
import app.ui.decoration.GridSpacingItemDecoration;
import app.base.BaseFragment;
import app.viewmodel.CustomerListViewModel;
import app.viewmodel.MainViewModel;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.ui.order.CustomerChooseFragment;
import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.CustomerChooseResult;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CustomerListFragment extends BaseFragment implements CustomerListAdapter.CustomerClickListener {

	public static final Companion Companion = new Companion(null);
	/**
	 * Views by id, filled lazily by _$_findCachedViewById; it must be emptied when the view
	 * hierarchy is destroyed, or lookups would return views from the old hierarchy.
	 */
	public HashMap _$_findViewCache;

	/**
	 * The fragment is its own click listener, so taps on list items arrive at onCustomerClick.
	 */
	public final CustomerListAdapter adapter = new CustomerListAdapter((CustomerListAdapter.CustomerClickListener) this);
	public ContactsFragment.ContactType contactsType;
	public MainViewModel mainActivityViewModel;
	public CustomerListViewModel viewModel;

	/**
	 * Returns the cached view or looks it up in the current root view and caches it. It returns
	 * null while getView() is null, which is before onCreateView or after the view is destroyed. A
	 * lookup that finds nothing is stored as null, so it is retried on the next call.
	 */
	public View _$_findCachedViewById(int i) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
		if (view == null) {
			View view2 = getView();
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);
			this._$_findViewCache.put(Integer.valueOf(i), view);
		}
		return view;
	}

	public void _$_clearFindViewByIdCache() {
		HashMap hashMap = this._$_findViewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ContactsFragment.ContactType[] values = ContactsFragment.ContactType.values();
		Bundle arguments = getArguments();
		// The stored int is used as an index into the enum values, so newInstance(1) selects
		// values()[1]. With no arguments the first constant is used. An index outside
		// 0..values().length-1 throws ArrayIndexOutOfBoundsException.
		this.contactsType = values[arguments == null ? 0 : arguments.getInt("contacts_type")];
		// This model is scoped to this fragment. The MainViewModel below is scoped to the hosting
		// activity, so a result written to it can be seen by the activity's other fragments.
		ViewModel viewModel2 = ViewModelProviders.of((Fragment) this).get(CustomerListViewModel.class);
		Intrinsics.checkNotNullExpressionValue((Object) viewModel2, "ViewModelProviders.of(th\u2026istViewModel::class.java)");
		this.viewModel = (CustomerListViewModel) viewModel2;
		ViewModel viewModel3 = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
		Intrinsics.checkNotNullExpressionValue((Object) viewModel3, "ViewModelProviders.of(re\u2026ityViewModel::class.java)");
		this.mainActivityViewModel = (MainViewModel) viewModel3;
	}

	@Override
	public void onDestroy() {
		MainViewModel mainViewModel = this.mainActivityViewModel;
		if (mainViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
			throw null;
		}
		// The shared result is set to null before the superclass teardown. This also happens after
		// onCustomerClick has stored a result and navigated up.
		mainViewModel.setCustomerResult((CustomerChooseResult) null);
		super.onDestroy();
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefreshLayout))
				.setColorSchemeResources(R.color.color_primary);
		((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public final void onRefresh() {
				// When the fragment is nested in a CustomerChooseFragment, a refresh reruns the
				// search with that parent's current query, passing true as the second argument.
				// Under any other parent it calls retry on the list model instead.
				Fragment parentFragment = CustomerListFragment.this.getParentFragment();
				CustomerChooseFragment fragment = (CustomerChooseFragment) (!(parentFragment instanceof CustomerChooseFragment) ? null : parentFragment);
				if (fragment != null) {
					CustomerListViewModel listViewModel = CustomerListFragment.this.viewModel;
					if (listViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					listViewModel.setKeyword(fragment.getSearchQuery(), true);
				} else {
					CustomerListViewModel listViewModel2 = CustomerListFragment.this.viewModel;
					if (listViewModel2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					listViewModel2.retry();
				}
			}
		});
		CustomerListViewModel customerListViewModel = this.viewModel;
		if (customerListViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		// These observers are bound to the view lifecycle, so they stop when the view is destroyed
		// and are added again each time the activity is created.
		customerListViewModel.getRefreshState().observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object o) {
				ResourceStatus status = (ResourceStatus) o;
				SwipeRefreshLayout layout = (SwipeRefreshLayout) CustomerListFragment.this._$_findCachedViewById(ViewIds.swipeRefreshLayout);
				Intrinsics.checkNotNullExpressionValue(layout, "swipeRefreshLayout");
				// The spinner shows only while the status reports loading. A null status hides it.
				layout.setRefreshing(status != null && status.isLoading());
			}
		});
		// The dp10 dimension, converted to pixels, is passed as both spacing values of the grid
		// decoration.
		int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.dp10);
		((RecyclerView) _$_findCachedViewById(ViewIds.recyclerView))
				.addItemDecoration(new GridSpacingItemDecoration(dimensionPixelSize, dimensionPixelSize, true));
		RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
		Intrinsics.checkNotNullExpressionValue((Object) recyclerView, "recyclerView");
		recyclerView.setAdapter(this.adapter);
		CustomerListViewModel customerListViewModel2 = this.viewModel;
		if (customerListViewModel2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		customerListViewModel2.getPagedList().observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object o) {
				PagedList pagedList = (PagedList) o;
				// Each new PagedList emitted by the model replaces the list the adapter shows.
				CustomerListFragment.this.adapter.submitList(pagedList);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		if (layoutInflater != null) {
			// attachToRoot is false because the fragment attaches the returned view to the
			// container itself. A null inflater throws.
			return layoutInflater.inflate(R.layout.fragment_customer_list, viewGroup, false);
		}
		Intrinsics.checkNotNullParameter(null, "inflater");
		throw null;
	}

	@Override
	public void onCustomerClick(Customer customer) {
		// The result pairs the contact type chosen in onCreate with the tapped customer. A null
		// customer throws, and so does a contactsType that was never set.
		if (customer != null) {
			MainViewModel mainViewModel = this.mainActivityViewModel;
			if (mainViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
				throw null;
			}
			ContactsFragment.ContactType contactType = this.contactsType;
			if (contactType != null) {
				mainViewModel.setCustomerResult(new CustomerChooseResult(contactType, customer));
				NavHostFragment.findNavController((Fragment) this).navigateUp();
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("contactsType");
			throw null;
		} else {
			Intrinsics.checkNotNullParameter(null, "customer");
			throw null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Empties the view cache after the superclass teardown, so a view created later is looked
		// up afresh.
		_$_clearFindViewByIdCache();
	}

	public static final class Companion {

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}

		/**
		 * Stores the contact-type index under "contacts_type", the same key onCreate reads back.
		 */
		public static CustomerListFragment newInstance(int i) {
			CustomerListFragment customerListFragment = new CustomerListFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("contacts_type", i);
			customerListFragment.setArguments(bundle);
			return customerListFragment;
		}
	}
}
