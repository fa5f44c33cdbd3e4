/*
 * Rewrites every outgoing OkHttp request to carry a JSON Content-Type header and, only for the API
 * server, the stored login token, and clears that token when a response comes back 401. One shared
 * instance comes from Companion.getInstance. Its apiUrl field starts null and must be assigned
 * before the first request, because intercept compares each request's host and port against it;
 * createApi does this.
 */
package app.data;

import app.data.request.TokenHolder;

import android.content.Context;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    // 令牌数据持有
    public final TokenHolder tokenRepository;
    // API服务器地址
    public HttpUrl apiUrl;

    public AuthInterceptor(TokenHolder tokenRepository) {
        this.tokenRepository = tokenRepository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 获取原请求
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("Content-Type", "application/json");
        String value = tokenRepository.token.getValue();
        // A missing token becomes an empty string, so API requests still carry the X-Api-Token
        // header, just with no value.
        String token = value == null ? "" : value;
        // Host and port must both match. A full-URL request to another server, such as an image
        // upload, gets no token, and neither does the same host on a different port.
        if (request.url().host().equals(apiUrl.host()) && request.url().port() == apiUrl.port()) {
            // 令牌只发给API服务器
            builder.header("X-Api-Token", token);
        }
        builder.method(request.method(), request.body());
        Request newRequest = builder.build();
        try {
            // 使用新的请求继续执行
            Response response = chain.proceed(newRequest);
            // Only a 401 clears the token; the response is still returned to the caller unchanged.
            if (response.code() == 401) {
                // 返回401时清除令牌
                tokenRepository.token.postValue(null);
            }
            return response;

        } catch (Exception e) {
            throw e;
        }
    }

    public static volatile AuthInterceptor instance;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final AuthInterceptor getInstance(Context context) {
            AuthInterceptor result = instance;
            // 获取拦截器
            if (result == null) {
                // Double-checked locking on the volatile field. The unlocked read skips the lock
                // once an instance exists, and the second read inside the lock stops two threads
                // from each creating one. The context is used only by the first caller.
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        instance = result = new AuthInterceptor(TokenHolder.companion.getInstance(context));
                    }
                }
            }
            return result;
        }

    }
}
