package app.ui.listener;

import app.ui.binding.WaybillFeeBinding;

import android.view.View;

/**
 * View focus change event
 */
public final class FocusChangeListener implements android.view.View.OnFocusChangeListener {
    // implemented by WaybillFeeBinding, which receives the focus changes
    public interface Listener { void onFocusChanged(int sourceId, View view, boolean hasFocus); }

    /**
     * view item index
     */
    public final int position;

    /**
     * Listener object
     */
    public final Listener listener;

    /**
     * The position is fixed here and reported as the sourceId on every focus change.
     */
    public FocusChangeListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * Passes the item index, not a view id, so the listener can tell the rows apart.
     */
    @Override
    public void onFocusChange(View focusView, boolean hasFocus) {
        listener.onFocusChanged(position, focusView, hasFocus);
    }
}
