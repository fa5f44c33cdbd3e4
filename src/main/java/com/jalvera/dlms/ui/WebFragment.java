/*
 * Shows in a WebView the page whose URL comes from the navigation arguments. The toolbar starts
 * with a loading title that is replaced by each page title the WebChromeClient reports. SSL errors
 * are delegated to SslWebViewClient. The settings enable JavaScript and pinch zoom without
 * on-screen buttons, and wide viewport with overview mode makes pages open zoomed out to the
 * screen width. Views come from a lazily filled id-to-view cache that onDestroyView empties.
 */
package com.jalvera.dlms.ui;

import app.core.ViewIds;
import app.base.BaseFragment;
import app.base.WebFragmentArgs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

public final class WebFragment extends BaseFragment {
    /**
     * Maps view ids to found views; emptied in onDestroyView so a later layout is searched afresh.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(com.jalvera.dlms_hg.R.layout.fragment_web, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(com.jalvera.dlms_hg.R.string.loading);
        final WebView webView = (WebView) findCachedViewById(ViewIds.webView);
        webView.setWebViewClient(new SslWebViewClient());
        ((WebView) findCachedViewById(ViewIds.webView)).setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(final WebView view, final String title) {
                super.onReceivedTitle(view, title);
                // Looked up on each title callback; returns null once the fragment has no view,
                // which is why the title is only set when non-null.
                final Toolbar tb = (Toolbar) findCachedViewById(ViewIds.toolbar);
                if (tb != null) {
                    tb.setTitle(title);
                }
            }
        });
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Zoom works by gesture, while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport, this opens the page zoomed out so its full width fits
        // the screen.
        settings.setLoadWithOverviewMode(true);
        ((WebView) findCachedViewById(ViewIds.webView))
                .loadUrl(getArguments() != null ? WebFragmentArgs.Companion.fromBundle(getArguments()).url : null);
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
        if (viewCache == null) {
            // Created on first lookup so calls before any other setup still work.
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // A null view returns null uncached; a null from findViewById is stored but searched again
        // next time, since get returns null for it.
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
