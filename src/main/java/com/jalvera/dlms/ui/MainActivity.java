package com.jalvera.dlms.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.data.Resource;
import app.viewmodel.MainViewModel;

import com.jalvera.dlms.service.DownloadService;
import com.jalvera.dlms.vo.VersionInfo;

import com.jalvera.dlms_hg.R;

/**
 * The app's only activity: hosts the navigation graph (welcome first) and owns the activity-scoped MainViewModel.
 * When the token goes (log out, or a 401 from the server) it returns to the login screen.
 */
public class MainActivity extends AppCompatActivity {
    private MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        viewModel.getLoggedIn().observe(this, loggedIn -> {
            if (!Boolean.TRUE.equals(loggedIn)) {
                toLogin();
            }
        });
        // the version check: an update dialog when the server has a newer package
        viewModel.getVersionInfo().observe(this, this::showUpdateDialog);
        viewModel.setPageIndex(versionCode());
        // the region data: once the area-data config is known (after login), download the regions into the database
        viewModel.getAreaData().observe(this, resource -> {
            if (resource != null && resource.status != null && resource.status.isOk() && resource.data != null) {
                viewModel.loadAreas();
            }
        });
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** A forced update can't be dismissed: the dialog stays, showing the download, until the new package installs. */
    private void showUpdateDialog(Resource<VersionInfo> resource) {
        VersionInfo info = resource == null ? null : resource.data;
        if (info == null || !info.getHasNewVersion()) {
            return;
        }
        boolean forced = info.isForceUpgrade();
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.find_new_version, info.getVersionName()))
                .setMessage(info.getMessage())
                .setCancelable(!forced)
                .setPositiveButton(R.string.update_now, null);
        if (!forced) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            download(info);
            if (forced) {
                dialog.setMessage(getString(R.string.downloading_new_version));
                v.setEnabled(false);
            } else {
                dialog.dismiss();
            }
        });
    }

    /** The system downloads the package; DownloadService opens it with the installer when it completes. */
    private void download(VersionInfo info) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getDownloadUrl()))
                .setTitle(getString(R.string.app_name))
                .setDescription(getString(R.string.downloading_new_version))
                .setMimeType(app.download.DownloadCompleteReceiver.APK_MIME_TYPE)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, info.getApkName());
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        startService(new Intent(this, DownloadService.class));
    }

    private void toLogin() {
        NavController navController = getNavController();
        if (navController.getCurrentDestination() == null) {
            return;
        }
        int current = navController.getCurrentDestination().getId();
        if (current == R.id.welcomeFragment || current == R.id.loginFragment || current == R.id.forgetPasswordFragment
                || current == R.id.webFragment) {
            return;
        }
        navController.navigate(R.id.loginFragment, null,
                new NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build());
    }

    public NavController getNavController() {
        return NavHostFragment.findNavController(getSupportFragmentManager().findFragmentById(R.id.navHostFragment));
    }

    /** Screens ask for permissions through the activity (ScanCodeFragment: the camera): the answer goes to the screen on show. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        androidx.fragment.app.Fragment screen = getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (screen != null) {
            screen.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void exit(Activity activity) {
        activity.finish();
    }
}
