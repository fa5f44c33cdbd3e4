/*
 * Passes a click on a picture row to the adapter's itemClickListener. The listener and the
 * holder's adapter position are both read at click time, not when the row was created, and a null
 * listener makes the click do nothing.
 */
package app.ui.adapter;

import android.view.View;

public final class PictureClickListener implements View.OnClickListener {
    public final PictureAdapter adapter;
    public final ContainerViewHolder holder;

    @Override
    public final void onClick(View view) {
        PictureAdapter.OnItemClickListener onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.holder.getAdapterPosition());
        }
    }

    public PictureClickListener(PictureAdapter pictureAdapter, ContainerViewHolder containerViewHolder) {
        this.adapter = pictureAdapter;
        this.holder = containerViewHolder;
    }
}
