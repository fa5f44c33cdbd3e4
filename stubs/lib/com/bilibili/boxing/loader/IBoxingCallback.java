// Stand-in for com.bilibili.boxing.loader.IBoxingCallback (bilibili boxing): told whether a full-size image was shown.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
