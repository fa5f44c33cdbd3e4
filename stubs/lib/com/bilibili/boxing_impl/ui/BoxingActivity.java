// Stand-in for com.bilibili.boxing_impl.ui.BoxingActivity (bilibili boxing-impl): the picker screen; it picks the pictures in the folder named by the system property boxing.pictures.dir.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finishes at once: RESULT_OK with the image files (jpg, jpeg, png, gif, webp, bmp) of the folder named by the
 * system property boxing.pictures.dir, in name order, at most the config's max count, under Boxing.EXTRA_RESULT;
 * RESULT_CANCELED when the property is unset or the folder holds no images.
 */
public class BoxingActivity extends Activity {
    public static final String PICTURES_DIR_PROPERTY = "boxing.pictures.dir";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int maxCount = getIntent().getIntExtra(Boxing.EXTRA_MAX_COUNT, 9);
        ArrayList<BaseMedia> picked = new ArrayList<>();
        String dir = System.getProperty(PICTURES_DIR_PROPERTY);
        File[] files = dir != null ? new File(dir).listFiles() : null;
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (picked.size() < maxCount && file.isFile()
                        && name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)")) {
                    picked.add(new ImageMedia(file));
                }
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, picked));
        }
        finish();
    }
}
