/*
 * Shows and edits the user's profile. onCreate gets a UserInfoViewModel and watches its dismiss
 * event, and onResume reloads the user each time the screen resumes. onCreateView binds the layout
 * to the view model and lets the count text open a station picker. onActivityCreated adds a save
 * action to the toolbar that hands the name to the view model. When the view model signals
 * dismissal, the fragment shows a confirmation message and navigates up. Views found by id are
 * cached until the view is destroyed.
 */
package com.jalvera.dlms.ui.user;

import app.core.ViewIds;
import app.base.BaseFragment;
import app.base.web.StationSelectListener;
import app.ui.binding.DetailFieldsBinding;
import app.ui.dialog.StringChoiceDialog;
import app.viewmodel.UserInfoViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms_hg.R;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UserInfoFragment extends BaseFragment {

    public UserInfoViewModel viewModel;

    public HashMap viewCache;

    /**
     * Static helper that gives the anonymous observer access to showMessage.
     */
    public static final void showFragmentMessage(UserInfoFragment fragment, int messageId) {
        fragment.showMessage(messageId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        observeBaseViewModel(viewModel);
        viewModel.getDismissEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean dismiss) {
                // Only a true value acts, and false or null is ignored.
                if (Intrinsics.areEqual(dismiss, true)) {
                    UserInfoFragment.showFragmentMessage(UserInfoFragment.this, R.string.personal_info_updated);
                    NavHostFragment.findNavController(UserInfoFragment.this).navigateUp();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the data every time the fragment
        // resumes, including on return from another screen.
        viewModel.loadUser();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DetailFieldsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Nothing happens until the station list has been loaded, so a null value makes
                // the click do nothing.
                List<Station> stations = viewModel.getStations().getValue();
                if (stations != null) {
                    String tagStationDialog = "tag_station_dialog";
                    Fragment existing = getChildFragmentManager().findFragmentByTag(tagStationDialog);
                    StringChoiceDialog stationDialog =
                            existing instanceof StringChoiceDialog
                                    ? (StringChoiceDialog) existing
                                    : null;
                    // Any picker already registered under the tag is removed before a new one is
                    // built from the current station list.
                    if (stationDialog != null) {
                        getChildFragmentManager().beginTransaction().remove(stationDialog).commit();
                    }
                    StringChoiceDialog.Companion companion = StringChoiceDialog.Companion;
                    String string = getString(R.string.station_choose);
                    // collectionSizeOrDefault uses the list size as the initial capacity, or 10
                    // for an iterable that is not a Collection, and the names keep the stations'
                    // order, while StationSelectListener receives the same list.
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
                    for (Station station : stations) {
                        names.add(station.getName());
                    }
                    // the mask makes the omitted argument take its default value
                    stationDialog = StringChoiceDialog.Companion.newInstance$default(companion, string, names, null, 4);
                    stationDialog.listener = new StationSelectListener(stations, UserInfoFragment.this);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    stationDialog.show(childFragmentManager, tagStationDialog);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.my_info);
        ((Toolbar) findCachedViewById(ViewIds.toolbar))
                .inflateMenu(R.menu.menu_fragment_user_info);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public final boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.actionSave) {
                            // When saveUserName returns false the fragment navigates straight up,
                            // and when it returns true it stays on this screen here.
                            if (!viewModel.saveUserName())
                                NavHostFragment.findNavController(UserInfoFragment.this).navigateUp();
                            // Returning true marks the save item as handled, and any other item
                            // returns false.
                            return true;
                        }
                        return false;
                    }
                }
        );
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null counts as a miss and is looked up again, and with no root view the method
        // returns null without caching.
        View view = (View) viewCache.get(id);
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
