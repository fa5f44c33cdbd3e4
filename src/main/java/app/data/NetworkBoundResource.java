/*
 * Joins a local LiveData cache and a Retrofit call into one MediatorLiveData of Resource values.
 * The constructor observes loadFromDb once and asks shouldFetch. It then either keeps forwarding
 * cached data as success or calls fetchFromNetwork, which forwards cached data as loading and
 * enqueues createCall with an ApiCallback that saves the response and reloads from the database.
 * setResultValue is the only place result is written, and it drops values equal to the current
 * one.
 */
package app.data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 *  先检查数据库中是否已经存在这些数据.
 *  如果有,则使用db中的数据对ui更新
 *  如果需要更新.则访问网络,将返回的数据保存到db中,然后依旧发送DB那里来的数据对ui更新
 */


public abstract class NetworkBoundResource<ResultType, RequestType> {
    /**
     * 最终的代理MediatorLiveData
     */
    public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();


    /**
     * loadFromDb is called during construction, before subclass field initializers run, so an
     * override must not rely on subclass fields.
     */
    public NetworkBoundResource() {
        // 首先进入缓存数据更新结果
        // 代理缓存数据
        final LiveData<ResultType> dbSource = loadFromDb();
        // 现在使用缓存数据更新ui
        result.addSource(dbSource, data -> {
            // Removing the source first means shouldFetch is decided once, on the first cached
            // value, and lets the same source be added again with a different observer.
            result.removeSource(dbSource);
            // 判断是否需要请求网络数据
            if (shouldFetch(data)) {
                // 更新
                fetchFromNetwork(dbSource);
            } else {
                // 使用DB的最新数据
                result.addSource(dbSource, newData -> setResultValue(this, Resource.Companion.success(newData)));
            }
        });
    }

    /**
     * 请求网络数据
     *
     * @param dbSource 缓存数据源
     */
    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        // 请求期间以loading状态转发缓存数据
        result.addSource(dbSource, new ResultForwarder<>(this));
        // 网络请求的结果由ApiCallback处理
        createCall().enqueue(new ApiCallback(this, dbSource));
    }

    @SuppressWarnings("unchecked")
    public static final void setResultValue(NetworkBoundResource owner, Resource resource) {
        // The null-safe equality check skips an emission equal to the current one, e.g. a second
        // success with an equal payload.
        if (!Intrinsics.areEqual(owner.result.getValue(), resource)) {
            owner.result.setValue(resource);
        }
    }

    /**
     * 在返回失败的网络响应时回调。
     */
    public void onRequestFailed() {
    }

    /**
     * 由子类创建网络请求
     */
    @NonNull
    public abstract Call<RequestType> createCall();

    /**
     * 由子类定义从db加载数据
     */
    @NonNull
    public abstract LiveData<ResultType> loadFromDb();


    /**
     * 由子类重写定义url数据是否需要更新
     */
    @MainThread
    public abstract boolean shouldFetch(@Nullable ResultType data);



    /**
     * 将网络返回的数据保存到db中
     *
     * @param item 网络返回的数据
     */
    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item);
}
