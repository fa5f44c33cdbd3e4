package app.ui.adapter;

import android.view.View;

import g.n.c.h_2;

public final class FunctionClickListener implements View.OnClickListener {
    public final g.n.b.b function;

    public FunctionClickListener(g.n.b.b function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        h_2.a(this.function.invoke(view), "invoke(...)");
    }
}
