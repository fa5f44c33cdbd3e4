/*
 * Image loader for the Boxing picker that loads local files through Glide: thumbnails as
 * center-cropped images at a requested size, and full images as bitmaps routed to a BitmapTarget.
 */
package app.util;

import android.widget.ImageView;

import com.jalvera.dlms_hg.R;

import com.bumptech.glide.Glide;
import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoader implements IBoxingMediaLoader {

    @Override
    public void displayThumbnail(ImageView img, String absPath, int w, int h) {
        Intrinsics.checkParameterIsNotNull(img, "img");
        Intrinsics.checkParameterIsNotNull(absPath, "absPath");
        String path = "file://" + absPath;
        // An IllegalArgumentException thrown by Glide here is swallowed, and the view is left as
        // it was.
        try {
            Glide.with(img.getContext())
                    .load(path)
                    .placeholder(R.drawable.default_image)
                    .centerCrop()
                    .override(w, h)
                    .into(img);
        } catch (IllegalArgumentException e) {
            // the thumbnail is simply not loaded
        }
    }

    @Override
    public void displayRaw(final ImageView img, String absPath, int w, int h, final IBoxingCallback callback) {
        Intrinsics.checkParameterIsNotNull(img, "img");
        Intrinsics.checkParameterIsNotNull(absPath, "absPath");
        String path = "file://" + absPath;
        // With no size override, Glide sizes the bitmap from the target view, and success or
        // failure reaches the callback through BitmapTarget.
        Glide.with(img.getContext())
                .asBitmap()
                .load(path)
                .into(new BitmapTarget(callback, img, img));
    }
}
