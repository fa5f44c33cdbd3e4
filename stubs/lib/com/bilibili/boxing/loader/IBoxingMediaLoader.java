// Stand-in for com.bilibili.boxing.loader.IBoxingMediaLoader (bilibili boxing): how the picker's screens load images (app-supplied).
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    void displayThumbnail(ImageView img, String absPath, int width, int height);

    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
