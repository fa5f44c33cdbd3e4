/*
 * Bundles a paged list with its load states and a refresh callback for UI code.
 * ListingFactory.create builds the paged list from a PagingSourceFactory, using DEFAULT_CONFIG and
 * an IO-thread fetch executor. It derives resourceState and refreshState by switching over the
 * factory's current source with ListingStatusMapper, and passes ListingRefreshAction as refresh.
 * The constructor then wires mediator to both pagedList and refreshState, so getShowEmpty reports
 * whether a finished refresh left the list empty.
 */
package app.data;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.data.request.paging.PagingSourceFactory;

import androidx.paging.PagedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

/**
 * 分页列表及其加载状态的封装
 */
public final class Listing<T> {
    /**
     * Paging settings shared by every Listing that ListingFactory.create builds.
     */
    public static final PagedList.Config DEFAULT_CONFIG;
    /**
     * Listing<T>类构建工厂
     */
    public static final ListingFactory Companion = new ListingFactory(null);
    /**
     * Called to reload; in a Listing from create it invalidates the source the factory currently
     * holds.
     */
    public final Function0<Unit> refresh;
    /**
     * In a Listing from create, follows the current source's initialState, picked by
     * ListingStatusMapper.REFRESH_STATUS.
     */
    public final LiveData<ResourceStatus> refreshState;
    /**
     * In a Listing from create, follows the current source's networkState, picked by
     * ListingStatusMapper.RESOURCE_STATUS.
     */
    public final LiveData<ResourceStatus> resourceState;
    public final LiveData<PagedList<T>> pagedList;
    /**
     * 列表为空且刷新成功时为true
     */
    public final MediatorLiveData<Boolean> mediator;

    static {
        // Pages hold 15 items and the first load hints 45, which is three pages. Loading more
        // starts within 2 items of the loaded edge, placeholders stand in for unloaded items, and
        // Integer.MAX_VALUE as max size puts no upper bound on items kept.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(15)
                .setPrefetchDistance(2)
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(15 * 3)
                .setMaxSize(Integer.MAX_VALUE)
                .build();
        Intrinsics.checkNotNullExpressionValue(config, "PagedList.Config.Builder\u2026\n                .build()");
        DEFAULT_CONFIG = config;
    }

