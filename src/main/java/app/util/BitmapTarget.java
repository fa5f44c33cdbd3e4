package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bilibili.boxing_impl.ui.BoxingViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapTarget extends a.d.a.t.j.d_2 {
    public final a.c.a.g.a_2 callback;
    public final ImageView img;

    public BitmapTarget(a.c.a.g.a_2 callback, ImageView img, View targetView) {
        super(targetView);
        this.callback = callback;
        this.img = img;
    }

    @Override
    public void a(Object obj, a.d.a.t.k.b transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkParameterIsNotNull(bitmap, "resource");
        a.c.a.g.a_2 boxingCallback = this.callback;
        if (boxingCallback != null) {
            this.img.setImageBitmap(bitmap);
            a.c.b.j.e_2.a_2 rawCallback = (a.c.b.j.e_2.a_2) boxingCallback;
            if (!(rawCallback.a.get() == null || rawCallback.a.get().a0 == null)) {
                a.c.b.j.e_2.a(rawCallback.a.get());
                Drawable drawable = rawCallback.a.get().a0.getDrawable();
                m.a.a.a.e_2 attacher = rawCallback.a.get().d0;
                if (attacher != null) {
                    // images more than four times taller than wide use their height/width ratio, at most 15
                    if (drawable.getIntrinsicHeight() > (drawable.getIntrinsicWidth() << 2)) {
                        int intrinsicHeight = drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                        int min = Math.min(15, intrinsicHeight);
                        attacher.a((float) min);
                        attacher.a((float) min, true);
                    }
                    attacher.k();
                }
                BoxingViewActivity activity = rawCallback.a.get().J0();
                if (activity != null) {
                    ViewGroup viewGroup = activity.x;
                    if (viewGroup != null) {
                        viewGroup.setVisibility(0);
                    }
                }
            }
        }
    }

    @Override
    public void b(Drawable drawable) {
        a.c.a.g.a_2 boxingCallback = this.callback;
        if (boxingCallback != null) {
            a.c.b.j.e_2.a_2 rawCallback = (a.c.b.j.e_2.a_2) boxingCallback;
            if (rawCallback.a.get() != null) {
                a.c.b.j.e_2.a(rawCallback.a.get());
                rawCallback.a.get().a0.setImageResource(a.c.b.c.ic_boxing_broken_image);
                if (rawCallback.a.get().d0 != null) {
                    rawCallback.a.get().d0.k();
                }
            }
        }
    }
}
