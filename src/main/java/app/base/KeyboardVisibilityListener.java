/*
 * Layout listener that judges from the window's visible display frame whether the soft keyboard
 * covers the host fragment. It writes host.keyboardVisible on every pass, and it calls
 * onKeyboardOpened or onKeyboardClosed only when the value changes.
 */
package app.base;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public KeyboardVisibilityListener(BaseFragment host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        View view = this.host.getView();
        if (view != null) {
            view.getWindowVisibleDisplayFrame(r);
        }
        View hostView = this.host.getView();
        View rootView;
        int height;
        if (hostView != null && (rootView = hostView.getRootView()) != null) {
            height = rootView.getHeight();
        } else {
            height = 0;
        }
        // The keyboard counts as open when it hides more than 15% of the root view
        boolean open = (double) (height - r.bottom) > (double) height * 0.15D;

        // Example: with a root height of 2000 px, a visible bottom of 1200 leaves 800, which is
        // more than 300, so open; a bottom of 1900 leaves 100, so closed.
        if (this.host.keyboardVisible != open) {
            if (open) {
                this.host.onKeyboardOpened();
            } else {
                this.host.onKeyboardClosed();
            }
        }

        this.host.keyboardVisible = open;
    }

    public final BaseFragment host;
}
