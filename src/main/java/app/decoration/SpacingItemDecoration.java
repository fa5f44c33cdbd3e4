/*
 * Adds even gutters around RecyclerView items laid out in grid or staggered-grid columns.
 * getItemOffsets reads each view's span index and span size, then splits the horizontal space so
 * outer edges and inner gaps all come to spacing. For GridLayoutManager it also counts the
 * trailing items that form the last row, caching the result per item count, so that those items
 * get a bottom gap.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    public int spacing;
    public int spacePerSpan;
    public int spanCount;
    /**
     * -1 means no item count has been seen yet, so the first grid pass always computes
     * lastRowSpan.
     */
    public int cachedItemCount = -1;
    public int lastRowSpan;


    public SpacingItemDecoration(int spacing, int spanCount)
    {
        super();
        this.spacing = spacing;
        this.spanCount = spanCount;
        // Integer division: spacing 12 over 3 spans gives 4; a spanCount of 0 throws
        // ArithmeticException.
        this.spacePerSpan = spacing / spanCount;
    }

    /**
     * @param outRect 此项目应使用的偏移
     * @param view 表示此项目的视图
     * @param parent 此项目在其中绘制的RecyclerView
     * @param s 当前本项中有关视图的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, final View view, final RecyclerView parent, RecyclerView.State s)
    {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();
        int itemCount = s.getItemCount();
        int index = lp.getViewLayoutPosition();
        int spanIndex = 0;
        int spanSize = 1;
        if (lp instanceof GridLayoutManager.LayoutParams)
        {
            GridLayoutManager.LayoutParams glp = (GridLayoutManager.LayoutParams)lp;
            spanSize = glp.getSpanSize();
            spanIndex = glp.getSpanIndex();
            // Recomputed on the first position or whenever the adapter count changes.
            if (index == 0 || cachedItemCount != itemCount)
            {
                // 处理最后一行
                if (spanCount > 1)
                {
                    int lastRowCount = 0;
                    for (int i = itemCount - spanCount; i < itemCount; i++)
                    {
                        int span = ((GridLayoutManager)parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(i, spanCount);
                        // A span index of 0 starts a new row, so the count restarts; with
                        // spanCount 3 and window indices 2, 0, 1 the result is 2.
                        if (span == 0) lastRowCount = 1;
                        else lastRowCount++;
                    }
                    lastRowSpan = lastRowCount;
                    if (cachedItemCount != itemCount)
                    {
                        cachedItemCount = itemCount;
                        if (index != 0)
                        {
                            // Views laid out before the count changed still hold stale bottom
                            // offsets, so a pass over all decorations is queued.
                            parent.post(new Runnable() {
                                @Override
                                public void run()
                                {
                                    parent.invalidateItemDecorations();
                                }
                            });
                        }
                    }
                }
            }
        }
        else if (lp instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams)lp;
            spanSize = sglp.isFullSpan() ? spanCount : 1;
            spanIndex = sglp.getSpanIndex();
        }
        // Invalid span data leaves outRect untouched.
        if (spanSize < 1 || spanIndex < 0 || spanSize > spanCount)
            return;

        // With spacing 12 and 3 spans, span indices 0, 1 and 2 get left/right of 12/4, 8/8 and
        // 4/12, so each inner gap totals 12.
        outRect.left = spacing - spacePerSpan * spanIndex;
        outRect.right = spacePerSpan + (spanIndex + spanSize - 1) * spacePerSpan;
        // 如果是一列的话底部预留出空间
        if (spanCount == 1 && index == itemCount - 1)
        {
            outRect.bottom = spacing;
        }
        // 最后一行的底部预留出空间
        else if (index >= (itemCount - lastRowSpan) && index < itemCount)
        {
            outRect.bottom = spacing;
        }
        outRect.top = spacing;
    }
}
