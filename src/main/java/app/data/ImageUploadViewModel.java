/*
 * Drives a one-shot upload and publishes its result through resultLiveData as a Resource.
 * Construction first sets loading, then either uploads at once with no images or first turns the
 * cached images into ImageResult entries from the server. Optional compression runs on the
 * AppExecutors single thread, and the token and image requests run synchronously inside
 * FetchImagesTask on the fixed pool. Image results are handed back to the main thread, where
 * upload enqueues the call from createUploadCall and UploadCallback posts success or error. Each
 * failure path posts an error Resource instead of throwing.
 */
package app.data;

import androidx.lifecycle.MediatorLiveData;

import app.util.AppExecutors;

import com.bilibili.boxing.utils.ImageCompressor;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.jalvera.dlms.vo.Errors;
import com.jalvera.dlms.vo.ImageResult;
import com.jalvera.dlms.vo.ImageToken;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

/**
 * Subclasses supply the cached images, the compression setting and the three Retrofit calls. T is
 * the body type of the final upload call.
 */
public abstract class ImageUploadViewModel<T> {

    /**
     * Observers see loading first, then one success or error Resource from whichever path the
     * constructor starts.
     */
    public final MediatorLiveData<Resource<T>> resultLiveData = new MediatorLiveData<>();

    public ImageUploadViewModel() {
        // setResult uses LiveData.setValue, which must run on the main thread, so this view model
        // has to be constructed there.
        setResult(Resource.Companion.loading(null));

        // The abstract methods are called during construction, before the subclass constructor
        // body has run. Their overrides must not depend on fields the subclass sets there.
        final List<ImageMedia> cachedItems = getCachedItems();
        if (cachedItems != null && !cachedItems.isEmpty()) {
            if (this.needsUpload()) {
                // Compression runs off the caller's thread. Only after every item is handled does
                // uploadPaths pass the list on to the fixed pool.
                AppExecutors.provider.getSingleThread().execute(new Runnable() {
                    @Override
                    public final void run() {
                        ArrayList<String> paths = new ArrayList<String>();
                        for (final ImageMedia item : cachedItems) {
                            // When compress returns false the original path is used, so the image
                            // is still sent. Paths keep the order of cachedItems.
                            if (item.compress(getQuery())) {
                                paths.add(item.getCompressPath());
                            } else {
                                paths.add(item.getPath());
                            }
                        }
                        uploadPaths(paths);
                    }
                });
            } else {
                final ArrayList<String> paths = new ArrayList<String>();
                for (final ImageMedia item : cachedItems) {
                    paths.add(item.getPath());
                }
                // When no upload is needed, the original paths go straight to FetchImagesTask and
                // the single-thread step is skipped.
                AppExecutors.provider.getFixedThreadPool().execute(
                        new FetchImagesTask(this, paths));
            }
        } else {
            // No cached images: upload without image results
            createUploadCall(null).enqueue(new UploadCallback(this));
        }
    }

    public abstract List<ImageMedia> getCachedItems();

    public abstract boolean needsUpload();

    public abstract ImageCompressor getQuery();

    public abstract Call<T> createUploadCall(List<ImageResult> images);

    public abstract Call<ImageToken> requestToken();

    public abstract Call<List<ImageResult>> requestImages(String token, List<String> paths);

    /**
     * Usable from background threads, because postValue delivers on the main thread later. The
     * equality check compares with the value already set, not with one still pending.
     */
    public final void postResult(Resource<T> result) {
        if (!Intrinsics.areEqual(resultLiveData.getValue(), result)) {
            resultLiveData.postValue(result);
        }
    }

    /**
     * Main-thread variant. A Resource equal to the current one (same status code, message and
     * data) is skipped, so observers are not notified twice for the same state.
     */
    public final void setResult(Resource<T> result) {
        if (!Intrinsics.areEqual(resultLiveData.getValue(), result)) {
            resultLiveData.setValue(result);
        }
    }

    public final void uploadPaths(List<String> paths) {
        AppExecutors.provider.getFixedThreadPool().execute(new FetchImagesTask(this, paths));
    }

    /**
     * Reads the error body as JSON into Errors. If reading or parsing throws, or the body is
     * absent so fromJson yields null, a fixed fallback message is used. The posted error carries
     * the raw HTTP code: a 500 reply whose body Gson maps into Errors posts code 500 with that
     * message.
     */
    public final <T> void handleError(Response<T> response) {
        Errors errors;
        try {
            Gson gson = new Gson();
            errors = gson.fromJson((response.errorBody() == null
                    ? null : response.errorBody().string()), Errors.class);
        } catch (Exception e) {
            errors = new Errors("\u672a\u77e5\u9519\u8bef", null);
        }
        if (errors == null) {
            errors = new Errors("\u672a\u77e5\u9519\u8bef", null);
        }
        postResult(Resource.Companion.error(null,
                response.raw().code(), errors.getMsg()));
    }

