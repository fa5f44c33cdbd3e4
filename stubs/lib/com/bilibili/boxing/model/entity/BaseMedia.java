// Stand-in for com.bilibili.boxing.model.entity.BaseMedia (bilibili boxing): a picked media file, carried in the picker's result Intent.
package com.bilibili.boxing.model.entity;

import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {
    protected String mPath;
    protected String mId;

    public BaseMedia(String id, String path) {
        this.mId = id;
        this.mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
