/*
 * Advances a MarqueeView two positions with a smooth scroll, then reposts itself every five
 * seconds until its callbacks are removed.
 */
package com.jalvera.dlms.customview;

public final class ScrollTask implements Runnable {
    public final MarqueeView marqueeView;

    public ScrollTask(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    @Override
    public void run() {
        int i = MarqueeView.currentItemOf(marqueeView);
        marqueeView.smoothScrollToPosition(i + 2);
        marqueeView.postDelayed(this, 5000L);
    }
}
