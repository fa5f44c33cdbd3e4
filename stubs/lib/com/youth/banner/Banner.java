// Stand-in for com.youth.banner.Banner (youth5201314 banner 1.4): shows its images one at a time, cycling while auto play is on.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY_TIME = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> imageUrls = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private int currentItem;
    private boolean autoPlaying;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                show((currentItem + 1) % getChildCount());
            }
            if (autoPlaying) {
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        removeAllViews();
        if (imageLoader != null) {
            for (Object url : imageUrls) {
                View view = imageLoader.createImageView(getContext());
                if (view == null) {
                    continue;
                }
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                imageLoader.displayImage(getContext(), url, view);
            }
        }
        show(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        autoPlaying = true;
        handler.postDelayed(task, DELAY_TIME);
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        handler.removeCallbacks(task);
    }

    /**
     * Shows a page by making its child VISIBLE and every other child GONE; the library's Banner
     * instead pages a ViewPager, with swiping, an indicator and a slide animation, none of which
     * happen here.
     */
    private void show(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }
}
