/*
 * Banner image loader that loads string paths into the banner's ImageView through Glide. Paths of
 * any other type, including null, load nothing and leave the view as it was.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageView view = (ImageView) imageView;
        // A null context or image view throws NullPointerException naming the parameter, before
        // Glide is reached.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "imageView");
            throw null;
        }
        String url = path instanceof String ? (String) path : null;
        if (url != null) {
            RequestBuilder request = Glide.with(context).asDrawable().load(url);
            request.into(view);
        }
    }
}
