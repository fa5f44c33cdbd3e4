/*
 * Shows one mibedex record by id, with its pictures in a four-column grid, a pull-to-refresh
 * state, a reply button and a picture viewer opened on tap. onCreate builds the view model and
 * adapter and wires observers to the fragment lifecycle, so they outlive any single view.
 * onCreateView binds the layout, adds the refresh-state observer on the view lifecycle and
 * attaches the adapter built earlier. The adapter's base URL and its picture list arrive through
 * separate LiveData and may come in either order.
 */
package com.jalvera.dlms.ui.mibedex;

import app.ui.adapter.PictureAdapter;
import app.ui.binding.MibedexDetailBinding;
import app.ui.decoration.GridSpacingItemDecoration;
import app.data.request.MibedexRepository;
import app.data.request.ConfigRepository;
import app.data.request.UserViewModel;
import app.base.BaseFragment;
import app.mibedex.MibedexDetailFragmentArgs;
import app.mibedex.MibedexReplyDirections;
import app.viewmodel.MibedexDetailViewModel;
import app.viewmodel.factories.MibedexDetailFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.UrlSet;
import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

import java.util.ArrayList;
import java.util.List;

public final class MibedexDetailFragment extends BaseFragment implements PictureAdapter.OnItemClickListener {

    public int mibedexId;

    public MibedexDetailViewModel mibedexDetailViewModel;

    public PictureAdapter pictureShowAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing arguments bundle is replaced by an empty one, so fromBundle always receives a
        // non-null Bundle.
        mibedexId = MibedexDetailFragmentArgs.Companion.fromBundle(
            arguments == null ? new Bundle() : arguments).mibedexId;

        // The factory carries the id and the application-scoped repositories; ViewModelProviders
        // returns the same instance while this fragment's scope lives, so the factory only matters
        // on first creation.
        mibedexDetailViewModel = ViewModelProviders.of(
            this, new MibedexDetailFactory(mibedexId, UserViewModel.Companion.getInstance(requireContext().getApplicationContext()),
                ConfigRepository.Companion.getInstance(requireContext().getApplicationContext()),
                MibedexRepository.Companion.getInstance(requireContext().getApplicationContext()))).get(MibedexDetailViewModel.class);

        // Four columns share the screen width with five gaps of dp10: on a 1080px screen with dp10
        // at 30px, (1080 - 150) / 4 = 232px per picture.
        int pictureWidth = (getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.dp10) * 5)) / 4;
        pictureShowAdapter = new PictureAdapter(pictureWidth);
        pictureShowAdapter.itemClickListener = this;

        mibedexDetailViewModel.getConfig().observe(this, o -> {
            Config config = (Config) o;
            if (config != null) {
                UrlSet urls = config.getUrls();
                String imageHost = urls != null ? urls.getImageHost() : null;
                if (imageHost != null) {
                    pictureShowAdapter.baseUrl = imageHost;
                    // A full rebind is needed because every visible cell must pick up the new
                    // host, which may arrive after the pictures were submitted.
                    pictureShowAdapter.notifyDataSetChanged();
                }
            }
        });

        observePlainViewModel(mibedexDetailViewModel);

        mibedexDetailViewModel.getMibedex().observe(this, o -> {
            Mibedex mibedex = (Mibedex) o;
            // A null record passes a null list to the adapter.
            pictureShowAdapter.submitList(mibedex != null ? mibedex.getPictures() : null);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MibedexDetailBinding binding = MibedexDetailBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(mibedexDetailViewModel);
        binding.setFragment(this);
        binding.swipeRefresh.setColorSchemeResources(R.color.color_primary);

        // Observed with the view lifecycle, so the binding held by RefreshObserver stops receiving
        // updates once its view is destroyed.
        mibedexDetailViewModel.getResults().observe(
            getViewLifecycleOwner(), new RefreshObserver<>(binding)
        );

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10), false, 2));
        recyclerView.setAdapter(pictureShowAdapter);

        binding.btnReply.setOnClickListener(view ->
            Navigation.findNavController(view).navigate(MibedexReplyDirections.Companion.actionMibedexReply(mibedexId)));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.abnormal_order_detail);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("arg_can_delete", false);
        // The viewer opens read-only at the tapped position; the URL list is copied into an
        // ArrayList because the bundle needs that type, and it stays null if the view model has
        // none.
        List<String> pictureUrls = mibedexDetailViewModel.getPictureUrls();
        bundle.putStringArrayList("arg_pictures", pictureUrls != null ? new ArrayList<String>(pictureUrls) : null);
        bundle.putInt("arg_index", position);
        NavHostFragment.findNavController(this).navigate(R.id.actionPicture, bundle);
    }
}
