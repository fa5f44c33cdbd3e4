package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AreaAdapter;
import app.ui.adapter.AreaTreeAdapter;
import app.viewmodel.AreaViewModel;
import com.jalvera.dlms_hg.R;

/**
 * Region picker, shown on the child fragment manager of the screen that asks (contact edit, customer edit, the
 * sale waybill's address step). It shares that screen's AreaViewModel: above, the path chosen so far
 * (AreaTreeAdapter: a tap goes back to that level); below, the areas of the next level (AreaAdapter: a tap goes
 * down, and a last-level area closes the dialog). The screen reads the chosen path from AreaViewModel.getAreaList().
 */
public final class AreaDialog extends DialogBase implements AreaAdapter.AreaSelectListener, AreaTreeAdapter.AreaTreeSelectListener {
    public AreaViewModel viewModel;

    @Override
    public int getTheme() {
        return R.style.dialog_bottom_popup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireParentFragment()).get(AreaViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_area, container, false);
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());

        AreaTreeAdapter treeAdapter = new AreaTreeAdapter();
        treeAdapter.listener = this;
        ((RecyclerView) view.findViewById(R.id.treeRecyclerView)).setAdapter(treeAdapter);
        AreaAdapter areaAdapter = new AreaAdapter();
        areaAdapter.listener = this;
        ((RecyclerView) view.findViewById(R.id.areaRecyclerView)).setAdapter(areaAdapter);

        viewModel.getAreaList().observe(getViewLifecycleOwner(), areas -> {
            treeAdapter.areas = areas;
            treeAdapter.notifyDataSetChanged();
        });
        viewModel.getAreas().observe(getViewLifecycleOwner(), areaAdapter::submitList);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
