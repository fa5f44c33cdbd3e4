/*
 * Turns the outcome of an OkHttp call into a WebView SSL decision: any response, whatever its
 * status code, proceeds, a failed call cancels, and a null handler is skipped.
 */
package com.jalvera.dlms.ui;

import android.webkit.SslErrorHandler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public final class SslErrorCallback implements Callback {
    public final SslErrorHandler handler;

    public SslErrorCallback(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (handler != null) {
            handler.proceed();
        }
    }
}
