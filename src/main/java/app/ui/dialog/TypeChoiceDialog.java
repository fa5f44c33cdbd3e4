/*
 * Dialog pinned to the bottom of the screen that lists Type values taken from its arguments.
 * newInstance packs a title, a copy of the items and an optional checked Type into the argument
 * bundle. onCreateView reads the title and items back, fills a TypeAdapter and sets this dialog as
 * the adapter's select listener. onStart stretches the window to the full screen width before it
 * shows. Static wrappers give callers that need them other names for the same factory.
 */
package app.ui.dialog;

import app.ui.adapter.TypeAdapter;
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

import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TypeChoiceDialog extends DialogBase implements TypeAdapter.TypeSelectListener {

    /**
     * Receives the Type that was chosen.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(Type type);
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
        // Uses the same single-choice layout as the string dialog, inflated without attaching to
        // the container.
        View view = inflater.inflate(R.layout.dialog_single_choice, container, false);
        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The close icon dismisses through DialogBase.dismissDialog.
                dismissDialog();
            }
        });
        TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(txtTitle, "view.findViewById<TextView>(R.id.txtTitle)");
        Bundle args = getArguments();
        // With no arguments the title is set to null, so it shows as empty text.
        txtTitle.setText(args != null ? args.getString("title") : null);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, false, 2));
        final TypeAdapter adapter = new TypeAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter reports selections to this dialog, which implements TypeSelectListener.
        adapter.listener = this;

        List items = null;
        Bundle itemArgs = getArguments();
        // Read as a parcelable list, to match putParcelableArrayList in newInstance; with no
        // arguments or no "items" key, null is submitted.
        items = itemArgs != null ? itemArgs.getParcelableArrayList("items") : null;
        adapter.submitList(items);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touching outside the dialog cancels it; skipped when there is no dialog.
            dialog.setCanceledOnTouchOutside(true);
        }

        return view;
    }

    /**
     * Runs before super.onStart, which shows the dialog, so bottom gravity and full width are set
     * before it appears.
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
                // Example: on a 720 px wide screen the window becomes 720 px wide and keeps the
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

    public HashMap cachedViews;

    /**
     * Public and not set in this class; a caller assigns it, and it stays null until then.
     */
    public OnTypeSelectedListener listener;
    public static final Companion Companion = new Companion();

    /** A dialog with the title and items and nothing checked (as the Kotlin callers call it). */
    public static TypeChoiceDialog newInstance(String title, List<Type> items) {
        return Companion.newInstance(title, items, null);
    }

    public static final class Companion {
        /**
         * Default-arguments helper: when mask has the 4 bit set, checked is replaced by null, as
         * for a call that leaves it out.
         */
        public static TypeChoiceDialog newInstance$default(Companion companion, String title, List items, Type checked, int mask) {
            if ((mask & 4) != 0) {
                checked = null;
            }

            return companion.newInstance(title, items, checked);
        }

        /** the same as {@link #newInstance$default}, under the name some callers use */
        public static TypeChoiceDialog newInstance(Companion companion, String title, List items, Type checked, int mask) {
            return newInstance$default(companion, title, items, checked, mask);
        }

        /**
         * A null title or items throws NullPointerException; there is no check for an empty list.
         */
        public final TypeChoiceDialog newInstance(String title, List<Type> items, Type checked) {
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (items == null) {
                Intrinsics.checkNotNullParameter(null, "items");
                throw null;
            }
            TypeChoiceDialog dialog = new TypeChoiceDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            // Copies the items into a new ArrayList, so later changes to the caller's list do not
            // reach the dialog.
            args.putParcelableArrayList("items", new ArrayList<>(items));
            if (checked != null) {
                // Stored only when given, so a dialog with nothing checked has no "checked" key.
                args.putParcelable("checked", checked);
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
