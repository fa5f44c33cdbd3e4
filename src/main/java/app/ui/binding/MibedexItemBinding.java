/*
 * Binds one Mibedex record to a list row: the station name, type name, order UUID and a formatted
 * count go into four text views, and a click listener goes on the row's root layout. Each setter
 * stores its value, ORs a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose inputs changed. The constructor marks
 * everything for a full first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms_hg.R;

public class MibedexItemBinding extends ItemMibedexBinding {

    /**
     * Tells mapBindings which array indices to use for two views found by id, imgOrderNo at 5 and
     * imgArrow at 6; both are handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgOrderNo, 5);
        sViewsWithIds.put(R.id.imgArrow, 6);
    }

    public final ConstraintLayout rootLayout;
    public final TextView stationNameText;
    public final TextView typeNameText;
    /**
     * Starts at -1 (all bits set) and is replaced by 4 in the constructor. Each access in this
     * class happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public MibedexItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a 7-slot array (indices 0 to 6), which the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MibedexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each bindings index must match the superclass parameter it
        // fills.
        super(bindingComponent, root, 0, (ImageView) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings finds bound views through their tags; once the views are found, the tags are
        // cleared so they do not linger on the views.
        this.rootLayout.setTag(null);
        this.stationNameText = (TextView) bindings[2];
        this.stationNameText.setTag(null);
        this.typeNameText = (TextView) bindings[4];
        this.typeNameText.setTag(null);
        this.countText.setTag(null);
        this.orderNoText.setTag(null);
        // Attaching this binding to the root under the dataBinding id lets
        // DataBindingUtil.getBinding(root) return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full pass. Without it the views would keep their layout defaults
        // until some setter ran.
        markDirtyAndRebind();
    }

    @Override
    public void setMibedex(Mibedex mibedex) {
        this.mibedex = mibedex;
        // The bit is set under the same lock executeBindings uses, so a change that arrives during
        // a pass is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // requestRebind only schedules executeBindings; the text views change on the next pass,
        // not during this call.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so this row is filled only through setMibedex and
        // setClickListener, never by variable id.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mCallback = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Dirty bits: 1 mibedex, 2 click listener, 4 full rebind
        Mibedex mibedex = this.mibedex;
        android.view.View.OnClickListener clickListener = this.mCallback;
        java.lang.String typeName = null;
        java.lang.String recordStationName = null;
        int count = 0;
        java.lang.String orderUUID = null;
        java.lang.String atTemp = null;

        // Mask 5 is bits 1 and 4, so the row text is recomputed when the record changes or on a
        // full rebind. With a null record all strings stay null and count stays 0.
        if ((dirtyFlags & 5L) != 0) {
            if (mibedex != null) {
                typeName = mibedex.getTypeName();
                orderUUID = mibedex.getOrderUUID();
                count = mibedex.getCount();
                recordStationName = mibedex.getRecordStationName();
            }

            // The count is formatted into the x_count_of_mibedex resource; for example, a count of
            // 3 is passed as the format argument 3, and a null record gives 0.
            atTemp = this.countText.getResources().getString(R.string.x_count_of_mibedex, count);
        }

        // Mask 6 is bits 2 and 4, so the listener is reattached only when it changes or on a full
        // rebind.
        if ((dirtyFlags & 6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(stationNameText, recordStationName);
            TextViewBindingAdapter.setText(typeNameText, typeName);
            TextViewBindingAdapter.setText(countText, atTemp);
            TextViewBindingAdapter.setText(orderNoText, orderUUID);
        }
    }
}
