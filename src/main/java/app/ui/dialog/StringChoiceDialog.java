/*
 * Dialog pinned to the bottom of the screen that lists strings taken from its arguments.
 * newInstance packs a title, a copy of the items and an optional index into the argument bundle.
 * onCreateView reads the title and items back, fills a StringChoiceAdapter and sets this dialog as
 * the adapter's select listener. onStart stretches the window to the full screen width before the
 * dialog shows.
 */
package app.ui.dialog;

import app.ui.adapter.StringChoiceAdapter;
import app.ui.decoration.GridSpacingItemDecoration;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StringChoiceDialog extends DialogBase implements StringChoiceAdapter.SelectListener {

    /**
     * Receives the position of a chosen item.
     */
    public interface OnIndexSelectedListener {
        void onIndexSelected(int index);
    }

    @Override
    public int getTheme(){
        return R.style.dialog_bottom_popup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // Inflated without attaching to the container, since the dialog adds the view to its own
        // window.
        View view = inflater.inflate(R.layout.dialog_single_choice, container, false);
        // The close icon dismisses through DialogBase.dismissDialog.
        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismissDialog();
            }
        });
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(txtTitle, "view.findViewById<TextView>(R.id.txtTitle)");
        Bundle args = getArguments();
        // With no arguments the title is set to null, so it shows as empty text.
        txtTitle.setText(args != null ? args.getString("title") : null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, false, 2));
        final StringChoiceAdapter adapter = new StringChoiceAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter reports selections to this dialog, which implements its SelectListener.
        adapter.listener = this;
        List items = null;
        Bundle itemArgs = getArguments();
        // With no arguments or no "items" key, null is submitted to the adapter.
        items = itemArgs != null ? itemArgs.getStringArrayList("items") : null;
        adapter.submitList(items);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touching outside the dialog cancels it; when there is no dialog, as for a fragment
            // shown embedded, this step is skipped.
            dialog.setCanceledOnTouchOutside(true);
        }
        return view;
    }

    /**
     * Runs before super.onStart, which shows the dialog, so the window already has bottom gravity
     * and full width when it appears.
     */
    @Override
    public void onStart() {
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // Example: on a 1080 px wide screen the window becomes 1080 px wide and keeps the
                // height in its current attributes.
                window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);
            }
        }
        super.onStart();
    }

    @Override
    public void clearCachedViews() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears this dialog's view cache after its view is destroyed.
        this.clearCachedViews();
    }

    /**
     * Public and not set in this class; a caller assigns it after creating the dialog, and it
     * stays null until then.
     */
    public OnIndexSelectedListener listener;
    public HashMap cachedViews;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Default-arguments helper: when mask has the 4 bit set, index is replaced by null, as for
         * a call that leaves index out.
         */
        public static StringChoiceDialog newInstance$default(Companion companion, String title, List items, Integer index, int mask) {
            if ((mask & 4) != 0) {
                index = null;
            }

            return companion.newInstance(title, items, index);
        }

        /**
         * A null title or items throws NullPointerException. The items are copied into a new
         * ArrayList, so later changes to the caller's list do not reach the dialog; index is
         * stored only when it is given.
         */
        public final StringChoiceDialog newInstance(String title, List<String> items, Integer index) {
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (items == null) {
                Intrinsics.checkNotNullParameter(null, "items");
                throw null;
            }
            StringChoiceDialog dialog = new StringChoiceDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putStringArrayList("items", new ArrayList<>(items));
            if (index != null) {
                args.putInt("index", index.intValue());
            }

            // Keeping the data in the argument bundle lets a recreated dialog rebuild its list in
            // onCreateView.
            dialog.setArguments(args);
            return dialog;
        }

        private Companion() {
        }
    }
}
