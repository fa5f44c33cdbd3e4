/*
 * Wraps a Kotlin one-argument function as an Android click listener. Each click passes the clicked
 * view to the function, and a null result throws.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionClickListener(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(view), "invoke(...)");
    }
}
