/*
 * Lists the chosen images as rounded thumbnails, followed by one camera tile while fewer than
 * maxCount images are chosen. getItemCount and getItemViewType both work from items.size() and
 * maxCount, and onCreateViewHolder turns the view type ordinal back into a PictureViewHolder or a
 * CameraViewHolder. Each bound tile takes its image height from imageHeight. setItems replaces the
 * list and redraws every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import app.core.ViewIds;

import com.jalvera.dlms_hg.R;

import java.util.HashMap;
import java.util.List;

public final class PictureChooserAdapter extends RecyclerView.Adapter<ContainerViewHolder> {
    /**
     * May be null before setItems is called; the count methods then treat it as zero items.
     */
    public List<? extends ImageMedia> items;
    /**
     * Upper limit on tiles shown; once items reaches this size, the camera tile is no longer
     * counted.
     */
    public final int maxCount;
    public PictureChooserListener listener;
    /**
     * Height in pixels written into each tile's image layout params; starts at 80.
     */
    public int imageHeight;

    /**
     * 图片 item 类型
     *
     */
    public static enum ViewType {
        PICTURE,
        CAMERA;

        private ViewType() {
        }
    }

    public final void setItems(List<? extends ImageMedia> items) {
        this.items = items;
        // Every row is redrawn because a new list can change the row count and move the camera
        // tile.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ContainerViewHolder viewHolder, int position) {
        if (viewHolder instanceof CameraViewHolder) {
            ImageView imgPicture = (ImageView)viewHolder.findCachedView(ViewIds.imgPicture);

            ViewGroup.LayoutParams layoutParams = imgPicture.getLayoutParams();
            layoutParams.height = imageHeight;
            // The listener inside is read at click time, so a PictureChooserListener set after
            // binding is still called.
            viewHolder.getContainerView().setOnClickListener(new CameraClickListener(this));

        }
        else if (viewHolder instanceof PictureViewHolder) {
            ImageView imgPicture = (ImageView)viewHolder.findCachedView(ViewIds.imgPicture);
            ViewGroup.LayoutParams layoutParams = imgPicture.getLayoutParams();
            layoutParams.height = imageHeight;
            // Glide ties this request to the tile's context, so the load follows that context's
            // lifecycle.
            RequestManager requestManager = Glide.with(viewHolder.getContainerView().getContext());
            String path = null;
            List<? extends ImageMedia> items = this.items;
            if (items != null) {
                // position is below items.size() here, because getItemViewType returns PICTURE
                // only for such positions.
                ImageMedia item = items.get(position);
                if (item != null) {
                    path = item.getPath();
                }
            }
            // RoundedCorners(4) rounds the bitmap's corners with a 4-pixel radius before it is
            // shown.
            requestManager.load(path).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into((ImageView)viewHolder.findCachedView(ViewIds.imgPicture));
            viewHolder.getContainerView().setOnClickListener(new PositionClickListener(this, position));
        }

    }

    @Override
    public int getItemCount() {
        List<? extends ImageMedia> items = this.items;
        // Example with maxCount 9: 3 items give 4 rows, the fourth being the camera tile; 9 items
        // give 9 rows; 12 items also give 9, so images after the ninth are not shown.
        int count = items != null ? items.size() : 0;
        // 未达到上限时末尾多一个拍照项
        return count < maxCount ? count + 1 : maxCount;
    }

    @Override
    public ContainerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ContainerViewHolder holder;
        // i is the ordinal returned by getItemViewType, so PICTURE is 0 and CAMERA is 1; both
        // sides use ordinal(), so they stay in step if the enum is reordered.
        if (i == ViewType.PICTURE.ordinal()) {
            holder =
                    new PictureViewHolder(
                            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picture_choose, viewGroup, false));
        }
        else {
            if (i != ViewType.CAMERA.ordinal()) {
                throw new IllegalArgumentException("unknown view type " + i);
            }

            holder = new CameraViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picture_camera, viewGroup, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        List<? extends ImageMedia> items = this.items;
        int count = items != null ? items.size() : 0;
        // Example with maxCount 9 and 3 items: positions 0 to 2 are PICTURE and position 3 is
        // CAMERA; with 9 items every position is PICTURE.
        return (count < maxCount && position >= count ? ViewType.CAMERA : ViewType.PICTURE).ordinal();
    }

    /**
     * 图片选择监听器
     */
    public static interface PictureChooserListener {
        void onPictureClick(int position);

        void onCameraClick();
    }

    public PictureChooserAdapter(int count) {
        this.maxCount = count;
        this.imageHeight = 80;
    }

    /**  拍照 ViewHolder */
    public static final class CameraViewHolder extends ContainerViewHolder {
        /**
         * Holds the same view as the inherited containerView; getContainerView and findCachedView
         * here use this field and viewCache4 instead of the inherited cache.
         */
        public final View containerView4;
        public HashMap viewCache4;

        @Override
        public View getContainerView() {
            return this.containerView4;
        }

        @Override
        public View findCachedView(int id) {
            if (this.viewCache4 == null) {
                this.viewCache4 = new HashMap();
            }

            View cachedView = (View)this.viewCache4.get(id);
            if (cachedView == null) {
                View containerView = this.containerView4;
                if (containerView == null) {
                    return null;
                }

                cachedView = containerView.findViewById(id);
                this.viewCache4.put(id, cachedView);
                return cachedView;
            } else {
                return cachedView;
            }
        }

        public CameraViewHolder(View containerView) {
            super(containerView);
            this.containerView4 = containerView;
        }
    }

    public static final class PictureViewHolder extends ContainerViewHolder {
        /**
         * Mirrors CameraViewHolder: lookups are cached in viewCache5, which is separate from the
         * inherited map.
         */
        public final View containerView5;
        public HashMap viewCache5;

        @Override
        public View getContainerView() {
            return this.containerView5;
        }

        @Override
        public View findCachedView(int id) {
            if (this.viewCache5 == null) {
                this.viewCache5 = new HashMap();
            }

            View cachedView = (View)this.viewCache5.get(id);
            if (cachedView == null) {
                View containerView = this.containerView5;
                if (containerView == null) {
                    return null;
                }

                cachedView = containerView.findViewById(id);
                this.viewCache5.put(id, cachedView);
                return cachedView;
            } else {
                return cachedView;
            }
        }

        public PictureViewHolder(View containerView) {
            super(containerView);
            this.containerView5 = containerView;
        }
    }
}
