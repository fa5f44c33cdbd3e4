package app.data;

import app.data.request.paging.PagedListSource;
import app.data.request.paging.PagingSourceFactory;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 刷新函数:使当前数据源失效
 */
public final class ListingRefreshAction extends g.n.c.i_2 implements g.n.b.a_2 {

    public final PagingSourceFactory source;

    @Override
    public Object a() {
        e.p.e_2 dataSource = (PagedListSource) this.source.sourceLiveData.getValue();
        if (dataSource != null && dataSource.a_5.compareAndSet(false, true)) {
            for (e.p.e_2.b callback : (CopyOnWriteArrayList<e.p.e_2.b>) (CopyOnWriteArrayList) dataSource.b_3) {
                callback.this$0.invalidate();
            }
        }
        return g.k_2.a;
    }

    public ListingRefreshAction(PagingSourceFactory source) {
        super(0);
        this.source = source;
    }
}
