package app.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.core.GlideRequestBuilder;

import com.youth.banner.loader.ImageLoader;

import e.v.y;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        ImageView view = (ImageView) imageView;
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }
        if (view == null) {
            Intrinsics.throwParameterIsNullException("imageView");
            throw null;
        }
        String url = path instanceof String ? (String) path : null;
        if (url != null) {
            GlideRequestBuilder request = (GlideRequestBuilder) y.b(context).e().a(url);
            request.a(view);
        }
    }
}
