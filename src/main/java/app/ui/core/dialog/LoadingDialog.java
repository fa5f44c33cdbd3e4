/*
 * A dialog whose only content is a progress spinner, on a title-less window with a transparent
 * background.
 */
package app.ui.core.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import app.ui.dialog.DialogBase;

/**
 * The progress dialog BaseFragment shows while a view model is loading.
 */
public final class LoadingDialog extends DialogBase {

    public LoadingDialog() {
        // Together with setCanceledOnTouchOutside(false) below, neither back nor an outside touch
        // dismisses it, so only code can close it.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(requireContext()));
        Window window = dialog.getWindow();
        // getWindow may return null; the default background is kept then.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
