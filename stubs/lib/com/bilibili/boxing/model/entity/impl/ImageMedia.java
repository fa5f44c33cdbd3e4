// Stand-in for com.bilibili.boxing.model.entity.impl.ImageMedia (bilibili boxing): a picked image file, with its compressed copy.
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;

public class ImageMedia extends BaseMedia {
    private static final long MAX_IMAGE_SIZE = 1024 * 1024L;
    private String mCompressPath;

    public ImageMedia(File file) {
        super(String.valueOf(System.currentTimeMillis()), file.getAbsolutePath());
    }

    private ImageMedia(Parcel in) {
        super(in.readString(), in.readString());
        mCompressPath = in.readString();
    }

    /** Makes a copy of at most 1 MB (or uses the file itself when already small enough); false when that fails. */
    public boolean compress(ImageCompressor imageCompressor) {
        File file = new File(mPath);
        if (imageCompressor == null || !file.isFile()) {
            return false;
        }
        if (file.length() <= MAX_IMAGE_SIZE) {
            mCompressPath = mPath;
            return true;
        }
        File out = imageCompressor.compress(file, MAX_IMAGE_SIZE);
        mCompressPath = out != null ? out.getAbsolutePath() : null;
        return out != null;
    }

    public String getCompressPath() {
        return mCompressPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mPath);
        dest.writeString(mCompressPath);
    }

    public static final Parcelable.Creator<ImageMedia> CREATOR = new Parcelable.Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}
