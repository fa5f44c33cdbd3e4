/*
 * Shows a camera scanning screen and returns the decoded text to whoever opened it. The scan code
 * type is read as an enum ordinal from the navigation arguments in onCreate. Scanning starts in
 * onResume and stops in onPause, but only while camera permission is granted; otherwise permission
 * is requested and scanning starts from the grant callback. On a decode the fragment navigates up
 * and publishes a ScanCodeResult into the activity-scoped MainViewModel. Views are fetched through
 * a lazily built id-to-view cache that onDestroyView empties.
 */
package com.jalvera.dlms.ui;

import app.core.ViewIds;
import app.base.BaseFragment;
import app.base.ScanCodeFragmentArgs;
import app.viewmodel.MainViewModel;
import app.core.scanner.OnScannerCompletionListener;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.zxingscanner.ScannerView;

import java.util.HashMap;

public final class ScanCodeFragment extends BaseFragment
    implements OnScannerCompletionListener {
    /**
     * Maps view ids to found views; created on first lookup and cleared in onDestroyView, so views
     * from a destroyed layout are not handed out again.
     */
    public HashMap viewCache;
    /**
     * Obtained from the activity, not this fragment, so a result stored here is visible to the
     * screen that opened the scanner.
     */
    public MainViewModel viewModel;
    public ScanCodeType scanCodeType;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(com.jalvera.dlms_hg.R.layout.fragment_scan_code, container, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // The arguments carry the ordinal of the scan code type
        final int position = ScanCodeFragmentArgs.Companion.fromBundle(
                arguments != null ? arguments : new Bundle()).scanCodeType;
        // The ordinal indexes the enum directly: position 1 selects the second constant, and a
        // value outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
        scanCodeType = ScanCodeType.values()[position];
        viewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public void onPause() {
        // The same permission check as onResume, so stopScan is only called when startScan could
        // have run.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ((ScannerView) findCachedViewById(ViewIds.scannerView)).stopScan();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ((ScannerView) findCachedViewById(ViewIds.scannerView)).startScan();
        } else {
            // Request code 1 is the value that onRequestPermissionsResult matches below.
            ActivityCompat.requestPermissions(
                    requireActivity(), new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onDestroy() {
        // Resets the shared scan result to null when this fragment is destroyed.
        viewModel.setScanCodeResult(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Camera permission request
            case 1: {
                // An empty grantResults array, as when the request is cancelled, counts as a
                // denial.
                final boolean permissionGranted =
                        grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    ((ScannerView) findCachedViewById(ViewIds.scannerView)).startScan();
                } else {
                    showSnackbarMessage(com.jalvera.dlms_hg.R.string.you_have_disabled_the_camera_permission);
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    public void onScannerCompletion(final Result result, final ParsedResult source, final Bitmap bitmap) {
        // A null result means nothing was decoded, so the scanner restarts with a delay of 0 ms
        // instead of leaving the screen.
        if (result != null) {
            android.util.Log.d("ScanCodeFragment", "OnScannerCompletion:" + result.getText());
            NavHostFragment.findNavController(this).navigateUp();
            // The result pairs the decoded text with the type the screen was opened for, e.g. text
            // "12345" and the type at the argument ordinal.
            viewModel.setScanCodeResult(new ScanCodeResult(scanCodeType, result.getText()));
        } else {
            ((ScannerView) findCachedViewById(ViewIds.scannerView)).restartScan(0L);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If there is no activity, window or decor view, the rect keeps all sides at 0 and the app
        // bar gets no extra top padding.
        final Rect rect = new Rect();
        Activity activity = getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            decorView.getWindowVisibleDisplayFrame(rect);
        }
        ((AppBarLayout) findCachedViewById(ViewIds.appBarLayout)).setPadding(0, rect.top, 0, 0);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setTitle(com.jalvera.dlms_hg.R.string.qr_or_bar_code);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NavHostFragment.findNavController(ScanCodeFragment.this).navigateUp();
            }
        });
        final ScannerView scannerView = (ScannerView) findCachedViewById(ViewIds.scannerView);
        // Registers this fragment so decodes and failures arrive in onScannerCompletion.
        scannerView.setOnScannerCompletionListener(this);
        scannerView.setMediaResId(com.jalvera.dlms_hg.R.raw.weixin_beep);
        scannerView.setLaserLineResId(com.jalvera.dlms_hg.R.drawable.icon_scan_cursor);
        scannerView.setLaserFrameBoundColor(ContextCompat.getColor(requireContext(), com.jalvera.dlms_hg.R.color.color_primary));
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public View findCachedViewById(final int i) {
        // Built lazily, so a lookup before any earlier call still works.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // A cache miss with no view yet returns null without caching anything. A null from
        // findViewById is stored, but since get then returns null, the next call searches again.
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            } else {
                view = view1.findViewById(i);
                viewCache.put(i, view);
            }
        }
        return view;
    }
}
