package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * String concatenation and view inflation as the Kotlin compiler inlines them
 * (StringBuilder chains, {@code LayoutInflater.from(parent.context).inflate(...)}).
 * The recovered code calls it as app.util.ToStringHelper, app.util.text.concat.ToStringHelper
 * and app.base.lang.text.ToStringHelper: this is the one class for all of them.
 */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    /** {@code LayoutInflater.from(context.getContext()).inflate(layout, root, attach)}, checked non-null. */
    public static View a(ViewGroup context, int layout, ViewGroup root, boolean attach, String expression) {
        View view = LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    public static View inflate(ViewGroup context, int layout, ViewGroup root, boolean attach, String expression) {
        return a(context, layout, root, attach, expression);
    }

    public static String a(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
