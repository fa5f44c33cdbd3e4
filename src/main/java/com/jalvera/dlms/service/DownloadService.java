/*
 * Keeps a download-complete receiver registered for as long as the service lives: onCreate
 * registers it for DownloadManager.ACTION_DOWNLOAD_COMPLETE and onDestroy unregisters it.
 */
package com.jalvera.dlms.service;

import app.download.DownloadCompleteReceiver;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * 下载服务
 */
public final class DownloadService extends Service {
    /**
     * One instance per service, so onDestroy unregisters exactly the receiver that onCreate
     * registered.
     */
    public final DownloadCompleteReceiver receiver = new DownloadCompleteReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        timber.log.Timber.d("onCreate");
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service can be started but not bound.
        return null;
    }
}