    /**
     * 分页列表与加载状态
     * @param pagedList 分页列表LiveData
     * @param resourceState 资源状态LiveData
     * @param refreshState 刷新状态LiveData
     * @param refresh 刷新函数
     */
    public Listing(LiveData<PagedList<T>> pagedList, LiveData<ResourceStatus> resourceState,
                   LiveData<ResourceStatus> refreshState, Function0<Unit> refresh) {
        // Each argument is required; a null one throws a NullPointerException naming it before any
        // field is set.
        if (pagedList == null) {
            Intrinsics.checkNotNullParameter(null, "pagedList");
            throw null;
        }
        if (resourceState == null) {
            Intrinsics.checkNotNullParameter(null, "resourceState");
            throw null;
        }
        if (refreshState == null) {
            Intrinsics.checkNotNullParameter(null, "refreshState");
            throw null;
        }
        if (refresh == null) {
            Intrinsics.checkNotNullParameter(null, "refresh");
            throw null;
        }
        this.pagedList = pagedList;
        this.resourceState = resourceState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        // Its value stays null until the input it needs has produced a value, so observers must
        // treat null as not yet known rather than false.
        this.mediator = new MediatorLiveData<>();
        // On each paged-list change, a non-empty list gives false. An empty or null list defers to
        // refreshState: it gives that status's isOk(), or null while no status exists. Example: an
        // empty list after a status whose isOk() is true gives true.
        this.mediator.addSource(this.pagedList, new Observer<PagedList<T>>() {
            @Override
            public void onChanged(PagedList<T> ts) {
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
                // setValue is legal here because MediatorLiveData calls source observers on the
                // main thread.
                mediator.setValue(value);
            }
        });
        // On each refresh-status change, a null or not-ok status gives false, and an ok status
        // gives whether the current list is empty. Both observers are needed because either input
        // can arrive last. Example: an ok status before any list gives null; a list of 3 items
        // arriving next then gives false through the other observer.
        this.mediator.addSource(this.refreshState, new Observer<ResourceStatus>() {
            @Override
            public void onChanged(ResourceStatus action) {
                Boolean value;
                if (action != null && action.isOk()) {
                    PagedList<T> list = Listing.this.pagedList.getValue();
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

    /**
     * Equality covers the four constructor values but not mediator, so Listings built from the
     * same LiveData objects and refresh function compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Listing) {
                Listing listing = (Listing) other;
                if (Intrinsics.areEqual(this.pagedList, listing.pagedList)
                        && Intrinsics.areEqual(this.resourceState, listing.resourceState)
                        && Intrinsics.areEqual(this.refreshState, listing.refreshState)
                        && Intrinsics.areEqual(this.refresh, listing.refresh)) {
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
        // Combines the same four fields as equals, in the same order, with the usual multiplier of
        // 31.
        LiveData<PagedList<T>> liveData = this.pagedList;
        int i = (liveData != null ? liveData.hashCode() : 0) * 31;
        LiveData<ResourceStatus> liveData2 = this.resourceState;
        i = (i + (liveData2 != null ? liveData2.hashCode() : 0)) * 31;
        LiveData<ResourceStatus> liveData3 = this.refreshState;
        i = (i + (liveData3 != null ? liveData3.hashCode() : 0)) * 31;
        Function0<Unit> refresh = this.refresh;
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

    // the Kotlin properties' getters, as the callers use them
    public final LiveData<PagedList<T>> getPagedList() {
        return pagedList;
    }

    public final LiveData<ResourceStatus> getResourceState() {
        return resourceState;
    }

    public final LiveData<ResourceStatus> getRefreshState() {
        return refreshState;
    }

    public final Function0<Unit> getRefresh() {
        return refresh;
    }

    /** true when the list is empty after a successful refresh */
    public final LiveData<Boolean> getShowEmpty() {
        return mediator;
    }

    /**
     * Listing类构建工厂
     */
    public static final class ListingFactory {
        public ListingFactory(DefaultConstructorMarker $constructor_marker) {
        }

        /**
         * @param sourceFactory 数据源工厂
         * @param <T> 数据类型
         * @return 新的Listing
         */
        public final <T> Listing<T> create(PagingSourceFactory<T> sourceFactory) {
            // A null factory throws a NullPointerException naming "sourceFactory".
            if (sourceFactory == null) {
                Intrinsics.checkNotNullParameter(null, "sourceFactory");
                throw null;
            }
            PagedList.Config config = Listing.DEFAULT_CONFIG;
            // Page fetches run on ArchTaskExecutor's IO thread executor, keeping loading off the
            // main thread.
            Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();
            if (config == null) {
                throw new IllegalArgumentException("PagedList.Config must be provided");
            }
            Executor mainThreadExecutor = ArchTaskExecutor.getMainThreadExecutor();
            // The resulting LiveData builds a new PagedList each time the factory makes a fresh
            // data source, such as after refresh invalidates the old one.
            LiveData build = new androidx.paging.LivePagedListBuilder<>(
                    sourceFactory, config
            ).setFetchExecutor(
                    ioThreadExecutor
            ).build();
            Intrinsics.checkNotNullExpressionValue(build, "LivePagedListBuilder(sou\u2026eFactory, config).build()");
            // switchMap follows whichever source the factory currently holds, so after a refresh
            // the state tracks the new source instead of the invalidated one.
            LiveData switchMap = Transformations.switchMap(
                    sourceFactory.sourceLiveData,
                    ListingStatusMapper.RESOURCE_STATUS
            );
            Intrinsics.checkNotNullExpressionValue(switchMap, "Transformations.switchMa\u2026a) { it?.resourceStatus }");
            // The same switching for refreshState, where REFRESH_STATUS reads the source's
            // initialState.
            LiveData switchMap2 = Transformations.switchMap(
                    sourceFactory.sourceLiveData,
                    ListingStatusMapper.REFRESH_STATUS
            );
            Intrinsics.checkNotNullExpressionValue(switchMap2, "Transformations.switchMa\u2026ta) { it?.refreshStatus }");
            return new Listing(
                    build,
                    switchMap,
                    switchMap2,
                    new ListingRefreshAction(sourceFactory));
        }
    }
}
