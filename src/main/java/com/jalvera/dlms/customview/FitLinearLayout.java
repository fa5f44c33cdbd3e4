/*
 * Applies only the bottom system-window inset to a LinearLayout, letting children extend beneath
 * the top and side bars. The legacy rect path (API 19 and below) and the WindowInsets path (newer
 * APIs) reach the same result by different means. Both hand the trimmed insets to the superclass.
 */
package com.jalvera.dlms.customview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * [功能]：去掉系统栏占据的空白区域
 */
public final class FitLinearLayout extends LinearLayout {
    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The rect is edited in place, so super.fitSystemWindows pads only the bottom. A null rect
        // skips every edit and is passed on as is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (insets != null) {
                insets.left = 0;
            }
            if (insets != null) {
                insets.top = 0;
            }
            if (insets != null) {
                insets.right = 0;
            }
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (insets == null) {
            Intrinsics.checkNotNullParameter(null, "insets");
            throw null;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return insets;
        }
        // replaceSystemWindowInsets returns a new WindowInsets with left, top and right set to 0
        // and the original bottom kept, so a bottom of 126 px stays 126 px. The caller's insets
        // object is not modified.
        WindowInsets insets2 = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        Intrinsics.checkNotNullExpressionValue(insets2, "super.onApplyWindowInset…systemWindowInsetBottom))");
        return insets2;
    }

    public FitLinearLayout(Context context) {
        super(context);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public FitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public FitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }
}
