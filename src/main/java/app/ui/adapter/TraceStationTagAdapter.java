/*
 * Feeds station names to a FlowLayout as tags. Each tag is a newly inflated view with an arrow and
 * the name, and the arrow is shown on every tag except the first, so the tags read as a chain.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvera.dlms_hg.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public final class TraceStationTagAdapter extends TagAdapter<String> {
    public TraceStationTagAdapter(final List<String> list) {
        super(list);
    }

    @Override
    public View getView(FlowLayout flowLayout, int i, String s) {
        // attachToRoot is false, so the inflated view is returned unattached and the FlowLayout
        // adds it itself.
        final View view = LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.item_trace_station_tag, flowLayout, false);
        View findViewById = view.findViewById(R.id.imgArrow);
        // 第一个站点前不显示箭头
        ((ImageView) findViewById).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        View findViewById2 = view.findViewById(R.id.txtName);
        ((TextView) findViewById2).setText(s);
        return view;
    }
}
