/*
 * Answers WebView SSL errors by fetching the failing URL again with a new OkHttp client and
 * letting SslErrorCallback proceed or cancel from the outcome. Every link the page navigates to is
 * loaded in the same WebView.
 */
package com.jalvera.dlms.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SslWebViewClient extends WebViewClient {
    // Proceeds only if a separate HTTP client can reach the failing URL with a trusted certificate
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Request.Builder builder = new Request.Builder();
        String data = error != null ? error.getUrl() : null;
        if (data == null) {
            // A null error or URL throws NullPointerException here, before any request is built.
            throw new NullPointerException("url == null");
        }

        // Web socket schemes are checked over their HTTP counterparts
        if (data.regionMatches(true, 0, "ws:", 0, 3)) {
            data = "http:" + data.substring("ws:".length());
        } else if (data.regionMatches(true, 0, "wss:", 0, 4)) {
            data = "https:" + data.substring("wss:".length());
        }
        builder.url(HttpUrl.get(data));

        Request request = builder.build();
        // A fresh client is built for each error. enqueue runs the call asynchronously, so the
        // handler is answered later on an OkHttp thread.
        OkHttpClient client = new OkHttpClient.Builder().build();
        Call call = client.newCall(request);
        Callback callBack = new SslErrorCallback(handler);

        call.enqueue(callBack);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the app handled the navigation, which here means
        // loading the same URL itself.
        return true;
    }
}
