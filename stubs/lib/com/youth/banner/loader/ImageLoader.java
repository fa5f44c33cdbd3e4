// Stand-in for com.youth.banner.loader.ImageLoader (youth5201314 banner 1.4): an ImageLoaderInterface whose views are ImageViews.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
