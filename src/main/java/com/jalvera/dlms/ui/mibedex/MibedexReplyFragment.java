/*
 * Shows the replies for one mibedex entry as a paged list and lets the user post a new reply.
 * onCreate reads the entry id from the arguments and builds a MibedexViewModel through a factory
 * with the user and repository singletons. onActivityCreated binds the swipe-to-refresh spinner,
 * the paged adapter and the reply button to that model. A successful submit clears the input and
 * reloads the list.
 */
package com.jalvera.dlms.ui.mibedex;

import app.core.ViewIds;
import app.ui.adapter.MibedexReplyAdapter;
import app.data.request.MibedexRepository;
import app.data.request.UserViewModel;
import app.base.BaseFragment;
import app.mibedex.MibedexReplyFragmentArgs;
import app.viewmodel.MibedexViewModel;
import app.viewmodel.factories.MibedexListFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvera.dlms_hg.R;

import java.util.HashMap;

/**
 * 异常回复
 */
public final class MibedexReplyFragment extends BaseFragment {

    public final MibedexReplyAdapter adapter = new MibedexReplyAdapter();
    public int mibedexId;
    public MibedexViewModel viewModel;
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // An empty bundle stands in for missing arguments, so the parsing always receives a
        // bundle.
        if (args == null) args = new Bundle();

        MibedexReplyFragmentArgs replyArgs = MibedexReplyFragmentArgs.Companion.fromBundle(args);
        mibedexId = replyArgs.mibedexId;

        int mibedexId = this.mibedexId;
        UserViewModel userViewModel = UserViewModel.companion.getInstance(requireContext().getApplicationContext());
        MibedexRepository mibedexRepository = MibedexRepository.companion.getInstance(requireContext().getApplicationContext());
        // The id is given to the factory, so the view model is built for that entry. A rotation
        // reuses the existing model rather than building a new one.
        MibedexListFactory factory = new MibedexListFactory(mibedexId, userViewModel, mibedexRepository);
        viewModel = ViewModelProviders.of(this, factory).get(MibedexViewModel.class);
        observePlainViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mibedex_reply, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupToolbar(R.string.issue_reply);

        ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout)).setColorSchemeResources(R.color.color_primary);
        ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(() -> viewModel.retry());
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), (status) -> {
            ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout))
                    .setRefreshing(status != null && status.isLoading());
        });

        ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setAdapter(adapter);
        viewModel.getPagedList().observe(getViewLifecycleOwner(), (pagedList) -> {
            // Each new paged list is diffed into the adapter created once with the fragment.
            adapter.submitList(pagedList);
        });

        ((TextView) findCachedViewById(ViewIds.txtReply)).setOnClickListener((v) -> {
            String reply = ((EditText) findCachedViewById(ViewIds.editReply)).getText().toString();
            // Only a completely empty input is rejected. Text made only of spaces is still
            // submitted.
            if (reply.length() == 0) {
                showSnackbarMessage(R.string.please_input_reply_content_first);
                ((EditText) findCachedViewById(ViewIds.editReply)).requestFocus();
            } else {
                viewModel.submit(reply);
            }
        });
        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), (success) -> {
            // On success the input is emptied and the list reloaded so the new reply shows. A
            // false or null result leaves the text in place.
            if (Boolean.valueOf(true).equals(success)) {
                ((EditText) findCachedViewById(ViewIds.editReply)).setText("");
                viewModel.retry();
            }
        });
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
        clearFindViewByIdCache();
    }

    // 缓存已查找过的视图
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Views are cached by id until onDestroyView clears the map. A null lookup result is
        // stored, but it is retried on the next call, and without a root view the method returns
        // null.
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
}
