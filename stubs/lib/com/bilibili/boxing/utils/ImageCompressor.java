// Stand-in for com.bilibili.boxing.utils.ImageCompressor (bilibili boxing): re-encodes an image as JPEG until it fits a size.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private final File outDir;

    public ImageCompressor(Context context) {
        this.outDir = new File(context.getCacheDir(), "boxing");
    }

    /** The JPEG copy of file at the highest quality (90 down to 10) that is at most maxSize bytes; null when none is. */
    public File compress(File file, long maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null || (!outDir.isDirectory() && !outDir.mkdirs())) {
            return null;
        }
        File out = new File(outDir, "compress-" + file.getName() + ".jpg");
        for (int quality = 90; quality >= 10; quality -= 20) {
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } catch (IOException e) {
                return null;
            }
            if (out.length() <= maxSize) {
                return out;
            }
        }
        out.delete();
        return null;
    }
}
