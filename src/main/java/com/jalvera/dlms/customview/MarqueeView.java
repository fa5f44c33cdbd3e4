/*
 * Shows a vertical auto-scrolling list that loops over a data set. setData records the item count
 * and starts at position itemCount. A scroll listener jumps the list by itemCount whenever the
 * first visible position leaves the band [itemCount, 2*itemCount), which keeps scrolling endless.
 * startAutoScroll posts a ScrollTask, which smooth-scrolls two positions every five seconds
 * through a layout manager whose smooth scrolls run very fast. Every constructor installs the
 * layout manager and the listener.
 */
package com.jalvera.dlms.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.message.MibedexAdapter;

import com.jalvera.dlms.vo.Mibedex;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MarqueeView extends RecyclerView {

    /**
     * There is one runnable per view, so removeCallbacks in stopAutoScroll cancels exactly what
     * startAutoScroll posted.
     */
    public final ScrollTask scrollTask;
    
    /**
     * True while a ScrollTask post is expected to be pending; stopAutoScroll removes callbacks
     * only when it is set.
     */
    public boolean autoScrolling;

    public LinearLayoutManager layoutManager;
    public static final class SpeedyLinearLayoutManager extends LinearLayoutManager {

        public final float speedFactor;

        public SpeedyLinearLayoutManager(Context context) {
            super(context, VERTICAL, false);
            if(context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            speedFactor = 1f;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller scroller = new androidx.recyclerview.widget.LinearSmoothScroller(recyclerView != null ? recyclerView.getContext() : null) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    if (displayMetrics == null) {
                        Intrinsics.checkNotNullParameter(null, "displayMetrics");
                        throw null;
                    }
                    // Returns milliseconds per pixel. speedFactor / densityDpi with a factor of 1
                    // means one inch of scroll takes 1 ms, e.g. 1/480 ≈ 0.0021 ms per pixel at 480
                    // dpi, so smooth scrolls finish almost at once.
                    return SpeedyLinearLayoutManager.this.speedFactor / displayMetrics.densityDpi;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }

    // Lets ScrollTask read the current item.
    public static final int currentItemOf(MarqueeView view) {
        return view.getCurrentItem();
    }

    private int getCurrentItem() {
        LinearLayoutManager manager = layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lm");
            throw null;
        }
        // Position of the first item that is at least partly visible, or RecyclerView.NO_POSITION
        // (-1) when nothing is laid out.
        return manager.findFirstVisibleItemPosition();
    }

    /**
     * Size of the last list given to setData; it stays 0 until then.
     */
    public int itemCount;

    public final void startAutoScroll() {
        // Stopping first drops any earlier pending post, so repeated starts never queue two tasks.
        stopAutoScroll();
        autoScrolling = true;
        postDelayed(scrollTask, 5000L);
    }

    public final void stopAutoScroll() {
        if (autoScrolling) {
            removeCallbacks(scrollTask);
        }
        autoScrolling = false;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Each velocity is clamped to [-1000, 1000] px/s, so 3500 becomes 1000 and -2400 becomes
        // -1000, and flings travel only a short way.
        int vx = velocityX > 0 ? Math.min(velocityX, 1000) : Math.max(velocityX, -1000);
        int vy = velocityY > 0 ? Math.min(velocityY, 1000) : Math.max(velocityY, -1000);
        return super.fling(vx, vy);
    }

    public final void setData(List<Mibedex> items) {
        if(items == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }
        itemCount = items.size();
        setAdapter(new MibedexAdapter(items));
        // Starts at position itemCount, inside the band the scroll listener keeps the list in.
        scrollToPosition(itemCount);
    }

    public final void setupLayoutManager(Context context) {
        layoutManager = new SpeedyLinearLayoutManager(context);
        LinearLayoutManager manager = layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lm");
            throw null;
        }
        setLayoutManager(manager);
        // Each call adds another listener; each constructor calls this once.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (recyclerView == null) {
                    Intrinsics.checkNotNullParameter(null, "recyclerView");
                    throw null;
                }
                int current = getCurrentItem();
                // Runs on every scroll-state change. With itemCount 5, a first visible position of
                // 3 jumps to 8 and a position of 11 jumps to 6, each landing on the same data
                // index modulo 5.
                if (current < itemCount) {
                    scrollToPosition(itemCount + current);
                } else if (current >= itemCount * 2) {
                    scrollToPosition(current - itemCount);
                }
            }
        });
    }

    public MarqueeView(Context context) {
        super(context);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        scrollTask = new ScrollTask(this);
        setupLayoutManager(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        scrollTask = new ScrollTask(this);
        setupLayoutManager(context);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        scrollTask = new ScrollTask(this);
        setupLayoutManager(context);
    }
}