    /**
     * Called on the main thread by DeliverImagesTask. results is null if the image response had no
     * body.
     */
    public final void upload(List<ImageResult> results) {
        createUploadCall(results).enqueue(new UploadCallback(this));
    }

    /**
     * Posts one Resource per completed call: the body under status 200 on success, otherwise an
     * error.
     */
    private final class UploadCallback implements Callback<T> {

        private final ImageUploadViewModel<T> viewModel;

        UploadCallback(ImageUploadViewModel<T> viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A null argument is rejected with an exception naming the parameter, so the throw
            // null line is never reached.
            if (call == null) {
                Intrinsics.checkNotNullParameter(null, "call");
                throw null;
            }
            if (response == null) {
                Intrinsics.checkNotNullParameter(null, "response");
                throw null;
            }
            // isSuccessful covers HTTP 200 to 299. The body is posted through cached, whose status
            // is code 200 with no message whatever the actual 2xx code was.
            if (response.isSuccessful()) {
                viewModel.postResult(Resource.Companion.cached(response.body()));
            } else {
                // Same parsing and fallback as handleError.
                Errors errors;
                try {
                    Gson gson = new Gson();
                    errors = gson.fromJson((response.errorBody() == null
                            ? null : response.errorBody().string()), Errors.class);
                } catch (Exception e) {
                    errors = new Errors("\u672a\u77e5\u9519\u8bef", null);
                }
                if (errors == null) {
                    errors = new Errors("\u672a\u77e5\u9519\u8bef", null);
                }
                viewModel.postResult(Resource.Companion.error(null,
                        response.raw().code(), errors.getMsg()));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (call == null) {
                Intrinsics.checkNotNullParameter(null, "call");
                throw null;
            }
            if (t == null) {
                Intrinsics.checkNotNullParameter(null, "t");
                throw null;
            }
            // A transport failure has no HTTP code, so -1 marks it.
            viewModel.postResult(Resource.Companion.error(null, -1, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef"));
        }
    }

    /**
     * Runs on the fixed pool, where the blocking execute calls below are allowed to wait.
     */
    private static final class FetchImagesTask implements Runnable {

        private final List paths;

        private final ImageUploadViewModel viewModel;

        FetchImagesTask(ImageUploadViewModel viewModel, List paths) {
            this.viewModel = viewModel;
            this.paths = paths;
        }

        @Override
        public final void run() {
            try {
                // Synchronous call. The token must arrive before the image request can be sent.
                final Response<ImageToken> tokenResponse = viewModel.requestToken().execute();
                if (tokenResponse.isSuccessful()) {
                    final ImageToken imageToken = tokenResponse.body();
                    final String token;
                    // A 2xx reply with no body or a null token is reported as a connection error
                    // with code -1, not as an HTTP error.
                    if (imageToken != null && (token = imageToken.getToken()) != null) {
                        final Response<List<ImageResult>> imagesResponse =
                                viewModel.requestImages(token, paths).execute();
                        if (imagesResponse.isSuccessful()) {
                            // The upload is started from the main thread rather than this pool
                            // thread. DeliverImagesTask reaches the view model through this task.
                            AppExecutors.provider.getMainThread().execute(
                                    new DeliverImagesTask(imagesResponse, this));
                        } else {
                            viewModel.handleError(imagesResponse);
                        }
                    } else {
                        viewModel.postResult(Resource.Companion.error(null,
                                -1, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef"));
                    }
                } else {
                    viewModel.handleError(tokenResponse);
                }
            } catch (Exception e) {
                viewModel.postResult(Resource.Companion.error(null,
                        -1, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef"));
            }
        }

        /**
         * Carries the image response to the main thread and passes its body, cast to a list of
         * ImageResult, to upload.
         */
        private static final class DeliverImagesTask implements Runnable {

            private final Response response;

            private final FetchImagesTask fetchTask;

            DeliverImagesTask(Response response, FetchImagesTask fetchTask) {
                this.response = response;
                this.fetchTask = fetchTask;
            }

            @Override
            public final void run() {
                fetchTask.viewModel.upload((List<ImageResult>) response.body());
            }
        }

    }

}
