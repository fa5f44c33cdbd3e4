package com.jalvera.dlms.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.a0;
import i.b0;
import i.e_2;
import i.f_2;
import i.u;
import i.y;

public final class SslWebViewClient extends WebViewClient {
    // Proceeds only if a separate HTTP client can reach the failing URL with a trusted certificate
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        b0.a_2 builder = new b0.a_2();
        String data = error != null ? error.getUrl() : null;
        if (data == null) {
            throw new NullPointerException("url == null");
        }

        // Web socket schemes are checked over their HTTP counterparts
        if (data.regionMatches(true, 0, "ws:", 0, 3)) {
            data = "http:" + data.substring("ws:".length());
        } else if (data.regionMatches(true, 0, "wss:", 0, 4)) {
            data = "https:" + data.substring("wss:".length());
        }
        builder.a(u.c(data));

        b0 request = builder.a();
        y client = new y(new y.b());
        e_2 call = client.a(request);
        f_2 callBack = new SslErrorCallback(handler);

        ((a0) call).a(callBack);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
