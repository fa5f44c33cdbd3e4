/*
 * LiveData observer that passes non-empty string values to a BaseFragment. Index 0 shows them as a
 * snackbar and index 1 as a notice dialog. BaseFragment makes one for each text stream of a
 * PlainViewModel.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class PageMessageObserver<T> implements Observer {

    // index 0 shows the message as a snackbar, index 1 as a notice dialog
    @Override
    public final void onChanged(Object t) {
        switch (this.index) {
            case 0: {
                // Null and empty strings are ignored; a value that is not a String throws
                // ClassCastException.
                String message = (String) t;
                if (message != null && message.length() > 0) {
                    ((BaseFragment) this.receiver).showSnackbar(message);
                }
                return;
            }
            case 1: {
                String message = (String) t;
                if (message != null && message.length() > 0) {
                    ((BaseFragment) this.receiver).showNoticeDialog(message);
                }
                return;
            }
            default:
                // Any index other than 0 or 1 throws NullPointerException on the first value.
                throw null;
        }
    }

    public PageMessageObserver(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    public final int index;
    /**
     * Cast to BaseFragment on each value, so it must be one.
     */
    public final Object receiver;
}
