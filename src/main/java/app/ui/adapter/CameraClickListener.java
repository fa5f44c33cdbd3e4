/*
 * Click handler for the camera tile: it reads the adapter's listener when the click happens and
 * calls onCameraClick, and does nothing while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener {
    public final PictureChooserAdapter adapter;

    @Override
    public final void onClick(View view) {
        PictureChooserAdapter.PictureChooserListener pictureChooserListener = adapter.listener;
        if (pictureChooserListener != null) {
            pictureChooserListener.onCameraClick();
        }
    }

    public CameraClickListener(PictureChooserAdapter pictureChooserAdapter) {
        this.adapter = pictureChooserAdapter;
    }
}
