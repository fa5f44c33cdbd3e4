/*
 * Handles the download-complete broadcast. It reads the download id, asks DownloadManager for the
 * finished file's URI, and starts a view activity for that URI typed as an Android package so an
 * installer can open it.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Registered by DownloadService: when the download of the new package completes, opens it with the installer.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // When the id is missing (the -1 default), when the download service is unavailable, or
        // when the manager has no file for the id, apk stays null and nothing starts.
        Uri apk = id == -1L || manager == null ? null : manager.getUriForDownloadedFile(id);
        if (apk == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, APK_MIME_TYPE);
        // NEW_TASK is required to start an activity from a receiver's context. The read grant lets
        // the opening app read the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
