package app.order.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvera.dlms_hg.R;
import com.zhy.view.flowlayout.FlowLayout;

import g.n.c.Intrinsics;

import java.util.List;

public final class TagAdapter extends a.g.a.a.b {
    public TagAdapter(List mTagDatas, List tags) {
        super(tags);
    }

    @Override
    public View a(FlowLayout parent, int position, Object o) {
        String tag = (String) o;
        if (parent == null) {
            Intrinsics.a("parent");
            throw null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        View viewById = view.findViewById(R.id.txtTag);
        Intrinsics.a(viewById, "view.findViewById<TextView>(R.id.txtTag)");
        ((TextView) viewById).setText(tag);
        Intrinsics.a(view, "view");
        return view;
    }
}
