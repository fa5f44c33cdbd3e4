package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * A message (and optional title) with cancel and confirm buttons; confirm calls the listener.
 */
public final class DeleteConfirmDialog extends DialogBase {

    /** called on confirm; the callers name it listener, deleteListener or confirmListener: the first one set is used */
    public DialogInterface.OnClickListener listener;
    public DialogInterface.OnClickListener deleteListener;
    public DialogInterface.OnClickListener confirmListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(args != null ? args.getString("message") : null)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    DialogInterface.OnClickListener target = listener != null ? listener
                            : deleteListener != null ? deleteListener : confirmListener;
                    if (target != null) {
                        target.onClick(dialog, which);
                    }
                });
        String title = args != null ? args.getString("title") : null;
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    /** A dialog with the message and no title. */
    public static DeleteConfirmDialog newInstance(String message) {
        return companion.newInstance(message, null);
    }

    public static final class Companion {
        public final DeleteConfirmDialog newInstance(String message, String title) {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog();
            Bundle args = new Bundle();
            args.putString("message", message);
            args.putString("title", title);
            dialog.setArguments(args);
            return dialog;
        }

        /** Kotlin's default-arguments form: bit 2 of mask leaves the title out. */
        public static DeleteConfirmDialog newInstance$default(Companion companion, String message, String title, int mask) {
            return companion.newInstance(message, (mask & 2) != 0 ? null : title);
        }

        /** the same as {@link #newInstance$default}, under the names some callers use */
        public static DeleteConfirmDialog newInstanceWithDefaults(Companion companion, String message, String title, int mask) {
            return newInstance$default(companion, message, title, mask);
        }

        public static DeleteConfirmDialog newInstance(Companion companion, String message, String title, int mask) {
            return newInstance$default(companion, message, title, mask);
        }
    }

    public static final Companion companion = new Companion();

    /** the same companion, under the other name callers use */
    public static final Companion Companion = companion;
}
