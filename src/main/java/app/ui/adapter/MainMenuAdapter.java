/*
 * Renders MainMenuVo entries as tiles with an icon and a title, and a click on a tile navigates
 * through the Navigation component. Each bind attaches a new MainMenuClickListener for the bound
 * menu and fills the image and title from resource ids through the holder's view cache.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.core.ViewIds;

import com.jalvera.dlms.vo.MainMenuVo;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuAdapter extends ListAdapter<MainMenuVo, ContainerViewHolder> {
    public static final DiffUtil.ItemCallback<MainMenuVo> diffCallback;

    @Override
    public void onBindViewHolder(ContainerViewHolder viewHolder, int i) {
        MainMenuVo menu = getCurrentList().get(i);
        // Replaced on every bind, so a recycled tile always navigates for the menu it shows now.
        viewHolder.getContainerView().setOnClickListener(new MainMenuClickListener(menu));
        ((ImageView)viewHolder.findCachedView(ViewIds.imgMenu)).setImageResource(menu.getImgResId());
        ((TextView)viewHolder.findCachedView(ViewIds.txtMenu)).setText(menu.getTitleResId());
    }

    @Override
    public ContainerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_menu, viewGroup, false);
        return new ContainerViewHolder(inflate);
    }

    static {
        // Two tiles are the same item when MainMenuVo.equals holds, and DiffUtil then compares
        // their contents by title resource id.
        diffCallback = new DiffUtil.ItemCallback<MainMenuVo>() {
            @Override
            public boolean areItemsTheSame(MainMenuVo oldItem, MainMenuVo newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(MainMenuVo oldItem, MainMenuVo newItem) {
                return oldItem.getTitleResId() == newItem.getTitleResId();
            }
        };
    }

    public MainMenuAdapter() {
        super(diffCallback);
    }
}
