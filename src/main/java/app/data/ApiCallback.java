/*
 * Completes a NetworkBoundResource's network fetch. Retrofit calls onFailure or onResponse, and
 * each first detaches the cached database LiveData that was forwarding loading states, then
 * attaches a new source to the owner's result MediatorLiveData. On success the body is saved on a
 * single background thread, and the result switches on the main thread to a loadFromDb source
 * emitting success. On a failure or a non-2xx response the cached data is emitted again, as an
 * error carrying a status code and a message.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.util.AppExecutors;

import com.google.gson.Gson;
import com.jalvera.dlms.vo.Errors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback {
    // NetworkBoundResource owner
    public final NetworkBoundResource owner;
    /**
     * Database LiveData that the owner's fetchFromNetwork attached with a ResultForwarder; both
     * callbacks detach it, and the error paths attach it again with an error observer.
     */
    public final LiveData cachedSource;

    public ApiCallback(NetworkBoundResource owner, LiveData dbSource) {
        this.owner = owner;
        this.cachedSource = dbSource;
    }

    /**
     * 回调失败时执行的代码
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // MediatorLiveData rejects adding a source that is already registered with a different
        // observer, so the loading forwarder must be removed before the source is added again
        // below.
        owner.result.removeSource(cachedSource);
        owner.onRequestFailed();
        owner.result.addSource(cachedSource, new Observer<Object>() {
            @Override
            public void onChanged(Object newData) {
                // No HTTP response exists here, so every later cached value is emitted as an error
                // with code -1 and a fixed network-error message.
                NetworkBoundResource.setResultValue(owner, Resource.Companion.error(newData, -1, "网络连接错误"));
            }
        });
    }

    /**
     * 回调成功后执行的代码
     */
    @Override
    public void onResponse(Call call, final Response response) {
        owner.result.removeSource(cachedSource);
        if (response.isSuccessful()) {
            // saveCallResult is a worker-thread method, so it runs on the single-thread executor;
            // addSource must then run on the main thread, hence the nested post.
            AppExecutors.provider.getSingleThread().execute(new Runnable() {
                @Override
                public void run() {
                    // 将最新的数据保存到数据库中
                    owner.saveCallResult(response.body());
                    // 切换到主界面更新ui数据
                    AppExecutors.provider.getMainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // 从数据库重新加载最新数据
                            owner.result.addSource(owner.loadFromDb(), new Observer<Object>() {
                                @Override
                                public void onChanged(Object newData) {
                                    NetworkBoundResource.setResultValue(owner, Resource.Companion.success(newData));
                                }
                            });
                        }
                    });
                }
            });
        } else {
            Errors errors;
            try {
                ResponseBody errorBody = response.errorBody();
                // A null error body passes null to Gson, which returns null; IO or JSON syntax
                // failures land in the catch instead.
                errors = new Gson().fromJson(errorBody != null ? errorBody.string() : null, Errors.class);
            } catch (Exception e) {
                errors = new Errors("未知错误", null);
            }
            // 错误响应体为空时没有可解析的内容
            if (errors == null) {
                errors = new Errors("未知错误", null);
            }

            owner.onRequestFailed();
            final Errors error = errors;
            owner.result.addSource(cachedSource, new Observer<Object>() {
                @Override
                public void onChanged(Object newData) {
                    // Carries the real HTTP status, e.g. 404, with the parsed message, while the
                    // cached value still travels as the data.
                    NetworkBoundResource.setResultValue(owner, Resource.Companion.error(newData, response.raw().code(), error.getMsg()));
                }
            });
        }
    }

}
