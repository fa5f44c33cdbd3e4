/*
 * Shows a bottom-anchored dialog listing station names with multiple choice and, on confirm,
 * reports the chosen row indexes. newInstance packs the title and names into the fragment's
 * arguments, and onCreateView reads them back to fill the title and the MultiChoiceAdapter. The
 * confirm button passes the adapter's selection to the listener and closes the dialog, and onStart
 * stretches the window across the screen at its bottom.
 */
package app.common.core.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.dialog.callback.RegisterCallback;
import app.ui.adapter.MultiChoiceAdapter;

import com.jalvera.dlms_hg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks several stations (to notify of an abnormality) from a list of names; the chosen rows go to the listener.
 */
public final class NoticeStationDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * This field is not kept in the arguments, so it is null after the fragment is recreated
     * unless the caller sets it again; confirm then only dismisses.
     */
    public RegisterCallback listener;
    public final MultiChoiceAdapter adapter = new MultiChoiceAdapter();

    @Override
    public int getTheme() {
        return R.style.dialog_bottom_popup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_multi_choice, container, false);
        // This throws if the dialog was made without newInstance, since the arguments are
        // required.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.txtTitle)).setText(args.getString("title"));
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        adapter.submitList(args.getStringArrayList("items"));
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // The selection is copied and sorted so the listener gets ascending indexes whatever
            // order the adapter holds them in; rows picked as 4 then 1 arrive as [1, 4].
            List<Integer> positions = new ArrayList<>(adapter.selectedPositions);
            Collections.sort(positions);
            if (listener != null) {
                listener.onStationsChosen(positions);
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window can be null
        // as well, so both are checked before sizing.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window takes the full display width in pixels, and its height follows the
            // content.
            window.setLayout(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public NoticeStationDialog newInstance(String title, List<String> items) {
            NoticeStationDialog dialog = new NoticeStationDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            // The names are copied into an ArrayList because a Bundle stores only that list type;
            // kept in the arguments, they survive recreation.
            args.putStringArrayList("items", new ArrayList<>(items));
            dialog.setArguments(args);
            return dialog;
        }
    }
}
