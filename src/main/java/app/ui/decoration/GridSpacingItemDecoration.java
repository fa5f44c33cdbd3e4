/*
 * Computes item offsets for a RecyclerView. With a GridLayoutManager it splits the horizontal
 * spacing so that every column keeps the same width and neighbouring items sit spacing apart, and
 * it adds spacingTop above every row except the first. With a LinearLayoutManager it puts spacing
 * before each item horizontally, or spacingTop above it vertically. For other layout managers
 * outRect is left as given.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the columns of a grid evenly and offsets the items of a linear list by the spacing.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public final int spacingTop;

    /**
     * Read only by the linear branch: whether the first item also gets its leading offset.
     */
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spacing, int spacingTop, boolean includeEdge) {
        this.spacing = spacing;
        this.spacingTop = spacingTop;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Columns and rows come from this adapter position, so the grid arithmetic assumes that
        // each item takes a single span.
        int currentPosition = parent.getChildAdapterPosition(view);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 当前布局列数
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Width of one item when spanCount items share the width with spanCount - 1 gaps of
            // spacing: width 1000, 4 spans and spacing 40 give (1000 - 120) / 4 = 220.
            int spanWith = (parent.getWidth() - spacing * (spanCount - 1)) / spanCount;
            // 计算当前内容和item得宽度差值
            int offsetLeft = parent.getWidth() / spanCount - spanWith;

            // 首行上下间距
            if (currentPosition < spanCount) {
                // 首行上无间距
                outRect.top = 0;
            } else {
                outRect.top = spacingTop;
            }

            // 左侧item
            if (currentPosition % spanCount == 0) {
                outRect.left = 0;
                outRect.right = offsetLeft;
            }
            // 右侧item
            else if ((currentPosition + 1) % spanCount == 0) {
                outRect.left = offsetLeft;
                outRect.right = 0;
            }
            // 中间left
            else if (currentPosition % spanCount == 1) {
                outRect.left = spacing - offsetLeft;
                boolean useNecessary = (currentPosition + 2) % spanCount == 0;
                if (useNecessary) {
                    outRect.right = spacing - offsetLeft;
                } else {
                    outRect.right = spacing / 2;
                }
            }
            // 中间 right
            else if ((currentPosition + 2) % spanCount == 0) {
                // 中间两个item对称
                boolean useNecessary = currentPosition % spanCount == 1;
                if (useNecessary) {
                    outRect.left = spacing - offsetLeft;
                } else {
                    outRect.left = spacing / 2;
                }

                outRect.right = spacing - offsetLeft;
            }
            else {
                // Any further middle column, from 5 spans up, splits the spacing in half on each
                // side.
                outRect.right = outRect.left = spacing / 2;
            }

            // No bottom offset: the vertical space comes only from the next row's top offset.
            outRect.bottom = 0;
        } else if (layoutManager instanceof LinearLayoutManager) {
            // Without includeEdge the first item keeps outRect as given, so nothing precedes the
            // start of the list.
            if (!includeEdge && currentPosition == 0) {
                return;
            }

            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == OrientationHelper.HORIZONTAL) {
                outRect.set(spacing, 0, 0, 0);
            } else {
                outRect.set(0, spacingTop, 0, 0);
            }
        }
    }

    // spacingTop takes the value of spacing; bit 2 of the mask resets includeEdge to false
    public GridSpacingItemDecoration(int spacing, boolean includeEdge, int defaultsMask) {
        // For example, mask 2 or 3 forces includeEdge to false, while mask 0 or 1 keeps the value
        // passed in.
        this(spacing, spacing, (defaultsMask & 2) != 0 ? false : includeEdge);
    }
}
