/*
 * Glide target that receives a decoded Bitmap, shows it in an ImageView and reports success or
 * failure to a Boxing callback.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapTarget extends com.bumptech.glide.request.target.ViewTarget {
    public final IBoxingCallback callback;
    public final ImageView img;

    /**
     * targetView goes to Glide's ViewTarget, which sizes and tracks the request, while img is
     * where the bitmap is shown; GlideImageLoader passes the same view for both.
     */
    public BitmapTarget(IBoxingCallback callback, ImageView img, View targetView) {
        super(targetView);
        this.callback = callback;
        this.img = img;
    }

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkParameterIsNotNull(bitmap, "resource");
        IBoxingCallback boxingCallback = this.callback;
        // With no callback, the bitmap is dropped and the view is left unchanged.
        if (boxingCallback != null) {
            this.img.setImageBitmap(bitmap);
            // BoxingRawImageFragment's callback (inlined in the recovered code): hides the progress, scales the photo view
            boxingCallback.onSuccess();
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        IBoxingCallback boxingCallback = this.callback;
        if (boxingCallback != null) {
            // No exception or message is passed on, only null.
            boxingCallback.onFail(null);
        }
    }
}
