/*
 * Customer list screen showing a paged, searchable list from CustomerListViewModel2. The view
 * model is created in onCreate and reloads the list whenever it reports a saved customer. All view
 * wiring happens in onActivityCreated: the toolbar search, pull-to-refresh and collapse of the
 * search item each feed setQuery, refresh state drives the spinner, and each new PagedList goes to
 * the adapter. Tapping a customer opens the edit destination with its uuid, and the add button
 * opens it without one.
 */
package com.jalvera.dlms.ui.customer;

import app.core.ViewIds;
import app.ui.adapter.CustomerListAdapter;
import app.data.ResourceStatus;
import app.ui.decoration.GridSpacingItemDecoration;
import app.base.BaseFragment;
import app.viewmodel.CustomerListViewModel2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms_hg.R;

import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CustomerFragment extends BaseFragment implements CustomerListAdapter.CustomerClickListener {

    public CustomerFragment() {
    }

    /**
     * Created once per fragment with the fragment as its click callback, so it outlives view
     * recreation and is set on each new RecyclerView.
     */
    public final CustomerListAdapter adapter = new CustomerListAdapter(this);

    public CustomerListViewModel2 viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with the fragment as owner because it is registered once in onCreate, not once
        // per view.
        viewModel = ViewModelProviders.of(this).get(CustomerListViewModel2.class);
        viewModel.getCustomerSaved().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // areEqual treats null as not equal to true, so only an explicit true triggers a
                // reload via retry.
                if (Intrinsics.areEqual(aBoolean, true)) {
                    viewModel.retry();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer, container, false);
    }

    @Override
    public void onCustomerClick(@NonNull Customer customer) {
        Bundle bundle = new Bundle();
        // The uuid tells the edit screen which customer to load; AddClickListener navigates by the
        // same action with no bundle.
        bundle.putString("arg_customer_uuid", customer.getCustomerUUID());
        NavHostFragment.findNavController(this).navigate(R.id.actionEditCustomer, bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupToolbar(R.string.customer_list);
        Toolbar toolbar = (Toolbar) findCachedViewById(ViewIds.toolbar);
        // onActivityCreated runs once per view creation, so the menu is inflated onto each fresh
        // toolbar.
        toolbar.inflateMenu(R.menu.menu_fragment_customer);

        Menu menu = toolbar.getMenu();
        android.view.MenuItem searchActionBar = menu.findItem(R.id.actionSearch);

        if (searchActionBar != null) {
            searchActionBar.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Returning true allows the search item to expand.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search item clears the query by setting it to null.
                    viewModel.setQuery(null, false);
                    return true;
                }
            });
        }

        View tmp = searchActionBar != null ? searchActionBar.getActionView() : null;
        // The action view is used only if it is a SearchView; otherwise every search step below is
        // skipped.
        SearchView searchView = (SearchView) (tmp instanceof SearchView ? tmp : null);

        if (searchView != null)
            searchView.setQueryHint(getString(R.string.search_customer));

        EditText editText = searchView != null ?
                (EditText) searchView.findViewById(R.id.search_src_text) : null;

        if (editText != null)
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView view, int id, KeyEvent event) {
                    boolean flag = false;
                    // Only the search action is consumed: it applies the current query, hides the
                    // keyboard and returns true; any other action returns false, so default
                    // handling continues.
                    if (id == EditorInfo.IME_ACTION_SEARCH) {
                        viewModel.setQuery(searchView.getQuery().toString(), false);
                        hideKeyboard();
                        flag = true;
                    }
                    return flag;
                }
            });
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_primary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh re-applies the current search text, or null when there is no
                // SearchView or no text, and passes true where the search and collapse paths pass
                // false.
                CharSequence query = searchView != null ? searchView.getQuery() : null;
                viewModel.setQuery(query != null ? query.toString() : null,
                        true);
            }
        });
        // Observed with the view lifecycle owner, so the observer registered on each view creation
        // is removed with that view.
        this.viewModel.getRefreshState().observe(getViewLifecycleOwner(), new Observer<ResourceStatus>() {
            @Override
            public void onChanged(ResourceStatus resourceStatus) {
                // A null status counts as not loading, which stops the spinner.
                final boolean refreshing = resourceStatus != null && resourceStatus.isLoading();
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout);
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp10);
        // Both spacing arguments use the dp10 dimension converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spacingInPixels, spacingInPixels, true));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(adapter);
        viewModel.getPagedCustomers().observe(getViewLifecycleOwner(), new Observer<PagedList<Customer>>() {
            @Override
            public void onChanged(PagedList<Customer> pagedList) {
                // Each PagedList emitted while this view exists is passed to the adapter.
                adapter.submitList(pagedList);
            }
        });
        AppCompatButton btnAdd = (AppCompatButton) findCachedViewById(ViewIds.btnAdd);
        // The shared AddClickListener opens the edit screen without a customer uuid.
        btnAdd.setOnClickListener(AddClickListener.instance);
    }

    /**
     * Id-to-View cache for findCachedViewById, created on first use and emptied in onDestroyView
     * so views from a destroyed hierarchy are not returned.
     */
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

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
