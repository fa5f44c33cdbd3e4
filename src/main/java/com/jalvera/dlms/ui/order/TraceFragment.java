/*
 * Shows the logistics trace list for an order. The order uuid either comes from the "orderUUID"
 * argument, in which case the search bar is hidden, or from the user. The user can supply it
 * through the search key in editOrderNo, a scan result of type TRACE_SEARCH, or a swipe refresh.
 * Every path ends in traceViewModel.setUuid. The view model's loading LiveData drives the refresh
 * spinner, and its traces LiveData replaces the adapter's list. Views are fetched through a per-id
 * cache that is cleared in onDestroyView.
 */
package com.jalvera.dlms.ui.order;

import app.core.ViewIds;
import app.ui.adapter.TraceAdapter;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.base.BaseFragment;
import app.viewmodel.MainViewModel;
import app.viewmodel.TraceListViewModel;
import app.viewmodel.factories.OrderByUuidFactory;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class TraceFragment extends BaseFragment {

    public TraceListViewModel traceViewModel;
    public MainViewModel activityViewModel;
    /**
     * Null or empty means the order is chosen on screen rather than passed in.
     */
    public String orderUuid;

    /**
     * Created once per fragment, so it outlives view recreation and is attached again to the new
     * RecyclerView in onActivityCreated.
     */
    public TraceAdapter traceAdapter = new TraceAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        orderUuid = bundle != null ? bundle.getString("orderUUID") : null;

        activityViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);

        // This local copy, possibly null, is what the factory receives.
        String orderUuid = this.orderUuid;
        UserViewModel userViewModel = UserViewModel.companion.getInstance(requireContext().getApplicationContext());
        OrderRepository orderRepository = OrderRepository.companion.getInstance(requireContext().getApplicationContext());
        traceViewModel = ViewModelProviders
                .of(this, new OrderByUuidFactory(orderUuid, userViewModel, orderRepository))
                .get(TraceListViewModel.class);
        observePlainViewModel(traceViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trace, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After the toolbar title is set, the search bar is hidden only when a non-empty uuid was
        // passed in.
        setupToolbar(R.string.logistics_trace);

        ((RelativeLayout) findCachedViewById(ViewIds.lytSearch)).setVisibility(
                orderUuid != null && orderUuid.length() > 0 ?
                        View.GONE : View.VISIBLE);

        ((EditText) findCachedViewById(ViewIds.editOrderNo)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other action returns false
                // so the editor keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    traceViewModel.setUuid(((EditText) findCachedViewById(ViewIds.editOrderNo)).getText().toString());
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // registered again with the next view.
        activityViewModel.getScanCodeResult().observe(getViewLifecycleOwner(), new Observer<ScanCodeResult>() {
            @Override
            public void onChanged(ScanCodeResult scanCodeResult) {
                // A null result or a result of any other scan type is ignored; a match loads that
                // code and also shows it in the search field.
                if ((scanCodeResult != null ? scanCodeResult.getScanCodeType() : null) == ScanCodeType.TRACE_SEARCH) {
                    traceViewModel.setUuid(scanCodeResult.getResult());
                    ((EditText) findCachedViewById(ViewIds.editOrderNo)).setText(scanCodeResult.getResult());
                }
            }
        });

        ((ImageView) findCachedViewById(ViewIds.imgScan)).setOnClickListener(ScanClickListener.INSTANCE);

        ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout)).setColorSchemeResources(R.color.color_primary);
        ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A refresh reloads the passed-in uuid when there is one; otherwise it reloads
                // whatever text is in the search field.
                if (orderUuid != null && orderUuid.length() > 0) {
                    TraceListViewModel traceListViewModel = traceViewModel;
                    String uuid = orderUuid;
                    if (uuid == null) {
                        uuid = "";
                    }
                    traceListViewModel.setUuid(uuid);
                } else {
                    traceViewModel.setUuid(((EditText) findCachedViewById(ViewIds.editOrderNo)).getText().toString());
                }
            }
        });

        // A null loading value counts as not loading, since only a value equal to true turns the
        // spinner on.
        traceViewModel.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout)).setRefreshing(Intrinsics.areEqual(loading, Boolean.valueOf(true)));
            }
        });

        ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setAdapter(traceAdapter);

        traceViewModel.getTraces().observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List traces) {
                TraceAdapter adapter = traceAdapter;
                // The whole list is replaced and every row is redrawn, without computing
                // differences.
                adapter.traces = traces;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views cached for the old layout are dropped here, so none are reused after the view is
        // rebuilt.
        clearCachedViews();
    }

    public HashMap viewCache;

    /**
     * Same lazy per-id lookup as in RequirementEditFragment: a null root returns null without
     * caching.
     */
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                view = null;
            }
            else {
                view = root.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
