/*
 * Pages Contacts into swipeable rows that show each contact's description and full address, and
 * swiping can be switched off for all rows when the adapter is built. Click listeners are attached
 * once per holder in onCreateViewHolder rather than on each bind. The content area gets code 0 and
 * the delete view gets code 1, and each listener receives the adapter and the holder. The paging
 * library diffs incoming pages with diffCallback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.core.ViewIds;

import com.daimajia.swipe.SwipeLayout;
import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsListAdapter extends PagedListAdapter<Contacts, ContainerViewHolder> {
    public static final DiffUtil.ItemCallback<Contacts> diffCallback;
    public ContactsActionListener listener;
    /**
     * When true, swiping is disabled on every row as it is bound.
     */
    public final boolean swipeLocked;

    @Override
    public void onBindViewHolder(ContainerViewHolder viewHolder, int position) {
        // getItem returns null for a paging placeholder that has not loaded yet, and both text
        // views then get null text.
        Contacts item = getItem(position);
        SwipeLayout swipeLayout = (SwipeLayout)viewHolder.findCachedView(ViewIds.swipeLayout);
        swipeLayout.setSwipeEnabled(!swipeLocked);
        TextView textView = (TextView)viewHolder.findCachedView(ViewIds.txtName);
        textView.setText(item != null ? item.getDesc() : null);
        TextView txtAddress = (TextView)viewHolder.findCachedView(ViewIds.txtAddress);
        txtAddress.setText(item != null ? item.getAddressFull() : null);
    }

    @Override
    public ContainerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contacts, viewGroup, false);
        ContainerViewHolder viewHolder = new ContainerViewHolder(inflate);
        // 内容
        ConstraintLayout lytContent = (ConstraintLayout)viewHolder.findCachedView(ViewIds.lytContent);

        // The adapter and holder are passed in so the clicked row's position can be read when the
        // click happens.
        lytContent.setOnClickListener(new ContactsItemClickListener(0, this, viewHolder));

        // 删除
        TextView txtDelete = (TextView)viewHolder.findCachedView(ViewIds.txtDelete);

        txtDelete.setOnClickListener(new ContactsItemClickListener(1, this, viewHolder));
        return viewHolder;
    }

    public ContactsListAdapter(boolean swipeLocked) {
        super(diffCallback);
        this.swipeLocked = swipeLocked;
    }

    static {
        // Two rows are the same item when Contacts.equals holds, and DiffUtil then compares their
        // contents by numeric id using ==.
        diffCallback = new DiffUtil.ItemCallback<Contacts>() {
            @Override
            public boolean areItemsTheSame(Contacts oldItem, Contacts newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Contacts oldItem, Contacts newItem) {
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    public interface ContactsActionListener {
    }
}
