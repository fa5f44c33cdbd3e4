/*
 * Lets one Callback serve many item views: each view gets its own listener holding its position,
 * and a click calls the callback with that position and the clicked view.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

public final class ItemClickListener implements android.view.View.OnClickListener {
    /**
     * item 点击回调
     */
    public interface Callback {
        /**
         * item 点击
         * @param position 位置
         * @param itemView item子View
         */
        void onItemClick(int position, @NonNull View itemView);
    }

    public final Callback callback;

    /**
     * Fixed at construction, so a view bound to a different position needs a new listener.
     */
    public final int position;

    public ItemClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        callback.onItemClick(position, view);
    }
}
