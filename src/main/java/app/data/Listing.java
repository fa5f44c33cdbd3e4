package app.data;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.data.request.paging.PagingSourceFactory;

import g.n.c.f_2;
import g.n.c.h_2;

import java.util.concurrent.Executor;

/**
 * 分页列表及其加载状态的封装
 */
public final class Listing<T> {
    public static final e.p.i_2.e_2 DEFAULT_CONFIG;
    /**
     * Listing<T>类构建工厂
     */
    public static final ListingFactory Companion = new ListingFactory(null);
    public final g.n.b.a_2<g.k_2> refresh;
    public final LiveData<ResourceStatus> refreshState;
    public final LiveData<ResourceStatus> resourceState;
    public final LiveData<e.p.i_2<T>> pagedList;
    /**
     * 列表为空且刷新成功时为true
     */
    public final MediatorLiveData<Boolean> mediator;

    static {
        e.p.i_2.e_2 config = new e.p.i_2.e_2(
                15,
                2,
                true,
                15 * 3,
                Integer.MAX_VALUE
        );
        h_2.a(config, "PagedList.Config.Builder\u2026\n                .build()");
        DEFAULT_CONFIG = config;
    }

    /**
     * 分页列表与加载状态
     * @param pagedList 分页列表LiveData
     * @param resourceState 资源状态LiveData
     * @param refreshState 刷新状态LiveData
     * @param refresh 刷新函数
     */
    public Listing(LiveData<e.p.i_2<T>> pagedList, LiveData<ResourceStatus> resourceState,
                   LiveData<ResourceStatus> refreshState, g.n.b.a_2<g.k_2> refresh) {
        if (pagedList == null) {
            h_2.a("pagedList");
            throw null;
        }
        if (resourceState == null) {
            h_2.a("resourceState");
            throw null;
        }
        if (refreshState == null) {
            h_2.a("refreshState");
            throw null;
        }
        if (refresh == null) {
            h_2.a("refresh");
            throw null;
        }
        this.pagedList = pagedList;
        this.resourceState = resourceState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.mediator = new MediatorLiveData<>();
        this.mediator.addSource(this.pagedList, new Observer<e.p.i_2<T>>() {
            @Override
            public void onChanged(e.p.i_2<T> ts) {
                Boolean value;
                if (ts != null && !ts.isEmpty()) {
                    value = false;
                } else {
                    ResourceStatus status = Listing.this.refreshState.getValue();
                    if (status == null) {
                        value = null;
                    } else {
                        value = status.isOk();
                    }
                }
                mediator.setValue(value);
            }
        });
        this.mediator.addSource(this.refreshState, new Observer<ResourceStatus>() {
            @Override
            public void onChanged(ResourceStatus action) {
                Boolean value;
                if (action != null && action.isOk()) {
                    e.p.i_2<T> list = Listing.this.pagedList.getValue();
                    if (list == null) {
                        value = null;
                    } else {
                        value = list.isEmpty();
                    }
                } else {
                    value = false;
                }
                mediator.setValue(value);
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Listing) {
                Listing listing = (Listing) other;
                if (h_2.a(this.pagedList, listing.pagedList)
                        && h_2.a(this.resourceState, listing.resourceState)
                        && h_2.a(this.refreshState, listing.refreshState)
                        && h_2.a(this.refresh, listing.refresh)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        LiveData<e.p.i_2<T>> liveData = this.pagedList;
        int i = (liveData != null ? liveData.hashCode() : 0) * 31;
        LiveData<ResourceStatus> liveData2 = this.resourceState;
        i = (i + (liveData2 != null ? liveData2.hashCode() : 0)) * 31;
        LiveData<ResourceStatus> liveData3 = this.refreshState;
        i = (i + (liveData3 != null ? liveData3.hashCode() : 0)) * 31;
        g.n.b.a_2<g.k_2> refresh = this.refresh;
        return i + (refresh != null ? refresh.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Listing(pagedList=" + this.pagedList
                + ", resourceState=" + this.resourceState
                + ", refreshState=" + this.refreshState
                + ", refresh=" + this.refresh
                + ")";
    }

    /**
     * Listing类构建工厂
     */
    public static final class ListingFactory {
        public ListingFactory(f_2 $constructor_marker) {
        }

        /**
         * @param sourceFactory 数据源工厂
         * @param <T> 数据类型
         * @return 新的Listing
         */
        public final <T> Listing<T> create(PagingSourceFactory<T> sourceFactory) {
            if (sourceFactory == null) {
                h_2.a("sourceFactory");
                throw null;
            }
            e.p.i_2.e_2 config = Listing.DEFAULT_CONFIG;
            Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();
            if (config == null) {
                throw new IllegalArgumentException("PagedList.Config must be provided");
            }
            Executor mainThreadExecutor = ArchTaskExecutor.getMainThreadExecutor();
            LiveData build = new e.p.f_2(
                    ioThreadExecutor, null,
                    sourceFactory, config,
                    mainThreadExecutor, ioThreadExecutor
            ).getLiveData();
            h_2.a(build, "LivePagedListBuilder(sou\u2026eFactory, config).build()");
            LiveData switchMap = Transformations.switchMap(
                    sourceFactory.sourceLiveData,
                    ListingStatusMapper.RESOURCE_STATUS
            );
            h_2.a(switchMap, "Transformations.switchMa\u2026a) { it?.resourceStatus }");
            LiveData switchMap2 = Transformations.switchMap(
                    sourceFactory.sourceLiveData,
                    ListingStatusMapper.REFRESH_STATUS
            );
            h_2.a(switchMap2, "Transformations.switchMa\u2026ta) { it?.refreshStatus }");
            return new Listing(
                    build,
                    switchMap,
                    switchMap2,
                    new ListingRefreshAction(sourceFactory));
        }
    }
}
