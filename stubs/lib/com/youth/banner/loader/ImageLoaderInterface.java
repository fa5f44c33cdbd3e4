// Stand-in for com.youth.banner.loader.ImageLoaderInterface (youth5201314 banner 1.4): how a Banner makes and fills its image views.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
