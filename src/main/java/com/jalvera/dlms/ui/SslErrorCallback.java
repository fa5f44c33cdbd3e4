package com.jalvera.dlms.ui;

import android.webkit.SslErrorHandler;

import i.e_2;
import i.f_2;
import i.g0;

import java.io.IOException;

public final class SslErrorCallback implements f_2 {
    public final SslErrorHandler handler;

    public SslErrorCallback(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(e_2 call, IOException e) {
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public void a(e_2 call, g0 response) {
        if (handler != null) {
            handler.proceed();
        }
    }
}
