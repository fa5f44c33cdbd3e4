/*
 * Binds the detail screen's six text views to the Mibedex held in the view model's LiveData, and
 * attaches a refresh listener to the swipe container. Bit 1 of the dirty mask means the LiveData
 * changed, bit 2 a new view model and bit 4 a full invalidation. executeBindings clears the mask
 * under the lock and reads the current Mibedex. While it runs, it adds bit 16 when a Mibedex
 * exists, or bit 8 when none does, to choose the count text. The refresh listener is a
 * RefreshListener built with this binding and id 1, and it is attached only on a full-invalidation
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listener.RefreshListener;
import app.viewmodel.MibedexDetailViewModel;
import com.jalvera.dlms.ui.mibedex.MibedexDetailFragment;
import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms_hg.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MibedexDetailBindingImpl extends MibedexDetailBinding implements RefreshListener.Owner {
    /**
     * Maps the ids of views that have no binding expression to slots 8 to 17. Slots 0 to 7 hold
     * the root, the swipe container and the six bound text views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and reused on every full pass.
     */
    public final SwipeRefreshLayout.OnRefreshListener mboundView1androidxSwipeRefreshLayoutOnRefreshListener;

    static {
        VIEW_IDS.put(R.id.appBarLayout, 8);
        VIEW_IDS.put(R.id.scrollView, 9);
        VIEW_IDS.put(R.id.imgOrderNo, 10);
        VIEW_IDS.put(R.id.txtStationLabel, 11);
        VIEW_IDS.put(R.id.txtTypeLabel, 12);
        VIEW_IDS.put(R.id.txtAmountLabel, 13);
        VIEW_IDS.put(R.id.txtInformStationLabel, 14);
        VIEW_IDS.put(R.id.txtIssueLabel, 15);
        VIEW_IDS.put(R.id.recyclerView, 16);
        VIEW_IDS.put(R.id.btnReply, 17);
    }

    public MibedexDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, VIEW_IDS));
    }

    private MibedexDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // One observable local field: the Mibedex LiveData, registered under id 0.
        super(bindingComponent, view, 1, (View) objArr[8], (AppCompatButton) objArr[17], (ImageView) objArr[10], (RecyclerView) objArr[16], (NestedScrollView) objArr[9], (SwipeRefreshLayout) objArr[1], (TextView) objArr[5], (TextView) objArr[13], (TextView) objArr[6], (TextView) objArr[14], (TextView) objArr[7], (TextView) objArr[15], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[11], (TextView) objArr[4], (TextView) objArr[12]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        this.txtCount.setTag(null);
        this.txtNoticeStations.setTag(null);
        this.txtDescribe.setTag(null);
        this.txtOrderNo.setTag(null);
        this.txtHandleStation.setTag(null);
        this.txtType.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Assigned before invalidateAll schedules the first pass, which attaches it.
        this.mboundView1androidxSwipeRefreshLayoutOnRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(MibedexDetailViewModel mibedexDetailViewModel) {
        this.mViewModel = mibedexDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFragment(MibedexDetailFragment fragment) {
        // Only stores the fragment; no dirty bit is set and no rebind is requested.
        this.mFragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so variables can be set only through setViewModel and
        // setFragment.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 marks a full pass. It falls inside mask 7, so all the text is rewritten, and it is
            // the only bit that attaches the refresh listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the Mibedex LiveData, is observed, and field id 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        return onChangeData(fieldId);
    }

    public final boolean onChangeData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is taken and cleared as one step, so bits set by concurrent changes carry
            // over to the next pass.
            this.mDirtyFlags = 0;
        }
        MibedexDetailViewModel mibedexDetailViewModel = this.mViewModel;
        Mibedex mibedex;
        String noticeStationNames;
        String typeName;
        String orderUUID;
        String handleStationName;
        String describe;
        int hasMibedex = 0;
        if ((dirtyFlags & 7) != 0) {
            LiveData<Mibedex> data = mibedexDetailViewModel != null ? mibedexDetailViewModel.getMibedex() : null;
            // Moves the observer to the current view model's LiveData on each pass; with no view
            // model, the registration is dropped.
            updateLiveDataRegistration(0, data);
            if (data != null) {
                mibedex = data.getValue();
            } else {
                mibedex = null;
            }
            noticeStationNames = mibedex != null ? mibedex.getNoticeStationNames() : null;
            typeName = mibedex != null ? mibedex.getTypeName() : null;
            orderUUID = mibedex != null ? mibedex.getOrderUUID() : null;
            handleStationName = mibedex != null ? mibedex.getHandleStationName() : null;
            describe = mibedex != null ? mibedex.getDescribe() : null;
            if (mibedex != null) {
                hasMibedex = 1;
            }
            if ((dirtyFlags & 7) != 0) {
                // Adds a bit that exists only in this local copy: 16 when a Mibedex is present, so
                // the count format is built, and 8 otherwise.
                dirtyFlags = hasMibedex != 0 ? dirtyFlags | 16 : dirtyFlags | 8;
            }
        } else {
            mibedex = null;
            noticeStationNames = null;
            typeName = null;
            orderUUID = null;
            handleStationName = null;
            describe = null;
        }
        // For example, a Mibedex with count 3 sets bit 16 and produces x_count formatted with 3.
        String countText = (16 & dirtyFlags) != 0 ? this.txtCount.getResources().getString(R.string.x_count, new Object[]{Integer.valueOf(mibedex != null ? mibedex.getCount() : 0)}) : null;
        if ((dirtyFlags & 7) != 0) {
            // With no Mibedex, the count shows blank_label while the other five texts become null.
            if (hasMibedex == 0) {
                countText = this.txtCount.getResources().getString(R.string.blank_label);
            }
        } else {
            countText = null;
        }
        // Only a full invalidation reattaches the listener; a data change or a new view model does
        // not.
        if ((dirtyFlags & 4) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.mboundView1androidxSwipeRefreshLayoutOnRefreshListener);
        }
        // All six texts are written together whenever the data, the view model or a full
        // invalidation is dirty.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.txtCount, countText);
            TextViewBindingAdapter.setText(this.txtNoticeStations, noticeStationNames);
            TextViewBindingAdapter.setText(this.txtDescribe, describe);
            TextViewBindingAdapter.setText(this.txtOrderNo, orderUUID);
            TextViewBindingAdapter.setText(this.txtHandleStation, handleStationName);
            TextViewBindingAdapter.setText(this.txtType, typeName);
        }
    }
}
