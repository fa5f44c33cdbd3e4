/*
 * Form for registering a mibedex against a transport order, covering order number, handle station,
 * mibedex type, notice station and pictures. Its OrderSubmitViewModel holds the form state and
 * submits it; an activity-scoped MainViewModel carries scan results and picture results, each
 * filtered by type MIBEDEX_REGISTER. Observers copy orderInfo and config into fields that
 * ButtonClickListener reads. The picture list flows from the picker or the viewer into the view
 * model and then into the adapter.
 */
package com.jalvera.dlms.ui.mibedex;

import app.ui.adapter.PictureChooserAdapter;
import app.ui.binding.MibedexRegisterBinding;
import app.ui.decoration.GridSpacingItemDecoration;
import app.base.BaseFragment;
import app.viewmodel.OrderSubmitViewModel;
import app.viewmodel.MainViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.OrderInfo;
import com.jalvera.dlms.vo.PictureResult;
import com.jalvera.dlms.vo.PictureType;
import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;

import java.util.ArrayList;
import java.util.List;

public final class MibedexRegisterFragment extends BaseFragment implements PictureChooserAdapter.PictureChooserListener {

    /**
     * Shared between onCreate, where its listener and items are set, and onCreateView, where it is
     * sized and attached.
     */
    public final PictureChooserAdapter pictureAdapter = new PictureChooserAdapter(9);

    public OrderSubmitViewModel mViewModel;

    public MainViewModel mainViewModel;

    /**
     * Null until the view model first emits; ButtonClickListener treats null as not loaded and
     * requests a reload.
     */
    public OrderInfo orderInfo;
    public Config config;

    public static OrderSubmitViewModel getViewModel(MibedexRegisterFragment fragment) {
        return fragment.mViewModel;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so it outlives this fragment and is shared with other fragments
        // of the same activity; scan and picture results are read from it.
        mainViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
        mViewModel = ViewModelProviders.of(this).get(OrderSubmitViewModel.class);
        observeBaseViewModel(mViewModel);

        mViewModel.getOrderInfo().observe(this, o -> orderInfo = (OrderInfo) o);

        mViewModel.getConfig().observe(this, o -> config = (Config) o);

        mViewModel.getSubmitEvent().observe(this, o -> {
            if (Boolean.TRUE.equals(o)) {
                showMessage(R.string.mibedex_registered);
                // Leaves the form only on a true event; false or null does nothing.
                NavHostFragment.findNavController(this).navigateUp();
            }
        });

        mainViewModel.getPictureResult().observe(this, o -> {
            PictureResult result = (PictureResult) o;
            // Results tagged with any other PictureType are ignored.
            if (result != null && result.getPictureType() == PictureType.MIBEDEX_REGISTER) {
                mViewModel.setPictures(result.getPictures());
            }
        });

        pictureAdapter.listener = this;

        // The adapter's items mirror the view model's list, which both the picker and the viewer
        // results feed.
        mViewModel.getPictures().observe(this, o -> pictureAdapter.setItems((List) o));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        MibedexRegisterBinding binding = MibedexRegisterBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);
        binding.setFragment(this);

        binding.editOrderNo.setOnEditorActionListener(new EditorActionListener(binding, this));

        // Opens the scanner with type MIBEDEX_REGISTER, the type the scan observer below accepts.
        binding.imgAdd.setOnClickListener(ScanClickListener.INSTANCE);

        // Scanned text is treated like a typed order number and goes to the same setTransportOrder
        // call that EditorActionListener uses.
        mainViewModel.getScanCodeResult().observe(this, o -> {
            ScanCodeResult result = (ScanCodeResult) o;
            if (result != null && result.getScanCodeType() == ScanCodeType.MIBEDEX_REGISTER) {
                mViewModel.setTransportOrder(result.getResult());
            }
        });

        // Indexes 0, 1 and 2 select the handle-station, mibedex-type and notice-station dialogs in
        // ButtonClickListener.
        binding.txtLabelHandleStation.setOnClickListener(new ButtonClickListener(0, this));
        binding.txtLabelImage.setOnClickListener(new ButtonClickListener(1, this));
        binding.txtLabelStation.setOnClickListener(new ButtonClickListener(2, this));

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        // Same cell size as the detail screen, (width - 5 × dp10) / 4: for example, (720 - 100) /
        // 4 = 155px on a 720px screen with dp10 at 20px.
        pictureAdapter.imageHeight = (getResources().getDisplayMetrics().widthPixels - (getResources()
            .getDimensionPixelSize(R.dimen.dp10) * 5)) / 4;

        recyclerView.addItemDecoration(
            new GridSpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.dp10),
                false,
                2
            )
        );

        recyclerView.setAdapter(pictureAdapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 22 is the request code onCameraClick passes; other codes and cancelled picks are
        // ignored.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            ArrayList<BaseMedia> result;
            if (data != null) {
                result = data.getParcelableArrayListExtra("com.bilibili.boxing.Boxing.result");
            } else {
                result = null;
            }
            if (result != null) {
                ArrayList<ImageMedia> imagePaths = new ArrayList<>();
                for (BaseMedia item : result) {
                    // Only ImageMedia entries are kept, so other media kinds in the selection are
                    // dropped.
                    if (item instanceof ImageMedia) {
                        imagePaths.add((ImageMedia) item);
                    }
                }

                // Passed to addPictures, whereas viewer results in onCreate go to setPictures.
                mViewModel.addPictures(imagePaths);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupToolbar(R.string.register_abnormal_order);
    }

    @Override
    public void onCameraClick() {
        BoxingConfig builder = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
        builder.needCamera(R.drawable.camera);

        List items = pictureAdapter.items;
        // Remaining slots: with maxCount 9 and 3 pictures, the picker allows 6; at 0 or below,
        // withMaxCount is skipped and the picker keeps its own limit.
        int resetCount = pictureAdapter.maxCount - (items != null ? items.size() : 0);
        if (resetCount >= 1) {
            builder.withMaxCount(resetCount);
        }

        Boxing boxing = Boxing.of(builder);
        boxing.withIntent(requireContext(), BoxingActivity.class);
        startActivityForResult(boxing.getIntent(), 22);
    }

    @Override
    public void onPictureClick(int position) {
        // The full list goes to mainViewModel before navigating, while the viewer gets only paths;
        // deletion is enabled, and arg_delete_type carries MIBEDEX_REGISTER, the type the
        // picture-result observer in onCreate accepts.
        mainViewModel.setPictureList(pictureAdapter.items);

        Bundle bundle = new Bundle();
        bundle.putBoolean("arg_can_delete", true);
        bundle.putInt("arg_delete_type", PictureType.MIBEDEX_REGISTER.ordinal());
        List<? extends ImageMedia> items = pictureAdapter.items;
        ArrayList<String> pictureUrls = null;
        if (items != null) {
            pictureUrls = new ArrayList<>(items.size());
            for (ImageMedia item : items) {
                pictureUrls.add(item.getPath());
            }
        }
        bundle.putStringArrayList("arg_pictures", pictureUrls != null ? new ArrayList<String>(pictureUrls) : null);
        bundle.putInt("arg_index", position);
        NavHostFragment.findNavController(this).navigate(R.id.actionPicture, bundle);
    }
}
