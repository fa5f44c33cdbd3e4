/*
 * Shows a list of image path strings in a RecyclerView, loading each one with Glide from baseUrl
 * joined to the path. Each image is center-cropped, given rounded corners and forced to a fixed
 * height. The ListAdapter diffs submitted lists by path string. onCreateViewHolder inflates a row
 * and gives it a PictureClickListener, which reads itemClickListener at click time.
 * onBindViewHolder sizes the image and starts the load for the bound position. baseUrl is read on
 * every bind, so a change reaches only rows bound after it.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms_hg.R;
import kotlin.jvm.internal.Intrinsics;

public final class PictureAdapter extends ListAdapter {
    /**
     * Items are path strings, and both the identity check and the content check use plain string
     * equality, so a row is rebound only when its path changes. A null item on either side throws
     * a NullPointerException.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            String oldPath = (String) oldItem;
            String newPath = (String) newItem;
            if (oldPath == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newPath == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            return Intrinsics.areEqual((Object) oldPath, (Object) newPath);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            String oldPath = (String) oldItem;
            String newPath = (String) newItem;
            if (oldPath == null) {
                Intrinsics.checkNotNullParameter(null, "oldItem");
                throw null;
            }
            if (newPath == null) {
                Intrinsics.checkNotNullParameter(null, "newItem");
                throw null;
            }
            return Intrinsics.areEqual((Object) oldPath, (Object) newPath);
        }
    };
    public String baseUrl;
    /**
     * Applies center-crop and then rounded corners with a 10-pixel radius. It is built once in the
     * constructor and reused for every load.
     */
    public final MultiTransformation<Bitmap> bitmapCache;
    /**
     * Optional: PictureClickListener checks it for null, so with no listener a click does nothing.
     * It can be set or replaced at any time.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Pixel height forced onto every row's image view; it comes from the constructor.
     */
    public final int imageHeight;

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) viewHolder;
        if (containerViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        ImageView imageView = (ImageView) containerViewHolder.findCachedView(ViewIds.imgPicture);
        Intrinsics.checkNotNullExpressionValue((Object) imageView, "holder.imgPicture");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Changes the height on the view's current LayoutParams object in place, so the width and
        // other layout settings from the item layout are kept.
        layoutParams.height = this.imageHeight;
        // For example, baseUrl "base" and item "a.jpg" give "base/a.jpg". The slash is always
        // inserted, so neither part should carry its own slash at the joint.
        String url = this.baseUrl + "/" + ((String) getItem(position));
        // The request is tied to the row's context, and into() replaces any earlier load still
        // pending on this recycled ImageView.
        Glide.with(containerViewHolder.getContainerView().getContext()).load(url).apply(RequestOptions.bitmapTransform(this.bitmapCache))
                .into((ImageView) containerViewHolder.findCachedView(ViewIds.imgPicture));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        ContainerViewHolder containerViewHolder = new ContainerViewHolder(ToStringHelper.inflate(viewGroup, R.layout.item_picture_show, viewGroup, false, "LayoutInflater.from(pare\u2026ture_show, parent, false)"));
        // Each holder gets one listener when it is created. The listener asks the holder for its
        // current adapter position on every click, so rows that have moved still report the right
        // index.
        containerViewHolder.getContainerView().setOnClickListener(new PictureClickListener(this, containerViewHolder));
        return containerViewHolder;
    }

    public PictureAdapter(int imageHeight) {
        // DIFF_CALLBACK lets the ListAdapter compute the changes between submitted lists.
        super(DIFF_CALLBACK);
        this.imageHeight = imageHeight;
        this.bitmapCache = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10));
    }
}
