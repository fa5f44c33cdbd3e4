/*
 * Supplies one view per tag to a flow layout. The tags list is handed to the base adapter, and
 * getView inflates item_tag for each item and writes the item into its txtTag text view.
 */
package app.order.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvera.dlms_hg.R;
import com.zhy.view.flowlayout.FlowLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TagAdapter extends com.zhy.view.flowlayout.TagAdapter {
    public TagAdapter(List mTagDatas, List tags) {
        super(tags);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Items are cast to String, so a list holding other types fails here with
        // ClassCastException; a null parent then throws by parameter name.
        String tag = (String) o;
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        View viewById = view.findViewById(R.id.txtTag);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById<TextView>(R.id.txtTag)");
        ((TextView) viewById).setText(tag);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }
}
