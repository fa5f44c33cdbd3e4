package app.ui.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: a DialogFragment that can be dismissed safely at any time.
 */
public abstract class DialogBase extends DialogFragment {

    /** Dismisses the dialog if it is shown (allowing state loss, as it may be called from observers). */
    public final void dismissDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /** Subclasses that cache their views clear the cache here. */
    public void clearCachedViews() {
    }
}
