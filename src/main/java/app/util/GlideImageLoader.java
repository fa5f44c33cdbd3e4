package app.util;

import android.widget.ImageView;

import com.jalvera.dlms_hg.R;

import common.binding.IntegerBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoader implements a.c.a.g.b {

    @Override
    public void a(ImageView img, String absPath, int w, int h) {
        Intrinsics.checkParameterIsNotNull(img, "img");
        Intrinsics.checkParameterIsNotNull(absPath, "absPath");
        String path = "file://" + absPath;
        try {
            IntegerBindingAdapter.glideWith(img.getContext())
                    .a(path)
                    .a(R.drawable.default_image)
                    .h()
                    .a(w, h)
                    .a(img);
        } catch (IllegalArgumentException e) {
            // the thumbnail is simply not loaded
        }
    }

    @Override
    public void a(final ImageView img, String absPath, int w, int h, final a.c.a.g.a_2 callback) {
        Intrinsics.checkParameterIsNotNull(img, "img");
        Intrinsics.checkParameterIsNotNull(absPath, "absPath");
        String path = "file://" + absPath;
        IntegerBindingAdapter.glideWith(img.getContext())
                .d()
                .a(path)
                .a(new BitmapTarget(callback, img, img));
    }
}
