// Stand-in for com.bilibili.boxing.Boxing (bilibili boxing): builds the Intent that starts the picker.
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;


public class Boxing {
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    /** How many pictures the picker may return (from the config), an int extra of the picker's Intent. */
    public static final String EXTRA_MAX_COUNT = "com.bilibili.boxing.Boxing.max_count";

    private final BoxingConfig config;
    private Intent mIntent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        mIntent = new Intent(context, cls);
        mIntent.putExtra(EXTRA_MAX_COUNT, config.getMaxCount());
        return this;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
