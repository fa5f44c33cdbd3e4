package app.data;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.jalvera.dlms.vo.Errors;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One call to the DLMS api, seen as LiveData of its Resource: status code 0 while it runs, then the body with
 * status 200, or the server's message with the HTTP code (-1 when the network failed). Sent when first observed.
 */
public class ResourceLiveData<T> {
    private final Call<T> call;
    private final MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    public ResourceLiveData(Call<T> call) {
        this.call = call;
    }

    public LiveData<Resource<T>> getLiveData() {
        execute();
        return liveData;
    }

    public LiveData<Resource<T>> asLiveData() {
        return getLiveData();
    }

    /** Called on the main thread with the body of a successful answer, before the observers see it. */
    public void onSuccess(T data) {
    }

    public void execute() {
        if (started) {
            return;
        }
        started = true;
        publish(new Resource<T>(ResourceStatus.Companion.loading(), null));
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    final T body = response.body();
                    mainHandler.post(() -> {
                        onSuccess(body);
                        liveData.setValue(Resource.Companion.cached(body));
                    });
                } else {
                    publish(Resource.Companion.error(null, response.code(), errorMessage(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                publish(Resource.Companion.error(null, -1, "网络连接错误"));
            }
        });
    }

    private void publish(Resource<T> resource) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(resource);
        } else {
            mainHandler.post(() -> liveData.setValue(resource));
        }
    }

    static String errorMessage(ResponseBody errorBody) {
        try {
            Errors errors = new Gson().fromJson(errorBody != null ? errorBody.string() : null, Errors.class);
            return errors != null ? errors.getMsg() : "未知错误";
        } catch (Exception e) {
            return "未知错误";
        }
    }
}
