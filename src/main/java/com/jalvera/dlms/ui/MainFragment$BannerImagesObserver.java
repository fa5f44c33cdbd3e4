/*
 * Feeds the banner in a MainFragmentBinding from config updates: each emitted Config that carries
 * ad URLs replaces the banner images, sets a fresh image loader and restarts the banner.
 */
package com.jalvera.dlms.ui;

import app.base.BannerImageLoader;
import app.ui.binding.MainFragmentBinding;

import androidx.lifecycle.Observer;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.UrlSet;

import java.util.List;

public final class MainFragment$BannerImagesObserver<T> implements Observer {
    public final MainFragmentBinding binding;

    @Override
    public void onChanged(Object value) {
        Config config = (Config) value;
        // A null config, URL set or ad list leaves the banner as it is rather than clearing it.
        if (config != null) {
            UrlSet urls = config.getUrls();
            if (urls != null) {
                List<String> adUrls = urls.getAdUrls();
                if (adUrls != null) {
                    binding.banner.setImages(adUrls).setImageLoader(new BannerImageLoader()).start();
                }
            }
        }
    }

    public MainFragment$BannerImagesObserver(MainFragmentBinding binding) {
        this.binding = binding;
    }
}
