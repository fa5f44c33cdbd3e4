/*
 * Passes a click to the chooser adapter's listener, using a position fixed when this object was
 * built. The listener itself is looked up at click time, and a null listener makes the click do
 * nothing.
 */
package app.ui.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PictureChooserAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        PictureChooserAdapter.PictureChooserListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onPictureClick(this.position);
        }
    }

    public PositionClickListener(PictureChooserAdapter pictureChooserAdapter, int i) {
        this.adapter = pictureChooserAdapter;
        this.position = i;
    }
}
