/*
 * Binds the main fragment's user-name and station-name text to the view model's current-user and
 * current-station LiveData. A long bit mask records what changed: bit 1 for the user LiveData, bit
 * 2 for the station LiveData, bit 4 for the view model and bit 8 for a full invalidation.
 * executeBindings takes and clears the mask under the instance lock, then rewrites only the text
 * views whose inputs are dirty. The LiveData are observed under local field ids 0 and 1, and
 * onFieldChange maps their callbacks back to bits 1 and 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MibedexViewModel2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvera.dlms.customview.InterceptTouchCardView;
import com.jalvera.dlms.customview.MarqueeView;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.User;
import com.jalvera.dlms_hg.R;
import com.youth.banner.Banner;

public class MainFragmentBindingImpl extends MainFragmentBinding {
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the array
     * that mapBindings fills. Slots 0 to 2 hold the root, the user-name view and the station-name
     * view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    public final CoordinatorLayout mboundView0;

    static {
        VIEW_IDS.put(R.id.appBarLayout, 3);
        VIEW_IDS.put(R.id.collapsingToolbar, 4);
        VIEW_IDS.put(R.id.imgWhole, 5);
        VIEW_IDS.put(R.id.txtWhole, 6);
        VIEW_IDS.put(R.id.imgPendingSend, 7);
        VIEW_IDS.put(R.id.txtPendingSend, 8);
        VIEW_IDS.put(R.id.imgPendingArrive, 9);
        VIEW_IDS.put(R.id.txtPendingArrive, 10);
        VIEW_IDS.put(R.id.imgPendingSign, 11);
        VIEW_IDS.put(R.id.txtPendingSign, 12);
        VIEW_IDS.put(R.id.lytMibedex, 13);
        VIEW_IDS.put(R.id.imgMessage, 14);
        VIEW_IDS.put(R.id.marqueeView, 15);
        VIEW_IDS.put(R.id.imgArrow, 16);
        VIEW_IDS.put(R.id.imgSetting, 17);
        VIEW_IDS.put(R.id.banner, 18);
        VIEW_IDS.put(R.id.divider, 19);
        VIEW_IDS.put(R.id.txtFunction, 20);
        VIEW_IDS.put(R.id.recyclerMenu, 21);
    }

    public MainFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 22 is the total number of slots, 0 through 21.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, VIEW_IDS));
    }

    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Two observable local fields: the user LiveData (id 0) and the station LiveData (id 1).
        super(bindingComponent, view, 2, (AppBarLayout) objArr[3], (Banner) objArr[18], (CollapsingToolbarLayout) objArr[4], (View) objArr[19], (ImageView) objArr[16], (ImageView) objArr[14], (ImageView) objArr[9], (ImageView) objArr[7], (ImageView) objArr[11], (ImageView) objArr[17], (ImageView) objArr[5], (InterceptTouchCardView) objArr[13], (MarqueeView) objArr[15], (RecyclerView) objArr[21], (TextView) objArr[20], (TextView) objArr[1], (TextView) objArr[10], (TextView) objArr[8], (TextView) objArr[12], (TextView) objArr[2], (TextView) objArr[6]);
        // Every bit is set until invalidateAll below replaces the mask with 8.
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) objArr[0];
        // Clears the tags that mapBindings used to find these bound views.
        this.mboundView0.setTag(null);
        this.txtUserName.setTag(null);
        this.txtStationName.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted. A null or a MibedexViewModel2 becomes the view model, and
        // any other object is refused with false.
        if (variable == null || variable instanceof MibedexViewModel2) {
            setViewModel((MibedexViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MibedexViewModel2 mibedexViewModel2) {
        this.mViewModel = mibedexViewModel2;
        synchronized (this) {
            // Bit 4 falls inside both mask 13 and mask 14, so a new view model rewrites both text
            // views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public final boolean onChangeUser(int fieldId) {
        // Only field id 0 marks the user as dirty; any other id is reported as no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than adding to it. Bit 8 falls inside both 13 and 14, so
            // the next pass rewrites both names.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateLiveDataRegistration in executeBindings: 0
        // for the user and 1 for the station.
        if (localFieldId == 0) {
            LiveData<User> liveData = (LiveData) object;
            return onChangeUser(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        MediatorLiveData<Station> mediatorLiveData = (MediatorLiveData) object;
        return onChangeStation(fieldId);
    }

    public final boolean onChangeStation(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is swapped under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MibedexViewModel2 mibedexViewModel2 = this.mViewModel;
        String stationName = null;
        String userName;
        // 15 is the union of all four bits; if none is set, both names stay null.
        if ((15 & dirtyFlags) != 0) {
            // For example, a user change alone gives mask 1, which passes 13 but not 14, so only
            // txtUserName is rewritten.
            if ((dirtyFlags & 13) != 0) {
                LiveData<User> currentUser = mibedexViewModel2 != null ? mibedexViewModel2.getCurrentUser() : null;
                // Registering again on each pass moves the observer to whatever LiveData the
                // current view model returns. It drops the observer when the model or its LiveData
                // is null.
                updateLiveDataRegistration(0, currentUser);
                User value = currentUser != null ? currentUser.getValue() : null;
                userName = value != null ? value.getName() : null;
            } else {
                userName = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData currentStation = mibedexViewModel2 != null ? mibedexViewModel2.getCurrentStation() : null;
                updateLiveDataRegistration(1, currentStation);
                // A null view model, LiveData or value leaves the station text null.
                Station station = currentStation != null ? (Station) currentStation.getValue() : null;
                if (station != null) {
                    stationName = station.getName();
                }
            }
        } else {
            userName = null;
        }
        // Uses the same masks as above, so each text view is touched only when its own inputs
        // changed.
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.txtUserName, userName);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.txtStationName, stationName);
        }
    }
}
