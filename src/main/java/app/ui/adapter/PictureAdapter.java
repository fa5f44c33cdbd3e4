package app.ui.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms_hg.R;
import g.n.c.h_2;

public final class PictureAdapter extends e.q.c.s {
    public static final e.q.c.m_2.d_2 DIFF_CALLBACK = new e.q.c.m_2.d_2() {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            String oldPath = (String) oldItem;
            String newPath = (String) newItem;
            if (oldPath == null) {
                h_2.a("oldItem");
                throw null;
            }
            if (newPath == null) {
                h_2.a("newItem");
                throw null;
            }
            return h_2.a((Object) oldPath, (Object) newPath);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            String oldPath = (String) oldItem;
            String newPath = (String) newItem;
            if (oldPath == null) {
                h_2.a("oldItem");
                throw null;
            }
            if (newPath == null) {
                h_2.a("newItem");
                throw null;
            }
            return h_2.a((Object) oldPath, (Object) newPath);
        }
    };
    public String baseUrl;
    public final a.d.a.p.g_2<Bitmap> bitmapCache;
    public OnItemClickListener itemClickListener;
    public final int imageHeight;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    @Override
    public void b(RecyclerView.c0 viewHolder, int position) {
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) viewHolder;
        if (containerViewHolder == null) {
            h_2.a("holder");
            throw null;
        }
        ImageView imageView = (ImageView) containerViewHolder.findCachedView(ViewIds.imgPicture);
        h_2.a((Object) imageView, "holder.imgPicture");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = this.imageHeight;
        String url = this.baseUrl + "/" + ((String) this.c.a().get(position));
        e.v.y.b(containerViewHolder.getContainerView().getContext()).a(url).a_7(a.d.a.t.f_2.b(this.bitmapCache))
                .a((ImageView) containerViewHolder.findCachedView(ViewIds.imgPicture));
    }

    @Override
    public RecyclerView.c0 b(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            h_2.a("parent");
            throw null;
        }
        ContainerViewHolder containerViewHolder = new ContainerViewHolder(ToStringHelper.inflate(viewGroup, R.layout.item_picture_show, viewGroup, false, "LayoutInflater.from(pare\u2026ture_show, parent, false)"));
        containerViewHolder.getContainerView().setOnClickListener(new PictureClickListener(this, containerViewHolder));
        return containerViewHolder;
    }

    public PictureAdapter(int imageHeight) {
        super(DIFF_CALLBACK);
        this.imageHeight = imageHeight;
        this.bitmapCache = new a.d.a.p.g_2<>(new a.d.a.p.q.c.i_2(), new f.a.a.a.b(10, 0));
    }
}
